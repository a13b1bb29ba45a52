/*
 * Gson model for one computed path between two POIs, holding its distance, weight, time, point
 * string, bounding box and per-key instructions; it only stores these values and converts none of
 * them.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.welletix.ausflug.networking.models.toursprung.PathInstruction;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Bundles all informations about a path between two POIs
 */
public class ApiPathEntity {

    @SerializedName("distance")
    private double distance;
    @SerializedName("weight")
    private double weight;
    /**
     * Only the raw flag is kept; this class never decodes the points string itself.
     */
    @SerializedName("points_encoded")
    private boolean pointsEncoded;
    @SerializedName("points")
    private String points;
    /**
     * Starts as an empty list, so when Gson builds this class through its default constructor a
     * response without "bbox" yields an empty list rather than null.
     */
    @SerializedName("bbox")
    private final ArrayList<Double> bbox = new ArrayList<>();
    @SerializedName("time")
    private long time;
    @SerializedName("instructions")
    private Map<String, PathInstruction> instructions;

    public double getDistance() {
        return distance;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isPointsEncoded() {
        return pointsEncoded;
    }

    public String getPoints() {
        return points;
    }

    public ArrayList<Double> getBbox() {
        return bbox;
    }

    public long getTime() {
        return time;
    }

    public Map<String, PathInstruction> getInstructions() {
        return instructions;
    }
}
