/*
 * Gson model for one image entry, holding its numeric id, name, alt text and position exactly as
 * the API delivers them.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Model for an Image returned by the Api
 */
public class ApiImage {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("alt")
    private String mAlt;

    /**
     * Primitive int, so an image without "position" reads as 0.
     */
    @SerializedName("position")
    private int mPosition;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getAlt() {
        return mAlt;
    }
}
