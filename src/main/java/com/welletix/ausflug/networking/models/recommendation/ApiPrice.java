/*
 * Holds the two integer prices of a recommendation, mapped by Gson from their JSON keys, and
 * renders them as text for logs.
 */
package com.welletix.ausflug.networking.models.recommendation;

import com.google.gson.annotations.SerializedName;

/**
 * Model for the price of a recommendation.
 */

public class ApiPrice {
    @SerializedName(value = "price_per_person")
    private int pricePerPerson;

    @SerializedName(value = "base_price")
    private int basePrice;

    public int getPricePerPerson() {
        return pricePerPerson;
    }

    public int getBasePrice() {
        return basePrice;
    }

    /**
     * Labels each value with its JSON key and quotes it, so a price missing from the JSON prints
     * as '0', the int default.
     */
    @Override
    public String toString() {
        //CHECKSTYLE:OFF
        return
                "ApiPrice{" +
                        "price_per_person = '" + pricePerPerson + '\'' +
                        ",base_price = '" + basePrice + '\'' +
                        "}";
        //CHECKSTYLE:ON
    }
}
