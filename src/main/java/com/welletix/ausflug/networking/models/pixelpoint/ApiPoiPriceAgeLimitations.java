/*
 * Gson model holding the lower and upper age bound attached to a price; each bound reads as 0 when
 * its key is missing.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains age limitations for a given price
 */
public class ApiPoiPriceAgeLimitations {
    @SerializedName("agefrom")
    private int mAgeFrom;
    @SerializedName("ageto")
    private int mAgeTo;

    public int getAgeTo() {
        return mAgeTo;
    }

    public int getAgeFrom() {
        return mAgeFrom;
    }
}
