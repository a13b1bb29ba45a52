/*
 * Describes one section of a tour track: a list of coordinates, a length, a duration and a
 * modality kept as a string. The Geo-based constructor converts persistence points into GeoItem
 * values. The Parcel constructor and writeToParcel carry the same four fields in the same order.
 * getTrackInfo joins the modality text, the formatted length and the formatted duration with
 * commas, skipping parts that are absent or not positive.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.models.pixelpoint.Modality;
import com.welletix.ausflug.persistence.Geo;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TrackItem implements Parcelable {

    public static final Parcelable.Creator<TrackItem> CREATOR = new Parcelable.Creator<TrackItem>() {
        @Override
        public TrackItem createFromParcel(Parcel source) {
            return new TrackItem(source);
        }

        @Override
        public TrackItem[] newArray(int size) {
            return new TrackItem[size];
        }
    };
    private final List<GeoItem> mGeoList;
    private final float mLength;
    private final long mDuration;
    /**
     * The only non-final field; it holds the modality as text so that getModality can turn it back
     * into the enum with valueOf.
     */
    private String mModalityString;

    public TrackItem(List<Geo> geoList, String modalityString, float length, long duration) {
        // Presized to the input, which must not be null. Note that GeoItem takes longitude before
        // latitude.
        mGeoList = new ArrayList<>(geoList.size());
        for (Geo geo: geoList) {
            mGeoList.add(new GeoItem(geo.getLongitude(), geo.getLatitude()));
        }
        mModalityString = modalityString;
        mLength = length;
        mDuration = duration;
    }

    protected TrackItem(Parcel in) {
        mGeoList = in.createTypedArrayList(GeoItem.CREATOR);
        mModalityString = in.readString();
        mLength = in.readFloat();
        mDuration = in.readLong();
    }

    public void setModalityString(Modality modality) {
        // A null modality clears the stored string, which makes getModality return null.
        mModalityString = modality != null ? modality.toString() : null;
    }

    /**
     * Returns null for a null or empty string, and also for text that valueOf rejects, in which
     * case the failure is logged instead of thrown.
     */
    public Modality getModality() {
        if (!TextUtils.isEmpty(mModalityString)) {
            try {
                return Modality.valueOf(mModalityString);
            } catch (Exception e) {
                Timber.d(e, "Cannot parse the Modality Enum");
            }
        }
        return null;
    }

    public List<GeoItem> getGeoList() {
        return mGeoList;
    }

    public float getLength() {
        return mLength;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * Each part is added only if present, and a separator is written only when text is already
     * there. For example, with no modality, a positive length and zero duration, the result is
     * just the formatted length with no comma; an empty string results when all three are missing.
     */
    public String getTrackInfo() {
        StringBuilder trackInfo = new StringBuilder();

        if (this.getModality() != null) {
            // getModality parses the string again on this call, since its result is not kept from
            // the check above.
            trackInfo.append(DBRegioApp.getStringFromRes(this.getModality().getText()));
        }

        if (mLength > 0) {
            if (trackInfo.length() > 0) trackInfo.append(", ");
            trackInfo.append(DistanceUtils.getDistanceAsMeterOrKilometer(mLength));
        }

        if (mDuration > 0) {
            if (trackInfo.length() > 0) trackInfo.append(", ");
            trackInfo.append(DateUtils.convertDurationToTime(mDuration));
        }

        return trackInfo.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with createTypedArrayList and GeoItem.CREATOR in the Parcel constructor.
        dest.writeTypedList(mGeoList);
        dest.writeString(mModalityString);
        dest.writeFloat(mLength);
        dest.writeLong(mDuration);
    }
}
