/*
 * Gson model of a non-station hit of the name search, with id, type and position; lat and lon stay
 * 0.0 when absent.
 */
package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

/**
 * An address or place of a name search.
 */
public class CoordLocation {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * type is kept as the raw string from the answer.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("lon")
    private double lon;

    @SerializedName("lat")
    private double lat;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }
}
