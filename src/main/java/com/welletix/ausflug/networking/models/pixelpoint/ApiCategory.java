/*
 * Gson model of a category with its key and display name, filled through the SerializedName keys.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiCategory {

    @SerializedName("key")
    private String mKey;

    @SerializedName("name")
    private String mName;

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }
}
