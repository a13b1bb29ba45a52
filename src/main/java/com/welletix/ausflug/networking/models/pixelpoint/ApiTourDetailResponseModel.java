/*
 * Reads the "poi" object of a tour detail response into the richer ApiTourDetails type.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiTourDetailResponseModel {
    @SerializedName("poi")
    private ApiTourDetails mTour;

    public ApiTourDetails getTour() {
        return mTour;
    }
}
