/*
 * Realm row for one date range of an event plus its price text, with both bounds held as epoch
 * milliseconds in longs.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

import org.joda.time.DateTime;

public class EventDate extends RealmObject {

    private long mFrom;
    private long mTo;
    private String mPriceDescription;

    public long getFrom() {
        return mFrom;
    }

    public void setFrom(long from) {
        mFrom = from;
    }

    public long getTo() {
        return mTo;
    }

    public void setTo(long to) {
        mTo = to;
    }

    public String getPriceDescription() {
        return mPriceDescription;
    }

    public void setPriceDescription(String priceDescription) {
        mPriceDescription = priceDescription;
    }

    @Override
    public String toString() {
        // Joda's DateTime(long) reads each value as milliseconds since the epoch in the default
        // time zone, so 0 prints as the epoch instant.
        return "EventDate{" +
                "mFrom=" + new DateTime(mFrom) +
                ", mTo=" + new DateTime(mTo) +
                ", mPriceDescription='" + mPriceDescription + '\'' +
                '}';
    }
}
