/*
 * One track segment: a Modality plus the list of number arrays read from "geo".
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiTrack {

    /**
     * An unrecognized "modality" string leaves this field null.
     */
    @SerializedName("modality")
    private Modality mModality;

    @SerializedName("geo")
    private List<double[]> mGeoList;

    public List<double[]> getGeoList() {
        return mGeoList;
    }

    public Modality getModality() {
        return mModality;
    }
}
