/*
 * Realm model for an event stored on the device, whose columns match the Event table built in the
 * v1-to-v2 migration step. The string constants name those columns for Realm queries. Dotted ones
 * such as mRegions.mId follow a link and filter on a field of the linked objects, so a query on
 * REGION_IDS matches events where any linked region has that id. Renaming a field therefore means
 * changing its constant and adding a migration step with it.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Event extends RealmObject {
    public static final String ID = "mId";
    public static final String TITLE = "mTitle";
    public static final String DESCRIPTION = "mDescription";
    public static final String IS_HIGHLIGHT = "mIsHighlight";
    public static final String ADDED_TO_FAVORITES = "mAddedToFavorites";
    public static final String LATITUDE = "mLatitude";
    public static final String LONGITUDE = "mLongitude";
    public static final String REGION_IDS = "mRegions.mId";
    public static final String DATES_FROM = "mEventDates.mFrom";
    public static final String DATES_TO = "mEventDates.mTo";
    /**
     * DATE_FROM points at the single mSortDate column, not at the per-date mFrom values that
     * DATES_FROM reaches through mEventDates.
     */
    public static final String DATE_FROM = "mSortDate";
    public static final String CATEGORIES = "mCategories";
    public static final String LOCATION_NAME = "mVenue.mLocationName";

    /**
     * Ids are unique across stored events, and Realm rejects a second object with the same id
     * unless it is written as an update.
     */
    @PrimaryKey
    @Index
    private long mId;
    private String mTitle;
    private String mDescription;
    private boolean mIsHighlight;
    /**
     * Stored as a primitive long and kept non-null by the schema, so an unset value reads as 0,
     * not null.
     */
    private long mAddedToFavorites;
    /**
     * Primitive doubles, so an unset coordinate reads 0.0 and never null.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Venue and contact share the DBLocation type, but LOCATION_NAME queries only the venue's
     * mLocationName.
     */
    private DBLocation mVenue;
    private DBLocation mContact;
    private RealmList<DBUrl> mUrls;
    /**
     * Only the image id is stored here, as a long rather than a link to an image object; the
     * gallery holds linked ImageGalleryImage rows.
     */
    private long mImageId;
    private RealmList<ImageGalleryImage> mGallery;
    private RealmList<DBRegion> mRegions;
    private RealmList<EventDate> mEventDates;
    /**
     * A single long per event, which queries can sort on directly, unlike the values inside
     * mEventDates.
     */
    private long mSortDate;
    private RealmList<EventCategoryKey> mCategories;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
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

    public DBLocation getVenue() {
        return mVenue;
    }

    public void setVenue(DBLocation venue) {
        mVenue = venue;
    }

    public DBLocation getContact() {
        return mContact;
    }

    public void setContact(DBLocation contact) {
        mContact = contact;
    }

    public RealmList<DBUrl> getUrls() {
        return mUrls;
    }

    public void setUrls(RealmList<DBUrl> urls) {
        mUrls = urls;
    }

    public long getImageId() {
        return mImageId;
    }

    public void setImageId(long imageId) {
        mImageId = imageId;
    }

    public RealmList<ImageGalleryImage> getGallery() {
        return mGallery;
    }

    public void setGallery(RealmList<ImageGalleryImage> gallery) {
        mGallery = gallery;
    }

    public RealmList<DBRegion> getRegions() {
        return mRegions;
    }

    public void setRegions(RealmList<DBRegion> regions) {
        mRegions = regions;
    }

    public RealmList<EventDate> getEventDates() {
        return mEventDates;
    }

    public void setEventDates(RealmList<EventDate> eventDates) {
        mEventDates = eventDates;
    }

    public long getSortDate() {
        return mSortDate;
    }

    public void setSortDate(long sortDate) {
        mSortDate = sortDate;
    }

    public RealmList<EventCategoryKey> getCategories() {
        return mCategories;
    }

    public void setCategories(RealmList<EventCategoryKey> categories) {
        mCategories = categories;
    }
}
