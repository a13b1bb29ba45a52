/*
 * Gson model for a region with its id, name and the array of ApiLand entries read from the
 * "states" key.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiRegion {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("states")
    private ApiLand[] mStates;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ApiLand[] getStates() {
        return mStates;
    }

}
