/*
 * Gson model of one key and value pair; both stay null when missing.
 */
package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

public class LocationNote {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
