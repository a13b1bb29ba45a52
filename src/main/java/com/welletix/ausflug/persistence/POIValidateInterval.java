/*
 * Realm record for a date range stored as two epoch-millisecond longs plus a useYear flag. equals
 * compares all three fields by value, and toString shows the dates as Joda DateTime.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

import org.joda.time.DateTime;

public class POIValidateInterval extends RealmObject {

    private long    mDateFrom;
    private long    mDateTo;
    private boolean mUseYear;

    public POIValidateInterval() {
    }

    public long getDateFrom() {
        return mDateFrom;
    }

    public void setDateFrom(long dateFrom) {
        mDateFrom = dateFrom;
    }

    public long getDateTo() {
        return mDateTo;
    }

    public void setDateTo(long dateTo) {
        mDateTo = dateTo;
    }

    public boolean isUseYear() {
        return mUseYear;
    }

    public void setUseYear(boolean useYear) {
        mUseYear = useYear;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, an instance of a subclass never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        POIValidateInterval that = (POIValidateInterval) o;

        // Two intervals match only when from, to and useYear all match; 0 to 1000 with useYear
        // true differs from the same dates with false.
        if (mDateFrom != that.mDateFrom) return false;
        if (mDateTo != that.mDateTo) return false;
        return mUseYear == that.mUseYear;

    }

    @Override
    public String toString() {
        // The dates print in the default time zone, so a value of 0 shows as the epoch instant.
        return "POIValidateInterval{" +
                "mDateFrom=" + new DateTime(mDateFrom) +
                ", mDateTo=" + new DateTime(mDateTo) +
                ", mUseYear=" + mUseYear +
                '}';
    }
}
