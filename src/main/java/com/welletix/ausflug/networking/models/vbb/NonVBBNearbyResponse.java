/*
 * Holds the array of station containers read from the response; the getter returns that same
 * array, which stays null when the key is missing.
 */
package com.welletix.ausflug.networking.models.vbb;

public class NonVBBNearbyResponse {

    ApiNonVBBStationContainer[] stopLocationOrCoordLocation;

    public ApiNonVBBStationContainer[] getNonVBBStations() {
        return stopLocationOrCoordLocation;
    }
}
