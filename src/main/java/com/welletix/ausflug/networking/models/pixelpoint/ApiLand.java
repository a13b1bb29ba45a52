/*
 * Gson model of an id and name pair; mId stays 0 when the JSON lacks an id.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiLand {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
