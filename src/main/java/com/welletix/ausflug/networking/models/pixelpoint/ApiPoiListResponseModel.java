/*
 * Wraps one page of a POI list: the "pois" array plus the "meta" pagination block, from which
 * callers can compare current and total pages.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiPoiListResponseModel {
    @SerializedName("pois")
    private ApiPoi[] mPois;
    @SerializedName("meta")
    private ApiPaginationInfos mPaginationInfos;

    public ApiPaginationInfos getPaginationInfos() {
        return mPaginationInfos;
    }

    public ApiPoi[] getPois() {
        return mPois;
    }
}
