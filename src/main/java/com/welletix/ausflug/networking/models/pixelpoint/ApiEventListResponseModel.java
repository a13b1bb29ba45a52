package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Response object the api returns when requesting a list of events.
 */

public class ApiEventListResponseModel {

    /**
     * Null when the response has no "events" key.
     */
    @SerializedName("events")
    private ApiEvent[] mEvents;

    /**
     * Paging data arrives under the separate "meta" key.
     */
    @SerializedName("meta")
    private ApiPaginationInfos mPaginationInfos;

    public ApiPaginationInfos getPaginationInfos() {
        return mPaginationInfos;
    }

    public ApiEvent[] getEvents() {
        return mEvents;
    }
}
