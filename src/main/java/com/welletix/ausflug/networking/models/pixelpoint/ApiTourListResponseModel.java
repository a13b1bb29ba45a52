/*
 * Reads the "pois" array of a tour list response as ApiTourOverview entries, not as ApiPoi.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiTourListResponseModel {

    @SerializedName("pois")
    private ApiTourOverview[] mTours;

    public ApiTourOverview[] getTours() {
        return mTours;
    }
}
