package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Link for returned Tour details (ResponseModel)
 */
public class ApiTourLink {

    @SerializedName("name")
    private String mTourName;
    @SerializedName("id")
    private long mTourId;
    /**
     * Here image is a numeric id, while in ApiTourOverview the same key holds an object.
     */
    @SerializedName("image")
    private long mTourImageId;

    public long getTourId() {
        return mTourId;
    }

    public long getTourImageId() {
        return mTourImageId;
    }

    public String getTourName() {
        return mTourName;
    }
}
