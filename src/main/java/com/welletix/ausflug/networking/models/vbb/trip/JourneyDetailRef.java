/*
 * Holds the single reference string read from the JSON key ref, null when that key is missing.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

public class JourneyDetailRef {

    @SerializedName("ref")
    public String ref;
}
