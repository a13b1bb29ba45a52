/*
 * Gson model for a start or end point of a tour, pairing a raw coordinate array with address
 * strings and a directions text.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an anchor point for tours or pois that additionally brings address informations
 */
public class ApiLocation {

    @SerializedName("addition")
    private String mAdditionalName;
    @SerializedName("location")
    private String mName;
    /**
     * Coordinates arrive as a bare number array; no length or axis order is checked here, so
     * callers must guard against null or short arrays.
     */
    @SerializedName("coordinates")
    private double[] mCoordinates;
    @SerializedName("directions")
    private String mDirectionsToFirstPoi;
    @SerializedName("zip")
    private String mZip;
    @SerializedName("street")
    private String mStreet;

    public String getAdditionalName() {
        return mAdditionalName;
    }

    public String getName() {
        return mName;
    }

    public double[] getCoordinates() {
        return mCoordinates;
    }

    public String getDirectionsToFirstPoi() {
        return mDirectionsToFirstPoi;
    }

    public String getZip() {
        return mZip;
    }

    public String getStreet() {
        return mStreet;
    }

}
