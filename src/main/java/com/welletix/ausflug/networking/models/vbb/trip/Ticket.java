/*
 * One ticket with currency code, description, name and price; price is an Integer, so a missing
 * price is null rather than 0.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName("cur")
    public String cur;
    @SerializedName("desc")
    public String desc;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public Integer price;

}
