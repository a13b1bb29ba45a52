/*
 * Top level of a trip search reply, holding an error code and text plus the trips read from the
 * JSON key Trip; each stays null when its key is missing.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VBBTripList {

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("errorText")
    public String errorText;

    @SerializedName("Trip")
    public final List<ApiTrip> mApiTrips = null;

    public List<ApiTrip> getApiTrips() {
        return mApiTrips;
    }
}
