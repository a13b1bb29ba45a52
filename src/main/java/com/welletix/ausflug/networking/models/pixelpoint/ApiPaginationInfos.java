/*
 * Gson model for the "meta" block of a paged POI list, giving total pages, total items and the
 * current page.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains Information about the Api-ResponsePage for pagination
 */
public class ApiPaginationInfos {

    /**
     * All three counts are primitive ints and read as 0 when their keys are absent.
     */
    @SerializedName("total_pages")
    private int mTotalPages;

    @SerializedName("total_items")
    private int mTotalItems;

    @SerializedName("page")
    private int mCurrentPage;

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getTotalItems() {
        return mTotalItems;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }
}
