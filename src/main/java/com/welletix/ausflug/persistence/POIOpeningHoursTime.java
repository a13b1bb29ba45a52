/*
 * Realm record for a time range stored as two epoch-millisecond longs. toString shows each value
 * as a Joda DateTime.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

import org.joda.time.DateTime;

public class POIOpeningHoursTime extends RealmObject {

    /**
     * Both fields start at 0, which toString shows as the epoch instant in the default time zone.
     */
    private long mTimeFrom;
    private long mTimeTo;

    public POIOpeningHoursTime() {
    }

    public long getTimeFrom() {
        return mTimeFrom;
    }

    public void setTimeFrom(long timeFrom) {
        mTimeFrom = timeFrom;
    }

    public long getTimeTo() {
        return mTimeTo;
    }

    public void setTimeTo(long timeTo) {
        mTimeTo = timeTo;
    }

    @Override
    public String toString() {
        return "POIOpeningHoursTime{" +
                "mTimeFrom=" + new DateTime(mTimeFrom) +
                ", mTimeTo=" + new DateTime(mTimeTo) +
                '}';
    }
}
