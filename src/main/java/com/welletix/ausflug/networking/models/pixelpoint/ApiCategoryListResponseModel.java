/*
 * Wraps the "classifications" array of a category-list response; the getter returns null when that
 * key is absent.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiCategoryListResponseModel {
    @SerializedName("classifications")
    private ApiCategory[] mCategroies;

    public ApiCategory[] getCategroies() {
        return mCategroies;
    }
}
