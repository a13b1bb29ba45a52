package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Represents the paths calculated between the returned pois
 */
public class ApiRouteSummary {


    /**
     * Keys are kept as the strings the response uses, and the map is null when paths is absent.
     */
    @SerializedName("paths")
    private Map<String, ApiPathEntity> paths;

    public Map<String, ApiPathEntity> getPaths() {
        return paths;
    }
}
