/*
 * Holds one tour's summary data and carries it between Android components as a Parcelable. That
 * data covers name, length and duration texts, start location and coordinates, category keys and
 * resource ids, a cover image, a weather tag, planned and taken times, a creation date and an
 * image gallery. Values are set once, either by the public constructor or by CREATOR reading a
 * Parcel. writeToParcel must write exactly the fields the Parcel constructor reads, in the same
 * order. Track items, POIs, the round-trip flag and the new flag are not parcelled, so rebuilt
 * copies hold null lists and false flags.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TourOverviewItem implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<TourOverviewItem> CREATOR = new Parcelable.Creator<TourOverviewItem>() {
        @Override
        public TourOverviewItem createFromParcel(Parcel source) {
            return new TourOverviewItem(source);
        }

        @Override
        public TourOverviewItem[] newArray(int size) {
            return new TourOverviewItem[size];
        }
    };
    private final boolean mIsHighlight;
    private final long mId;
    private final String mName;
    /**
     * Filled from the highlightCount constructor argument and parcelled as an int, but left out of
     * equals and hashCode.
     */
    private final int bahnHighlight;
    private final String mBahnSubtitle;
    private final String mLength;
    private final String mDuration;
    private final String mStartLocationName;
    private final String mTourTypeKey;
    private final int mTourTypeResourceId;
    private final int mTripTypeResourceId;
    private final ImageGalleryItem mTourImage;
    private final String mWeatherSymbolTag;
    private final long mTourPlannedFor;
    private final long mTourTakenAt;
    private final double mStartLocationLatitude;
    private final double mStartLocationLongitude;
    private final String mTourTypeName;
    private final String mRegionName;
    private final String mLandName;
    private final Date mCreatedAt;

    /**
     * Final and created empty, then filled by addAll or readTypedList, so getGallery never returns
     * null.
     */
    private final List<ImageGalleryItem> mGallery = new ArrayList<>();

    /**
     * These four fields are neither written nor read by the Parcel code, so they stay null or
     * false in instances made by CREATOR.
     */
    private List<TrackItem> mTrackItems;
    protected List<TourPoiItem> mPois;
    private boolean mIsRoundTrip;
    private boolean mIsNew;

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting a field in only one
     * of the two shifts every later read onto the wrong bytes. The highlight flag comes back true
     * for any non-zero byte.
     */
    protected TourOverviewItem(Parcel in) {
        mIsHighlight = in.readByte() != 0;
        mId = in.readLong();
        mName = in.readString();
        bahnHighlight = in.readInt();
        mBahnSubtitle = in.readString();
        mLength = in.readString();
        mDuration = in.readString();
        mStartLocationName = in.readString();
        mTourTypeKey = in.readString();
        mTourTypeResourceId = in.readInt();
        mTripTypeResourceId = in.readInt();
        // Passing ImageGalleryItem's class loader lets the Parcel instantiate that type; a null
        // image written by writeToParcel comes back as null.
        mTourImage = in.readParcelable(ImageGalleryItem.class.getClassLoader());
        mWeatherSymbolTag = in.readString();
        mTourPlannedFor = in.readLong();
        mTourTakenAt = in.readLong();
        mStartLocationLatitude = in.readDouble();
        mStartLocationLongitude = in.readDouble();
        mTourTypeName = in.readString();
        mRegionName = in.readString();
        mLandName = in.readString();
        // readSerializable returns Object, hence the cast back to Date.
        mCreatedAt = (Date) in.readSerializable();
        // Fills the existing final list in place instead of assigning a new one, matching
        // writeTypedList on the write side.
        in.readTypedList(mGallery, ImageGalleryItem.CREATOR);
    }

    /**
     * Stores the lists of track items and POIs by reference but copies the gallery's elements. The
     * parameter mIsNew shadows the field, which is why it is assigned through this.
     */
    public TourOverviewItem(boolean isHighlight, long tourId, String tourName, int highlightCount, String userNameAndMonth, String tourLength, String tourDuration, String startLocationName, String primaryCategoryKey, int primaryCategoryResId, String secondaryCategoryKey, int secondaryCategoryResId, ImageGalleryItem tourImage, String weatherSymbolKey, long tourPlannedFor, long tourTakenAt, double startLocationLatitude, double startLocationLongitude, List<TrackItem> trackItems, List<TourPoiItem> poiItems, String regionName, String landName, boolean roundTrip, Date createdAt, boolean mIsNew, List<ImageGalleryItem> gallery) {
        mIsHighlight = isHighlight;
        mId = tourId;
        mName = tourName;
        bahnHighlight = highlightCount;
        mBahnSubtitle = userNameAndMonth;
        mLength = tourLength;
        mDuration = tourDuration;
        mStartLocationName = startLocationName;
        mTourTypeKey = primaryCategoryKey;
        mTourTypeResourceId = primaryCategoryResId;
        mTripTypeResourceId = secondaryCategoryResId;
        mTourImage = tourImage;
        mWeatherSymbolTag = weatherSymbolKey;
        mTourPlannedFor = tourPlannedFor;
        mTourTakenAt = tourTakenAt;
        mStartLocationLatitude = startLocationLatitude;
        mStartLocationLongitude = startLocationLongitude;
        // The secondary category key is kept only as the tour type name, while the primary key
        // becomes mTourTypeKey.
        mTourTypeName = secondaryCategoryKey;
        mTrackItems = trackItems;
        mPois = poiItems;
        mRegionName = regionName;
        mLandName = landName;
        mIsRoundTrip = roundTrip;
        mCreatedAt = createdAt;
        this.mIsNew = mIsNew;

        // Copying the elements means later changes to the caller's list do not reach this item; a
        // null gallery throws a NullPointerException here.
        mGallery.addAll(gallery);
    }

    @Override
    public int describeContents() {
        // Zero states that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 or 0, to pair with the != 0 test on the read
        // side.
        dest.writeByte((byte) (mIsHighlight ? 1 : 0));
        dest.writeLong(mId);
        dest.writeString(mName);
        dest.writeInt(bahnHighlight);
        dest.writeString(mBahnSubtitle);
        dest.writeString(mLength);
        dest.writeString(mDuration);
        dest.writeString(mStartLocationName);
        dest.writeString(mTourTypeKey);
        dest.writeInt(mTourTypeResourceId);
        dest.writeInt(mTripTypeResourceId);
        dest.writeParcelable(mTourImage, flags);
        dest.writeString(mWeatherSymbolTag);
        dest.writeLong(mTourPlannedFor);
        dest.writeLong(mTourTakenAt);
        dest.writeDouble(mStartLocationLatitude);
        dest.writeDouble(mStartLocationLongitude);
        dest.writeString(mTourTypeName);
        dest.writeString(mRegionName);
        dest.writeString(mLandName);
        // Date is Serializable, so it travels as a serialized object rather than as a long.
        dest.writeSerializable(mCreatedAt);
        // Pairs with readTypedList, which uses ImageGalleryItem.CREATOR to rebuild each element.
        dest.writeTypedList(mGallery);
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public double getStartLocationLatitude() {
        return mStartLocationLatitude;
    }

    public double getStartLocationLongitude() {
        return mStartLocationLongitude;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getBahnSubtitle() {
        return mBahnSubtitle;
    }

    public String getLength() {
        return mLength;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getStartLocationName() {
        return mStartLocationName;
    }

    public String getTourTypeKey() {
        return mTourTypeKey;
    }

    public int getTourTypeResourceId() {
        return mTourTypeResourceId;
    }

    public int getTripTypeResourceId() {
        return mTripTypeResourceId;
    }

    public long getTourPlannedFor() {
        return mTourPlannedFor;
    }

    public ImageGalleryItem getTourImage() {
        return mTourImage;
    }

    public int getBahnHighlight() {
        return bahnHighlight;
    }

    /**
     * Returns the same value as isHighlight.
     */
    public boolean getIsHighlight() {
        return mIsHighlight;
    }

    public String getWeatherSymbolTag() {
        return mWeatherSymbolTag;
    }

    public long getTourTakenAt() {
        return mTourTakenAt;
    }

    /**
     * Returns the list given to the constructor, or null for an instance made from a Parcel.
     */
    public List<TrackItem> getTrackItems() {
        return mTrackItems;
    }

    public List<TourPoiItem> getPois() {
        return mPois;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public String getLandName() {
        return mLandName;
    }

    public boolean isRoundTrip() {
        return mIsRoundTrip;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to a base
     * instance. Only the two resource ids, the image, the id, the name, subtitle, length,
     * duration, start location name and weather tag are compared. For example, two items differing
     * only in mTourTakenAt, coordinates or gallery count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TourOverviewItem that = (TourOverviewItem) o;
        if (this.mTourTypeResourceId != that.mTourTypeResourceId) return false;
        if (this.mTripTypeResourceId != that.mTripTypeResourceId) return false;
        if (!Objects.equals(mTourImage, that.mTourImage)) return false;
        if (this.mId != that.mId) return false;
        if (!Objects.equals(this.mName, that.mName)) return false;
        if (!Objects.equals(this.mBahnSubtitle, that.mBahnSubtitle))
            return false;
        if (!Objects.equals(this.mLength, that.mLength)) return false;
        if (!Objects.equals(this.mDuration, that.mDuration)) return false;
        if (!Objects.equals(this.mStartLocationName, that.mStartLocationName))
            return false;
        return Objects.equals(this.mWeatherSymbolTag, that.mWeatherSymbolTag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTourTypeResourceId, mTripTypeResourceId, mTourImage, mId, mName,
                mBahnSubtitle, mLength, mDuration, mStartLocationName, mWeatherSymbolTag);
    }

    public String getTourTypeName() {
        return mTourTypeName;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public boolean isNew() {
        return mIsNew;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this item.
     */
    public List<ImageGalleryItem> getGallery() {
        return mGallery;
    }
}
