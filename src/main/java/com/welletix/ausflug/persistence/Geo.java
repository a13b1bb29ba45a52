/*
 * Realm row for one coordinate pair. Both doubles are columns that read 0.0 until set, and the
 * accessors read and write them directly.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

/**
 * One point of a track (see Track#getGeoList).
 */
public class Geo extends RealmObject {

    private double mLatitude;
    private double mLongitude;

    public Geo() {
    }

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
}
