/*
 * Realm-persisted track: a list of Geo points plus a length, a duration and a modality. The
 * modality is held as a string: setModality writes the enum's string form and getModality parses
 * it back, yielding null when the string is empty or matches no constant.
 */
package com.welletix.ausflug.persistence;

import android.text.TextUtils;

import com.welletix.ausflug.networking.models.pixelpoint.Modality;

import io.realm.RealmList;
import io.realm.RealmObject;

import timber.log.Timber;

/**
 * The track contains the geo points, length, duration and modality of a path between locations.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Track extends RealmObject {
    {
        // Sets length and duration to zero before any constructor body runs, matching the Java
        // defaults.
        this.mLength = 0;
        this.mDuration = 0;
    }

    public Track() {
    }

    public static final String DURATION = "mDuration";
    public static final String MODALITY = "mModalityString";
    public static final String LENGTH = "mLength";
    public static final String GEO_LIST = "mGeoList";

    private float mLength;
    private String mModalityString;
    private RealmList<Geo> mGeoList;
    private long mDuration;

    public void setGeoList(RealmList<Geo> geoList) {
        this.mGeoList = geoList;
    }

    public void setModality(Modality modality) {
        // A null modality clears the stored string, which getModality then reports as null.
        this.mModalityString = modality != null ? modality.toString() : null;
    }

    public Modality getModality() {
        if (!TextUtils.isEmpty(mModalityString)) {
            try {
                // valueOf matches the constant name, so the round trip holds only while Modality's
                // toString returns that name.
                return Modality.valueOf(mModalityString);
            } catch (Exception e) {
                Timber.d(e, "Can not parse the Modality Enum: " + mModalityString);
                return null;
            }
        } else {
            return null;
        }
    }

    public RealmList<Geo> getGeoList() {
        return mGeoList;
    }

    public float getLength() {
        return mLength;
    }

    public void setLength(float length) {
        this.mLength = length;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }
}
