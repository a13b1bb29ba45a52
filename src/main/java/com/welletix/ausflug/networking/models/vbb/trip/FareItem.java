/*
 * One fare entry with description, price and tickets. Price is an Integer, so a missing price
 * stays null rather than 0, and tickets stay null when the ticket key is absent.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareItem {

    @SerializedName("desc")
    public String desc;
    @SerializedName("price")
    public Integer price;
    @SerializedName("ticket")
    public List<Ticket> ticket = null;

}
