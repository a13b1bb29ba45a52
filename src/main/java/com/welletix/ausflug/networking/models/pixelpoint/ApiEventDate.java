/*
 * Carries one date range of an event and its price text as strings, exactly as the API sends them;
 * the two bounds can be replaced through setters but the price cannot.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * API object for event dates
 */

public class ApiEventDate {

    @SerializedName("from_date")
    private String mFrom;

    @SerializedName("to_date")
    private String mTo;

    @SerializedName("price_description")
    private String mPrice;

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setTo(String to) {
        mTo = to;
    }
}
