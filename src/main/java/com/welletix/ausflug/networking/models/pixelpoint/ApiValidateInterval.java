/*
 * Date interval for an opening hour, with start and end kept as unparsed strings plus the
 * "useyear" flag; no date checks happen here.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

public class ApiValidateInterval {

    @SerializedName("datefrom")
    private String datefrom;
    @SerializedName("dateto")
    private String dateto;
    @SerializedName("useyear")
    private boolean useyear;

    public String getDatefrom() {
        return datefrom;
    }

    public String getDateto() {
        return dateto;
    }

    public boolean getUseyear() {
        return useyear;
    }
}
