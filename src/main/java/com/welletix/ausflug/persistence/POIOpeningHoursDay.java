/*
 * Realm record for one weekday entry, linking a weekday string to a POIOpeningHoursTime range and
 * a POIValidateInterval date range. The getters return the stored values as they are, with no
 * defaults.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

public class POIOpeningHoursDay extends RealmObject {

    /**
     * The weekday is free text and can be null, unlike the string getters of POIPrice, which turn
     * null into an empty string.
     */
    private String              mWeekday;
    /**
     * Either link may be null, and toString then prints "null" for it.
     */
    private POIOpeningHoursTime mOpeningTime;
    private POIValidateInterval mValidateInterval;

    public POIOpeningHoursDay() {
    }

    public String getWeekday() {
        return mWeekday;
    }

    public void setWeekday(String weekday) {
        mWeekday = weekday;
    }

    public POIOpeningHoursTime getOpeningTime() {
        return mOpeningTime;
    }

    public void setOpeningTime(POIOpeningHoursTime openingTime) {
        mOpeningTime = openingTime;
    }

    public POIValidateInterval getValidateInterval() {
        return mValidateInterval;
    }

    public void setValidateInterval(POIValidateInterval validateInterval) {
        mValidateInterval = validateInterval;
    }

    @Override
    public String toString() {
        // The nested objects are printed through their own toString methods, so their times appear
        // as Joda DateTime values.
        return "POIOpeningHoursDay{" +
                "mWeekday='" + mWeekday + '\'' +
                ", mOpeningTime=" + mOpeningTime +
                ", mValidateInterval=" + mValidateInterval +
                '}';
    }
}
