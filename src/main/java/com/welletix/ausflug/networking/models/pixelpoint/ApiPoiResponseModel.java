/*
 * Wraps the single "poi" object of a POI detail response as an ApiPoi.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiPoiResponseModel {
    @SerializedName("poi")
    private ApiPoi mPoi;

    public ApiPoi getPoi() {
        return mPoi;
    }
}
