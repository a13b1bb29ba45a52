/*
 * Holds one entry that may carry a stop location, a coordinate location or both, mapped from the
 * JSON keys StopLocation and CoordLocation. A key missing from the JSON leaves its field null, so
 * callers tell the cases apart by which getter returns a non-null value.
 */
package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

public class StopLocationOrCoordLocation {

    @SerializedName("StopLocation")
    private StopLocation stopLocation;

    @SerializedName("CoordLocation")
    private CoordLocation coordLocation;

    public StopLocation getStopLocation() {
        return stopLocation;
    }

    public void setStopLocation(StopLocation stopLocation) {
        this.stopLocation = stopLocation;
    }

    public CoordLocation getCoordLocation() {
        return coordLocation;
    }

    public void setCoordLocation(CoordLocation coordLocation) {
        this.coordLocation = coordLocation;
    }

}
