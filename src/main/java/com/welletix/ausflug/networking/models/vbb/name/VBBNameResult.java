package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of a name search; the list is null when the answer has none.
 */
public class VBBNameResult {

    @SerializedName("stopLocationOrCoordLocation")
    private List<StopLocationOrCoordLocation> stopLocationOrCoordLocation;

    public List<StopLocationOrCoordLocation> getStopLocationOrCoordLocation() {
        return stopLocationOrCoordLocation;
    }
}
