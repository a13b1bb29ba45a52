/*
 * Gson model of one stop from the nearby-stop search, with its external id, name, position and
 * distance.
 */
package com.welletix.ausflug.networking.models.vbb;

import com.google.gson.annotations.SerializedName;

/**
 * A station near a point; dist in metres.
 */
public class ApiNonVBBStation {

    @SerializedName("extId")
    private String extId;

    @SerializedName("name")
    private String name;

    @SerializedName("lon")
    private double lon;

    @SerializedName("lat")
    private double lat;

    /**
     * Whole metres; 0 when the JSON has no dist.
     */
    @SerializedName("dist")
    private int dist;

    public String getExtId() {
        return extId;
    }

    public String getName() {
        return name;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public int getDist() {
        return dist;
    }
}
