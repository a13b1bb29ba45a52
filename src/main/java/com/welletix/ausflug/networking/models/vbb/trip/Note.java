/*
 * One note with key, type, text value and priority; priority is an Integer, so an absent value
 * reads as null, not 0.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

public class Note {

    @SerializedName("key")
    public String key;
    @SerializedName("priority")
    public Integer priority;
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;

}
