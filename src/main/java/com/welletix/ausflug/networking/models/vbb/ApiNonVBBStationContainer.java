/*
 * Wraps one station object so it can be read from a nested JSON element; the field has no
 * @SerializedName, so its JSON key comes from the field name under the Gson instance's naming
 * policy.
 */
package com.welletix.ausflug.networking.models.vbb;

public class ApiNonVBBStationContainer {

    private ApiNonVBBStation StopLocation;

    public ApiNonVBBStation getNonVBBStation() {
        return StopLocation;
    }
}
