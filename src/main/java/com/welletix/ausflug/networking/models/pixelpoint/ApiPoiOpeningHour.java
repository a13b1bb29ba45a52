/*
 * Gson model for one weekday entry of a POI's opening hours, combining an open flag, the opening
 * time and a validity date interval.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiPoiOpeningHour {

    @SerializedName("weekday")
    private String weekday;

    @SerializedName("open")
    private boolean open;

    @SerializedName("openingtime")
    private ApiPoiOpeningTime openingtime;

    /**
     * Filled from the key "validdateinterval"; the field and getter use a different spelling, so
     * keep the key string as the response sends it.
     */
    @SerializedName("validdateinterval")
    private ApiValidateInterval validateInterval;

    public boolean getOpen() {
        return open;
    }

    public String getWeekday() {
        return weekday;
    }

    public ApiPoiOpeningTime getOpeningtime() {
        return openingtime;
    }

    public ApiValidateInterval getValidateInterval() {
        return validateInterval;
    }
}
