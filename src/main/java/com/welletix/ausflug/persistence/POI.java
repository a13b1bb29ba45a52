/*
 * POI is a Realm model of a point of interest: scalar columns, two embedded DBLocation objects,
 * and Realm lists of images, regions, opening hours and prices, keyed by mId. Most members read or
 * write one field. The two label methods turn the stored category keys into names through
 * PoiCategory and the app's string resources, and getImageItem wraps the main image into an
 * ImageGalleryItem for the gallery screens.
 */
package com.welletix.ausflug.persistence;

import android.text.TextUtils;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.utils.enums.PoiCategory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a point of interest. The field names are the ones PoiProvider queries by.
 */
public class POI extends RealmObject {

    /**
     * As primary key, mId identifies the row: Realm finds and updates a stored POI by it, so two
     * POIs cannot share an id.
     */
    @PrimaryKey
    @Index
    private long mId;
    /**
     * This is a boxed Long, so it can be null when the POI has no external id.
     */
    private Long mExternalId;
    /**
     * It is indexed for queries on this column and written through setTimestamp.
     */
    @Index
    private long mTimestamp;

    private String mName;
    private String mDescription;
    /**
     * It is indexed so that queries filtering on the highlight flag can use the index.
     */
    @Index
    private boolean mIsHighlight;
    /**
     * This is a long, not a boolean; it reads 0 until set.
     */
    private long mAddedToFavorites;

    /**
     * These are plain doubles, separate from mLocation; on a new object they read 0.0 until set.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * The same DBLocation type serves both the location and the contact.
     */
    private DBLocation mLocation;
    private String mLocationLabel;
    private DBLocation mContact;

    /**
     * These keys are resolved to categories only in the label methods below; null or "" means no
     * category.
     */
    private String mPrimaryCategoryKey;
    private String mSecondaryCategoryKey;

    private String mAudioGuideUrl;
    private String mVideoUrl1;
    private String mVideoUrl2;

    /**
     * The single main image, apart from the gallery list, is read by getImageItem.
     */
    private ImageGalleryImage mImage;
    /**
     * On an object built with the constructor and not yet set, these list fields stay null.
     */
    private RealmList<ImageGalleryImage> mGalleryImages;
    private RealmList<DBRegion> mRegions;
    private RealmList<POIOpeningHoursDay> mOpeningHoursDays;
    private RealmList<POIPrice> mPrices;

    public POI() {
    }

    public long getId() {
        return mId;
    }

    public Long getExternalId() {
        return mExternalId;
    }

    public void setExternalId(Long externalId) {
        mExternalId = externalId;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public void setHighlight(boolean highlight) {
        mIsHighlight = highlight;
    }

    public long getAddedToFavorites() {
        return mAddedToFavorites;
    }

    public void setAddedToFavorites(long addedToFavorites) {
        mAddedToFavorites = addedToFavorites;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public DBLocation getLocation() {
        return mLocation;
    }

    public void setLocation(DBLocation location) {
        mLocation = location;
    }

    public String getLocationLabel() {
        return mLocationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        mLocationLabel = locationLabel;
    }

    public DBLocation getContact() {
        return mContact;
    }

    public void setContact(DBLocation contact) {
        mContact = contact;
    }

    public String getPrimaryCategoryKey() {
        return mPrimaryCategoryKey;
    }

    public void setPrimaryCategoryKey(String primaryCategoryKey) {
        mPrimaryCategoryKey = primaryCategoryKey;
    }

    public String getSecondaryCategoryKey() {
        return mSecondaryCategoryKey;
    }

    public void setSecondaryCategoryKey(String secondaryCategoryKey) {
        mSecondaryCategoryKey = secondaryCategoryKey;
    }

    /**
     * Name of the primary category, "" without one.
     */
    public String getPrimaryCategoryLabel() {
        // TextUtils.isEmpty covers both null and "", so no category lookup happens for a missing
        // key.
        if (TextUtils.isEmpty(mPrimaryCategoryKey)) {
            return "";
        }
        // The key is turned into its PoiCategory, and that category's string resource id is
        // resolved through the app.
        return DBRegioApp.getStringFromRes(PoiCategory.getPoiCategory(mPrimaryCategoryKey).getNameId());
    }

    /**
     * Names of the primary and secondary category joined by ", "; an empty key is left out.
     */
    public String getCategoriesLabel() {
        // The builder starts from the primary label, which is "" when there is no primary key.
        StringBuilder label = new StringBuilder(getPrimaryCategoryLabel());
        if (!TextUtils.isEmpty(mSecondaryCategoryKey)) {
            // A comma goes in only when something precedes it. For example, primary "Museum" and
            // secondary "Park" give "Museum, Park"; with no primary key the result is just "Park".
            if (label.length() > 0) {
                label.append(", ");
            }
            label.append(DBRegioApp.getStringFromRes(PoiCategory.getPoiCategory(mSecondaryCategoryKey).getNameId()));
        }
        return label.toString();
    }

    public String getAudioGuideUrl() {
        return mAudioGuideUrl;
    }

    public void setAudioGuideUrl(String audioGuideUrl) {
        mAudioGuideUrl = audioGuideUrl;
    }

    public String getVideoUrl1() {
        return mVideoUrl1;
    }

    public void setVideoUrl1(String videoUrl1) {
        mVideoUrl1 = videoUrl1;
    }

    public String getVideoUrl2() {
        return mVideoUrl2;
    }

    public void setVideoUrl2(String videoUrl2) {
        mVideoUrl2 = videoUrl2;
    }

    public void setImage(ImageGalleryImage image) {
        mImage = image;
    }

    /**
     * A new gallery item of the POI's image, titled with the POI's name; null without an image.
     */
    public ImageGalleryItem getImageItem() {
        if (mImage == null) {
            return null;
        }
        // Each call builds a new item that copies the image's url, description and id; the third
        // argument is passed as "".
        return new ImageGalleryItem(mName, mImage.getImageUrl(), "", mImage.getDescription(), mImage.getImageId());
    }

    public RealmList<ImageGalleryImage> getGalleryImages() {
        return mGalleryImages;
    }

    public void setGalleryImages(RealmList<ImageGalleryImage> galleryImages) {
        mGalleryImages = galleryImages;
    }

    public RealmList<DBRegion> getRegions() {
        return mRegions;
    }

    public void setRegions(RealmList<DBRegion> regions) {
        mRegions = regions;
    }

    public RealmList<POIOpeningHoursDay> getOpeningHoursDays() {
        return mOpeningHoursDays;
    }

    public void setOpeningHoursDays(RealmList<POIOpeningHoursDay> openingHoursDays) {
        mOpeningHoursDays = openingHoursDays;
    }

    public RealmList<POIPrice> getPrices() {
        return mPrices;
    }

    public void setPrices(RealmList<POIPrice> prices) {
        mPrices = prices;
    }
}
