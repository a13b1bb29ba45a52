/*
 * Realm-persisted stop used as a TripLeg origin or destination, holding two string identifiers, a
 * name, a type, coordinates, a track string, a long date-time value and an integer delay, all
 * exposed through direct getters and setters.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

/**
 * Origin or destination location of a trip leg.
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class TripLegLocation extends RealmObject {

    // Id and external id are separate strings; neither is a primary key, so duplicates are
    // allowed.
    private String mId;
    private String mExtId;
    private String mName;
    private String mType;
    // Longitude and latitude are plain doubles with no range check; unset values read as 0.0.
    private double mLongitude;
    private double mLatitude;
    private String mTrack;
    // Date-time and delay default to zero when never set.
    private long mDateTime;
    private int mDelay;

    public TripLegLocation() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getExtId() {
        return mExtId;
    }

    public void setExtId(String extId) {
        this.mExtId = extId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public String getTrack() {
        return mTrack;
    }

    public void setTrack(String track) {
        this.mTrack = track;
    }

    public long getDateTime() {
        return mDateTime;
    }

    public void setDateTime(long dateTime) {
        this.mDateTime = dateTime;
    }

    public int getDelay() {
        return mDelay;
    }

    public void setDelay(int delay) {
        this.mDelay = delay;
    }

}
