/*
 * Gson model for one price of a POI, with title, category, description, amount and optional age
 * and count limits held in nested objects.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains price informations for a POI
 */
public class ApiPoiPrice {

    /**
     * The amount stays a string as delivered, so any numeric parsing or currency formatting is
     * left to the caller.
     */
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("category")
    private String mCategory;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("groupprice")
    private boolean mGroupPrice;
    @SerializedName("title")
    private String mTitle;
    /**
     * Both nested limitation objects are null when the response omits their keys, so check them
     * before calling their getters.
     */
    @SerializedName("age_limitations")
    private ApiPoiPriceAgeLimitations mAgeLimitations;
    @SerializedName("count_limitations")
    private ApiPoiPriceCountLimitations mCountLimitations;

    public String getAmount() {
        return mAmount;
    }

    public String getCategory() {
        return mCategory;
    }

    public boolean getGroupPrice() {
        return mGroupPrice;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public ApiPoiPriceAgeLimitations getAgeLimitations() {
        return mAgeLimitations;
    }

    public ApiPoiPriceCountLimitations getCountLimitations() {
        return mCountLimitations;
    }
}
