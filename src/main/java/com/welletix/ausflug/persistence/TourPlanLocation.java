/*
 * Realm-persisted point for a tour plan: a name, a location type string, an integer trip id, a POI
 * id and a latitude/longitude pair, all read and written through plain accessors.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

/**
 * Pixelpoints are save into this class
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class TourPlanLocation extends RealmObject {

    public TourPlanLocation() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLocationType() {
        return mLocationType;
    }

    public void setLocationType(String locationType) {
        mLocationType = locationType;
    }

    public int getTripId() {
        return mTripId;
    }

    public void setTripId(int tripId) {
        mTripId = tripId;
    }

    // Coordinates are stored as raw doubles with no range check.
    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public long getPoiId() {
        return mPoiId;
    }

    public void setPoiId(long poiId) {
        mPoiId = poiId;
    }

    // The fields are public yet also wrapped by the accessors above; the string getters return
    // null when nothing was set, unlike TourCategory's empty-string fallback.
    @SuppressWarnings("unused")
    public String mName;
    @SuppressWarnings("unused")
    public String mLocationType;
    @SuppressWarnings("unused")
    public int mTripId;
    @SuppressWarnings("unused")
    public long mPoiId;
    @SuppressWarnings("unused")
    public double mLatitude;
    @SuppressWarnings("unused")
    public double mLongitude;
}
