/*
 * Realm-persisted weather for one coordinate pair, holding a list of WeatherDay forecasts; the
 * LATITUDE and LONGITUDE constants name the coordinate fields for queries.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * weather information for one location is saved into this class.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WeatherLocation extends RealmObject {

    // These constants must match the field names below, or string-based queries on the coordinates
    // fail.
    public static final String LATITUDE = "mLatitude";
    public static final String LONGITUDE = "mLongitude";

    private double mLatitude;
    private double mLongitude;
    private RealmList<WeatherDay> mDays;


    public WeatherLocation() {
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    // On an object created with new this is null until setDays is called.
    public RealmList<WeatherDay> getDays() {
        return mDays;
    }

    public void setDays(RealmList<WeatherDay> days) {
        this.mDays = days;
    }
}
