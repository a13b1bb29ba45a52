/*
 * GeoItem is an immutable coordinate pair passed between screens as a Parcelable. Both doubles are
 * written and read longitude first, and CREATOR rebuilds items through the protected constructor.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a tour track. The constructor takes longitude first and latitude second.
 */
public class GeoItem implements Parcelable {

    public static final Parcelable.Creator<GeoItem> CREATOR = new Parcelable.Creator<GeoItem>() {
        @Override
        public GeoItem createFromParcel(Parcel source) {
            return new GeoItem(source);
        }

        @Override
        public GeoItem[] newArray(int size) {
            return new GeoItem[size];
        }
    };

    /**
     * The fields are final and have no setters, so an item never changes after it is built.
     */
    private final double mLongitude;
    private final double mLatitude;

    public GeoItem(double longitude, double latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    /**
     * Field order here must match writeToParcel.
     */
    protected GeoItem(Parcel in) {
        mLongitude = in.readDouble();
        mLatitude = in.readDouble();
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
    }
}
