/*
 * Holds the planning period start and end and the three sDays strings, all kept as raw JSON
 * strings with no parsing here, each null when missing.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

public class ServiceDay {

    @SerializedName("planningPeriodBegin")
    public String planningPeriodBegin;
    @SerializedName("planningPeriodEnd")
    public String planningPeriodEnd;
    @SerializedName("sDaysB")
    public String sDaysB;
    @SerializedName("sDaysI")
    public String sDaysI;
    @SerializedName("sDaysR")
    public String sDaysR;

}
