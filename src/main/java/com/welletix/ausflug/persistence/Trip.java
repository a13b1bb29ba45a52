/*
 * Realm-persisted trip result: an index, a trip id, an ordered list of TripLeg objects, a duration
 * kept both as milliseconds and as an unparsed string, and a location type string. Rows are found
 * through the indexed ctxRecon field, whose name CTX_RECON gives for queries.
 */
package com.welletix.ausflug.persistence;

import com.welletix.ausflug.utils.enums.LocationType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Trip is saved in this class.
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class Trip extends RealmObject {

    public static final String CTX_RECON = "ctxRecon";


    // Indexed to speed up equality queries on this value.
    @Index
    private String ctxRecon;
    private int mIdx;
    private String mTripId;
    private RealmList<TripLeg> mLegs;
    // The two duration fields are independent; setting one never updates the other.
    private long mDurationInMillis;
    private String mDurationAsDeliveredFromAPI;
    private String mLocationType;

    public Trip() {
    }

    public int getIdx() {
        return mIdx;
    }

    public void setIdx(int idx) {
        this.mIdx = idx;
    }


    public String getTripId() {
        return mTripId;
    }

    public void setTripId(String tripId) {
        this.mTripId = tripId;
    }

    public RealmList<TripLeg> getLegs() {
        return mLegs;
    }

    public void setLegs(RealmList<TripLeg> legs) {
        this.mLegs = legs;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public long getDurationInMillis() {
        return mDurationInMillis;
    }

    public void setDurationInMillis(long durationInMillis) {
        mDurationInMillis = durationInMillis;
    }

    public String getDurationAsDeliveredFromAPI() {
        return mDurationAsDeliveredFromAPI;
    }

    public void setDurationAsDeliveredFromAPI(String durationAsDeliveredFromAPI) {
        this.mDurationAsDeliveredFromAPI = durationAsDeliveredFromAPI;
    }

    public String getLocationType() {
        return mLocationType;
    }

    // Converts the stored string with LocationType.valueOf, which throws IllegalArgumentException
    // for an unknown name and NullPointerException when no type was set.
    public LocationType getLocationTypeAsType() {
        return LocationType.valueOf(mLocationType);
    }

    public void setLocationType(String locationType) {
        mLocationType = locationType;
    }
}
