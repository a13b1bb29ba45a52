/*
 * Carries the detail data of one point of interest as an immutable value that can be passed
 * between screens. This covers ids and contact texts, nested lists of opening hours, prices and
 * gallery images, a related tour and its coordinates. Every field is set once, either by the
 * constructor or from a Parcel, and is exposed through plain getters. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and nested lists are rebuilt through the
 * CREATOR of their element types.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PoiDetailItem implements Parcelable {

    /**
     * The ids are boxed Long fields, but the parcel code writes and reads them as primitive longs.
     */
    private final Long mId;
    private final Long mExternalId;
    private final String mName;
    /**
     * Primitive image id; unlike the boxed ids it always holds a number.
     */
    private final long mImageId;
    private final String mImageAlt;
    private final String mAddress;
    private final String mPhone;
    private final String mMail;
    private final String mWebsite;
    private final String mDescription;
    private final String mAudioUrl;

    /**
     * When built by the public constructor these lists are the very references passed in, and the
     * getters return them as they are, so a caller changing a list changes this item.
     */
    private final List<OpeningHoursItem> mOpeningHours;
    private final List<PricesItem> mPrices;
    /**
     * Written with writeParcelable, so its class is recorded and read back using the
     * TourDetailItem class loader.
     */
    private final TourDetailItem mRelatedTour;
    private final List<ImageGalleryItem> mImages;

    private final double mLatitude;
    private final double mLongitude;

    private final String mPrimaryCategoryKey;
    private final String mRegionName;
    private final String mLandName;

    /**
     * The url argument is stored as the website, and the argument order matches the field order
     * used in the parcel code.
     */
    public PoiDetailItem(Long id,
                         Long externalId,
                         String name,
                         long imageId,
                         String imageAlt,
                         String address,
                         String phone,
                         String mail,
                         String url,
                         String description,
                         String audioUrl,
                         List<OpeningHoursItem> openingHours,
                         List<PricesItem> prices,
                         TourDetailItem relatedTour,
                         List<ImageGalleryItem> images,
                         double latitude,
                         double longitude,
                         String primaryCategoryKey,
                         String regionName,
                         String landName) {
        mId = id;
        mExternalId = externalId;
        mName = name;
        mImageId = imageId;
        mImageAlt = imageAlt;
        mAddress = address;
        mPhone = phone;
        mMail = mail;
        mWebsite = url;
        mDescription = description;
        mAudioUrl = audioUrl;
        mOpeningHours = openingHours;
        mPrices = prices;
        mRelatedTour = relatedTour;
        mImages = images;
        mLatitude = latitude;
        mLongitude = longitude;
        mPrimaryCategoryKey = primaryCategoryKey;
        mRegionName = regionName;
        mLandName = landName;
    }

    /**
     * Parcel has no field names, so this must read in exactly the sequence writeToParcel writes;
     * adding or reordering a field on only one side shifts every later value.
     */
    protected PoiDetailItem(Parcel in) {
        mId = in.readLong();
        mExternalId = in.readLong();
        mName = in.readString();
        mImageId = in.readLong();
        mImageAlt = in.readString();
        mAddress = in.readString();
        mPhone = in.readString();
        mMail = in.readString();
        mWebsite = in.readString();
        mDescription = in.readString();
        mAudioUrl = in.readString();
        // Typed lists are recreated through each element type's CREATOR, so the restored item owns
        // new list instances.
        mOpeningHours = in.createTypedArrayList(OpeningHoursItem.CREATOR);
        mPrices = in.createTypedArrayList(PricesItem.CREATOR);
        mRelatedTour = in.readParcelable(TourDetailItem.class.getClassLoader());
        mImages = in.createTypedArrayList(ImageGalleryItem.CREATOR);
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mPrimaryCategoryKey = in.readString();
        mRegionName = in.readString();
        mLandName = in.readString();
    }

    public static final Creator<PoiDetailItem> CREATOR = new Creator<PoiDetailItem>() {
        @Override
        public PoiDetailItem createFromParcel(Parcel in) {
            return new PoiDetailItem(in);
        }

        @Override
        public PoiDetailItem[] newArray(int size) {
            return new PoiDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: longs and strings first, then the typed lists
     * with the tour between them, then the two doubles, then the three trailing strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mExternalId);
        dest.writeString(mName);
        dest.writeLong(mImageId);
        dest.writeString(mImageAlt);
        dest.writeString(mAddress);
        dest.writeString(mPhone);
        dest.writeString(mMail);
        dest.writeString(mWebsite);
        dest.writeString(mDescription);
        dest.writeString(mAudioUrl);
        dest.writeTypedList(mOpeningHours);
        dest.writeTypedList(mPrices);
        dest.writeParcelable(mRelatedTour, flags);
        dest.writeTypedList(mImages);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mPrimaryCategoryKey);
        dest.writeString(mRegionName);
        dest.writeString(mLandName);
    }

    public Long getId() {
        return mId;
    }

    public Long getExternalId() {
        return mExternalId;
    }

    public String getName() {
        return mName;
    }

    public long getImageId() {
        return mImageId;
    }

    public String getImageAlt() {
        return mImageAlt;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getMail() {
        return mMail;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public List<OpeningHoursItem> getOpeningHours() {
        return mOpeningHours;
    }

    public List<PricesItem> getPrices() {
        return mPrices;
    }

    public TourDetailItem getRelatedTour() {
        return mRelatedTour;
    }

    public List<ImageGalleryItem> getImages() {
        return mImages;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getPrimaryCategoryKey() {
        return mPrimaryCategoryKey;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public String getLandName() {
        return mLandName;
    }

    /**
     * Builds a debug text that places mId after a fixed prefix and appends the name in quotes; no
     * other fields are included.
     */
    @Override
    public String toString() {
        return "https://content.example/api/poi/" + mId + "?auth_token=<AUTH_TOKEN>"
                + " , " + "name='" + getName() + "'";
    }
}
