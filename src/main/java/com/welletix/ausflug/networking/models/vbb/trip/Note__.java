/*
 * Same fields as Note plus the routeIdxFrom and routeIdxTo integers. Every numeric field is an
 * Integer and reads as null when its key is missing.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

public class Note__ {

    @SerializedName("key")
    public String key;
    @SerializedName("priority")
    public Integer priority;
    @SerializedName("routeIdxFrom")
    public Integer routeIdxFrom;
    @SerializedName("routeIdxTo")
    public Integer routeIdxTo;
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;

}
