/*
 * Gson model holding the adult and child counts attached to a price, read from "adultcount" and
 * "childrencount"; absent keys read as 0.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains count limitation for a given price
 */
public class ApiPoiPriceCountLimitations {

    @SerializedName("adultcount")
    private int mAdultCount;
    @SerializedName("childrencount")
    private int mChildCount;

    public int getAdultCount() {
        return mAdultCount;
    }

    public int getChildCount() {
        return mChildCount;
    }
}
