/*
 * Groups fare items under a description; the list stays null when the fareItem key is absent.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareSetItem {

    @SerializedName("desc")
    public String desc;
    @SerializedName("fareItem")
    public List<FareItem> fareItem = null;

}
