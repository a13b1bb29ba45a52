/*
 * Gson model of one opening span with its start and end time. Unlike the other models it has
 * setters, so the times can be changed after parsing.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Times as "HH:mm:ss".
 */
public class ApiPoiOpeningTime {

    @SerializedName("from")
    private String timeFrom;

    @SerializedName("to")
    private String timeTo;

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }
}
