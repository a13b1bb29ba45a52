/*
 * Gson model of a station hit of the name search, with two ids, a name, a position, a weight and
 * notes.
 */
package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

/**
 * A station of a name search.
 */
public class StopLocation {

    @SerializedName("id")
    private String id;

    /**
     * extId is kept apart from id; both are strings, and either can be null.
     */
    @SerializedName("extId")
    private String extId;

    @SerializedName("name")
    private String name;

    @SerializedName("lon")
    private double lon;

    @SerializedName("lat")
    private double lat;

    /**
     * weight is an int, and it is 0 when the JSON has none.
     */
    @SerializedName("weight")
    private int weight;

    /**
     * Read from the capitalised JSON key LocationNotes, and Gson matches keys case-sensitively, so
     * the key must match exactly.
     */
    @SerializedName("LocationNotes")
    private LocationNotes locationNotes;

    public String getId() {
        return id;
    }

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

    public int getWeight() {
        return weight;
    }

    public LocationNotes getLocationNotes() {
        return locationNotes;
    }
}
