/*
 * Parcelable wrapper around the list of PathEntity paths parsed from the route_summary object of a
 * ViaRouteResponse. Its only constructor takes a Parcel, so in code it comes from Gson or from
 * CREATOR, and the list is written and read with PathEntity.CREATOR.
 */
package com.welletix.ausflug.networking.models.toursprung;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SegmentSummary implements Parcelable {

    public static final Creator<SegmentSummary> CREATOR = new Creator<SegmentSummary>() {
        @Override
        public SegmentSummary createFromParcel(Parcel source) {
            return new SegmentSummary(source);
        }

        @Override
        public SegmentSummary[] newArray(int size) {
            return new SegmentSummary[size];
        }
    };
    /**
     * Package-private and final, set once either by Gson or by the Parcel constructor; getPaths
     * returns this list itself.
     */
    @SerializedName(value = "paths") final List<PathEntity> paths;

    protected SegmentSummary(Parcel in) {
        this.paths = in.createTypedArrayList(PathEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(paths);
    }

    public List<PathEntity> getPaths() {
        return paths;
    }
}
