/*
 * Wraps the "regions" array of a region-list response; the getter returns null when the key is
 * missing.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiRegionsListResponseModel {
    @SerializedName("regions")
    private ApiRegion[] mRegions;

    public ApiRegion[] getRegions() {
        return mRegions;
    }
}
