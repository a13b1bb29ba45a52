/*
 * Gson model of a station in a ticket recommendation, with an id, a name, a primary region and a
 * list of regions, each mapped from its own JSON key. It offers getters only, and toString wraps
 * each value in single quotes, so a missing field prints as 'null'.
 */
package com.welletix.ausflug.networking.models.recommendation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiStation {

    @SerializedName("regions")
    private List<String> regions;
    @SerializedName("name")
    private String name;
    @SerializedName("primaryregion")
    private String primaryregion;
    @SerializedName("id")
    private String id;

    public List<String> getRegions() {
        return regions;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryregion() {
        return primaryregion;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return
                "ApiStation{" +
                        "regions = '" + regions + '\'' +
                        ",name = '" + name + '\'' +
                        ",primaryregion = '" + primaryregion + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
