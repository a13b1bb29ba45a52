/*
 * Tour is a Realm-persisted tour record holding its name, start and end locations, planned
 * approach and return trips, regions, categories, points of interest, gallery, directions,
 * elevation and surface data. Each public getter and setter delegates to a matching realmGet$ or
 * realmSet$ method, and in this class those read and write the private fields directly; an
 * instance that is a RealmObjectProxy can replace them. Several string getters swap null for an
 * empty string, and expert tips are kept as one "###"-joined string and split back into an array
 * on read. The static string constants spell out field names and dotted link paths for building
 * queries, so they must match the private field names below.
 */
package com.welletix.ausflug.persistence;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_welletix_ausflug_persistence_TourRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a tour
 */

public class Tour extends RealmObject implements com_welletix_ausflug_persistence_TourRealmProxyInterface {

    /**
     * Only an instance whose runtime type implements RealmObjectProxy gets its object context
     * injected here. A plain new Tour() fails the check, stays unmanaged, and its accessors then
     * work on the Java fields alone.
     */
    public Tour() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        // Values are read through the realmGet$ methods, so a proxy's overrides take effect. Only
        // the start location is null-checked, and a null one prints as an empty name. A null name
        // or type key is concatenated as the text "null", for example mName='null'.
        return "Tour{" +
                "mId=" + realmGet$mId() +
                ", mName='" + realmGet$mName() + '\'' +
                ", mStartLocation='" + (realmGet$mStartLocation()!= null ? realmGet$mStartLocation().getLocationName() : "") + '\'' +
                ", mTourTypeKey='" + realmGet$mTourTypeKey() + '\'' +
                '}';
    }

    public long getId() {
        return realmGet$mId();
    }

    public void setId(long mId) {
        this.realmSet$mId(mId);
    }

    /**
     * Boxed Long, so unlike getId this can return null when no external id was set.
     */
    public Long getExternalId() {
        return realmGet$mExternalId();
    }

    public void setExternalId(Long mExternalId) {
        this.realmSet$mExternalId(mExternalId);
    }

    public long getIndex() {
        return realmGet$mIndex();
    }

    public void setIndex(long mIndex) {
        this.realmSet$mIndex(mIndex);
    }

    /**
     * Never returns null: after setName(null) the stored field is null, but this getter yields "".
     */
    public String getName() {
        return realmGet$mName() != null ? realmGet$mName() : "";
    }

    public void setName(String name) {
        this.realmSet$mName(name);
    }

    /**
     * Returned as stored, so callers must handle null here, unlike getName.
     */
    public String getBahnSubtitle() {
        return realmGet$mBahnSubtitle(); }

    public void setBahnSubtitle(String bahnSubtitle) { this.realmSet$mBahnSubtitle(bahnSubtitle);   }

    public boolean isHighlight() {
        return realmGet$mIsHighlight();
    }

    public void setHighlight(boolean isHighlight) {
        this.realmSet$mIsHighlight( isHighlight);
    }

    public long getAddedToFavorites() {
        return realmGet$mAddedToFavorites();
    }

    public void setAddedToFavorites(long addedToFavorites){
        this.realmSet$mAddedToFavorites(addedToFavorites);
    }

    public int getBahnHighlight() {
        return realmGet$bahnHighlight();
    }

    public void setBahnHighlight(int bahnHighlight) {
        this.realmSet$bahnHighlight(bahnHighlight);
    }

    /**
     * A null or empty stored string gives a zero-length array rather than one empty entry.
     * Otherwise String.split is used, and since "#" is not special in a regex, "###" matches
     * literally. For example, "a###b" gives {"a","b"}, and trailing empty parts are dropped, so
     * "a###" gives {"a"}.
     */
    public String[] getExpertTips() {
        if (TextUtils.isEmpty(realmGet$mExpertTips())) {
            return new String[]{};
        }
        return realmGet$mExpertTips().split("###");
    }

    public void setExpertTips(final String[] mExpertTips) {
        // The stored value is cleared first, so calling this with null or an empty array leaves ""
        // rather than the previous tips.
        realmSet$mExpertTips("");
        if (mExpertTips != null) {
            // Each element is appended, with "###" added only between elements and never after the
            // last one. For example, {"a","b","c"} is stored as "a###b###c" after five separate
            // realmSet$ writes. A null element is appended as the text "null".
            for (int counter = 0; counter < mExpertTips.length; counter++) {
                realmSet$mExpertTips(realmGet$mExpertTips() + mExpertTips[counter]);
                if (counter < mExpertTips.length - 1) {
                    realmSet$mExpertTips(realmGet$mExpertTips() + "###");
                }
            }
        }
    }

    public double getLength() {
        return realmGet$mLength();
    }

    public void setLength(double mLength) {
        this.realmSet$mLength(mLength);
    }

    public boolean getLiked() {
        return realmGet$mLiked();
    }

    public void setLiked(final boolean mLiked) {
        this.realmSet$mLiked(mLiked);
    }

    public int getRating() {
        return realmGet$mRating();
    }

    public void setRating(final int mRating) {
        this.realmSet$mRating(mRating);
    }

    public int getDuration() {
        return realmGet$mDuration();
    }

    public void setDuration(final int mDuration) {
        this.realmSet$mDuration(mDuration);
    }

    public DBLocation getStartLocation() {
        return realmGet$mStartLocation();
    }

    public void setStartLocation(DBLocation mStartLocation) {
        this.realmSet$mStartLocation(mStartLocation);
    }

    public DBLocation getEndLocation() {
        return realmGet$mEndLocation();
    }

    public void setEndLocation(DBLocation mEndLocation) {
        this.realmSet$mEndLocation(mEndLocation);
    }

    /**
     * Returns "" for null. The backing field is indexed and its name is exported as TOUR_TYPE_KEY
     * for queries.
     */
    public String getTourTypeKey() {
        return realmGet$mTourTypeKey() != null ? realmGet$mTourTypeKey() : "";
    }

    public void setTourTypeKey(String mTourTypeKey) {
        this.realmSet$mTourTypeKey(mTourTypeKey);
    }

    public boolean isRoundTrip() {
        return realmGet$mIsRoundTrip();
    }

    public void setRoundTrip(boolean mIsRoundTrip) {
        this.realmSet$mIsRoundTrip(mIsRoundTrip);
    }

    public ImageGalleryImage getImage() {
        return realmGet$mImage();
    }

    public void setImage(ImageGalleryImage mImage) {
        this.realmSet$mImage(mImage);
    }

    public long getTimestamp() {
        return realmGet$mTimestamp();
    }

    public void setTimestamp(long mTimestamp) {
        this.realmSet$mTimestamp(mTimestamp);
    }

    /**
     * Returns "" when no description is stored, so callers need no null check.
     */
    public String getDescription() {
        return realmGet$mDescription() != null ? realmGet$mDescription() : "";
    }

    public void setDescription(String mDescription) {
        this.realmSet$mDescription(mDescription);
    }

    public int getWeatherRequirement() {
        return realmGet$mWeatherRequirement();
    }

    public void setWeatherRequirement(int mWeatherRequirement){
        this.realmSet$mWeatherRequirement(mWeatherRequirement);
    }

    public long getPlannedForDateTime() {
        return realmGet$mPlannedForDateTime();
    }

    public void setPlannedForDateTime(long mPlannedForDateTime) {
        this.realmSet$mPlannedForDateTime(mPlannedForDateTime);
    }

    public long getPlannedReturnDateTime() {
        return realmGet$mPlannedReturnDateTime();
    }

    public void setPlannedReturnDateTime(long mPlannedReturnDateTime) {
        this.realmSet$mPlannedReturnDateTime(mPlannedReturnDateTime);
    }

    public RealmList<DBRegion> getRegions() {
        return realmGet$mRegions();
    }

    /**
     * On an instance that is not a proxy, the shown realmSet$ keeps the caller's list reference
     * itself, so later changes to that list are visible through getRegions. The other list setters
     * behave the same way.
     */
    public void setRegions(RealmList<DBRegion> mRegions) {
        this.realmSet$mRegions(mRegions);
    }

    public RealmList<TourCategory> getCategories() {
        return realmGet$mCategories();
    }

    public void setCategories(RealmList<TourCategory> mCategories) {
        this.realmSet$mCategories(mCategories);
    }

    public RealmList<POI> getPOIs() {
        return realmGet$mPOIs();
    }

    public void setPOIs(RealmList<POI> mPOIs) {
        this.realmSet$mPOIs(mPOIs);
    }

    public RealmList<ImageGalleryImage> getGallery() {
        return realmGet$mGallery();
    }

    public void setGallery(RealmList<ImageGalleryImage> mGallery) {
        this.realmSet$mGallery(mGallery);
    }

    /**
     * The raw track string falls back to "". It is separate from the structured entries returned
     * by getTrackList.
     */
    public String getTrack() {
        return realmGet$mTrack() != null ? realmGet$mTrack() : "";
    }

    public void setTrack(String mTrack) {
        this.realmSet$mTrack(mTrack);
    }

    public void setTrackList(RealmList<Track> mTrackList) {
        this.realmSet$mTrackList(mTrackList);
    }

    public RealmList<Track> getTrackList() {
        return realmGet$mTrackList();
    }

    public RealmList<Trip> getAvailableApproachTrips() {
        return realmGet$mAvailableApproachTrips();
    }

    public void setAvailableApproachTrips(RealmList<Trip> mAvailableApproachTrips) {
        this.realmSet$mAvailableApproachTrips(mAvailableApproachTrips);
    }

    /**
     * The index is stored as given and is never checked against the size of
     * getAvailableApproachTrips here, so readers must bound-check it before using it to look up a
     * trip.
     */
    public int getChosenApproachTripIndex() {
        return realmGet$mChosenApproachTripIndex();
    }

    public void setChosenApproachTripIndex(int mChosenApproachTripIndex) {
        this.realmSet$mChosenApproachTripIndex(mChosenApproachTripIndex);
    }

    public RealmList<Trip> getAvailableReturnTrips() {
        return realmGet$mAvailableReturnTrips();
    }

    public void setAvailableReturnTrips(RealmList<Trip> mAvailableReturnTrips) {
        this.realmSet$mAvailableReturnTrips(mAvailableReturnTrips);
    }

    /**
     * Paired with getAvailableReturnTrips in the same way as the approach index, and likewise not
     * validated against the list size.
     */
    public int getChosenReturnTripIndex() {
        return realmGet$mChosenReturnTripIndex();
    }

    public void setChosenReturnTripIndex(int mChosenReturnTripIndex) {
        this.realmSet$mChosenReturnTripIndex(mChosenReturnTripIndex);
    }

    public boolean isDelayNotificationOn() {
        return realmGet$mDelayNotificationOn();
    }

    public void setDelayNotificationOn(boolean mDelayNotificationOn) {
        this.realmSet$mDelayNotificationOn(mDelayNotificationOn);
    }

    public TourPlanLocation getPlannedForHomeLocation() {
        return realmGet$mPlannedForHomeLocation();
    }

    public void setPlannedForHomeLocation(TourPlanLocation mPlannedForLocation) {
        this.realmSet$mPlannedForHomeLocation(mPlannedForLocation);
    }

    public TourPlanLocation getPlannedForReturnLocation() {
        return realmGet$mPlannedForReturnLocation();
    }

    public void setPlannedForReturnLocation(TourPlanLocation mPlannedForReturnLocation) {
        this.realmSet$mPlannedForReturnLocation(mPlannedForReturnLocation);
    }

    public long getTourTakenDate() {
        return realmGet$mTourTakenDate();
    }

    public void setTourTakenDate(long mTourTakenDate) {
        this.realmSet$mTourTakenDate(mTourTakenDate);
    }

    public RealmList<Directions> getDirections() {
        return realmGet$mDirections();
    }

    public void setDirections(RealmList<Directions> mDirections) {
        this.realmSet$mDirections(mDirections);
    }

    public String[] getDirectionsAsStringArray() {
        // A null or empty directions list yields a zero-length array, so callers can iterate the
        // result without a null check.
        if (realmGet$mDirections() == null || realmGet$mDirections().size() == 0) {
            return new String[]{};
        }
        // The array is sized to the list, and each slot copies that element's getDirections() text
        // in the same order. For example, a list of two Directions yields a two-element array. The
        // cast is needed because realmGet$mDirections returns a raw RealmList.
        String[] arrayToReturn = new String[realmGet$mDirections().size()];
        for (int i = 0; i < realmGet$mDirections().size(); i++) {
            arrayToReturn[i] = ((Directions) realmGet$mDirections().get(i)).getDirections();
        }
        return arrayToReturn;
    }

    public void setCreatedAt(long createdAt) {
        this.realmSet$mCreatedAt(createdAt);
    }

    public long getCreatedAt() {
        return realmGet$mCreatedAt() ;
    }

    public long getLastOpened() {
        return realmGet$mLastOpened();
    }

    public void setLastOpened(long lastOpened){
        this.realmSet$mLastOpened(lastOpened);
    }

    public RealmList<DBElevationSegment> getElevationProfile() {
        return realmGet$mElevationProfile();
    }

    public void setElevationProfile(RealmList<DBElevationSegment> mElevationProfile) {
        this.realmSet$mElevationProfile(mElevationProfile);
    }

    public RealmList<DBSurfaceData> getSurfaceSegments() {
        return realmGet$mSurfaceSegments();
    }

    public void setSurfaceSegments(RealmList<DBSurfaceData> mSurfaceSegments) {
        this.realmSet$mSurfaceSegments(mSurfaceSegments);
    }

    /**
     * The list holds plain strings rather than linked model objects.
     */
    public RealmList<String> getTrainLines() {
        return realmGet$mTrainLines();
    }

    public void setTrainLines(RealmList<String> mTrainLines) {
        this.realmSet$mTrainLines(mTrainLines);
    }

    // interface methods

    public int realmGet$bahnHighlight() {
        // Each realmGet$ and realmSet$ method below reads or writes exactly one private field.
        // Every public accessor above routes through these, so overriding one of them changes both
        // the public getter and the public setter that use it.
        return bahnHighlight;
    }

    public long realmGet$mAddedToFavorites() {
        return mAddedToFavorites;
    }

    public RealmList realmGet$mAvailableApproachTrips() {
        return mAvailableApproachTrips;
    }

    public RealmList realmGet$mAvailableReturnTrips() {
        return mAvailableReturnTrips;
    }

    public String realmGet$mBahnSubtitle(){
        return mBahnSubtitle;
    }

    public RealmList realmGet$mCategories() {
        return mCategories;
    }

    /**
     * No public accessor exists for this value or for the return counterpart. They can be reached
     * only through these realmGet$ and realmSet$ methods.
     */
    public int realmGet$mChosenApproachMitfahrerGroupId() {
        return mChosenApproachMitfahrerGroupId;
    }

    public int realmGet$mChosenApproachTripIndex() {
        return mChosenApproachTripIndex;
    }

    public int realmGet$mChosenReturnMitfahrerGroupId() {
        return mChosenReturnMitfahrerGroupId;
    }

    public int realmGet$mChosenReturnTripIndex() {
        return mChosenReturnTripIndex;
    }

    public long realmGet$mCreatedAt() {
        return mCreatedAt;
    }

    public boolean realmGet$mDelayNotificationOn() {
        return mDelayNotificationOn;
    }

    public String realmGet$mDescription() {
        return mDescription;
    }

    public RealmList realmGet$mDirections() {
        return mDirections;
    }

    public int realmGet$mDuration() {
        return mDuration;
    }

    public RealmList realmGet$mElevationProfile() {
        return mElevationProfile;
    }

    public DBLocation realmGet$mEndLocation() {
        return mEndLocation;
    }

    public String realmGet$mExpertTips() {
        return mExpertTips;
    }

    public Long realmGet$mExternalId() {
        return mExternalId;
    }

    public RealmList realmGet$mGallery() {
        return mGallery;
    }

    public long realmGet$mId() {
        return mId;
    }

    public ImageGalleryImage realmGet$mImage() {
        return mImage;
    }

    /**
     * mImageId has no public getter or setter. It is stored independently of the linked mImage
     * object, and nothing in this class keeps the two in step.
     */
    public long realmGet$mImageId() {
        return mImageId;
    }

    public long realmGet$mIndex() {
        return mIndex;
    }

    public boolean realmGet$mIsHighlight() {
        return mIsHighlight;
    }

    public boolean realmGet$mIsRoundTrip() {
        return mIsRoundTrip;
    }

    public long realmGet$mLastOpened() {
        return mLastOpened;
    }

    public double realmGet$mLength() {
        return mLength;
    }

    public boolean realmGet$mLiked() {
        return mLiked;
    }

    public String realmGet$mName() {
        return mName;
    }

    public RealmList realmGet$mPOIs() {
        return mPOIs;
    }

    public long realmGet$mPlannedForDateTime() {
        return mPlannedForDateTime;
    }

    public TourPlanLocation realmGet$mPlannedForHomeLocation() {
        return mPlannedForHomeLocation;
    }

    public TourPlanLocation realmGet$mPlannedForReturnLocation() {
        return mPlannedForReturnLocation;
    }

    public long realmGet$mPlannedReturnDateTime() {
        return mPlannedReturnDateTime;
    }

    public int realmGet$mRating() {
        return mRating;
    }

    public RealmList realmGet$mRegions() {
        return mRegions;
    }

    public DBLocation realmGet$mStartLocation() {
        return mStartLocation;
    }

    public RealmList realmGet$mSurfaceSegments() {
        return mSurfaceSegments;
    }

    public long realmGet$mTimestamp() {
        return mTimestamp;
    }

    public long realmGet$mTourTakenDate() {
        return mTourTakenDate;
    }

    public String realmGet$mTourTypeKey() {
        return mTourTypeKey;
    }

    public String realmGet$mTrack() {
        return mTrack;
    }

    public RealmList realmGet$mTrackList() {
        return mTrackList;
    }

    public RealmList realmGet$mTrainLines() {
        return mTrainLines;
    }

    public int realmGet$mWeatherRequirement() {
        return mWeatherRequirement;
    }

    public void realmSet$bahnHighlight(final int bahnHighlight) {
        this.bahnHighlight = bahnHighlight;
    }

    public void realmSet$mAddedToFavorites(final long addedToFavorites) {
        this.mAddedToFavorites = addedToFavorites;
    }

    public void realmSet$mAvailableApproachTrips(final RealmList availableApproachTrips) {
        this.mAvailableApproachTrips = availableApproachTrips;
    }

    public void realmSet$mAvailableReturnTrips(final RealmList availableReturnTrips) {
        this.mAvailableReturnTrips = availableReturnTrips;
    }

    public void realmSet$mBahnSubtitle(final String bahnSubtitle)   { this.mBahnSubtitle = bahnSubtitle;    }

    public void realmSet$mCategories(final RealmList categories) {
        this.mCategories = categories;
    }

    public void realmSet$mChosenApproachMitfahrerGroupId(final int chosenApproachMitfahrerGroupId) {
        this.mChosenApproachMitfahrerGroupId = chosenApproachMitfahrerGroupId;
    }

    public void realmSet$mChosenApproachTripIndex(final int chosenApproachTripIndex) {
        this.mChosenApproachTripIndex = chosenApproachTripIndex;
    }

    public void realmSet$mChosenReturnMitfahrerGroupId(final int chosenReturnMitfahrerGroupId) {
        this.mChosenReturnMitfahrerGroupId = chosenReturnMitfahrerGroupId;
    }

    public void realmSet$mChosenReturnTripIndex(final int chosenReturnTripIndex) {
        this.mChosenReturnTripIndex = chosenReturnTripIndex;
    }

    public void realmSet$mCreatedAt(final long createdAt) {
        this.mCreatedAt = createdAt;
    }

    public void realmSet$mDelayNotificationOn(final boolean delayNotificationOn) {
        this.mDelayNotificationOn = delayNotificationOn;
    }

    public void realmSet$mDescription(final String description) {
        this.mDescription = description;
    }

    public void realmSet$mDirections(final RealmList directions) {
        this.mDirections = directions;
    }

    public void realmSet$mDuration(final int duration) {
        this.mDuration = duration;
    }

    public void realmSet$mElevationProfile(final RealmList elevationProfile) {
        this.mElevationProfile = elevationProfile;
    }

    public void realmSet$mEndLocation(final DBLocation endLocation) {
        this.mEndLocation = endLocation;
    }

    public void realmSet$mExpertTips(final String expertTips) {
        this.mExpertTips = expertTips;
    }

    public void realmSet$mExternalId(final Long externalId) {
        this.mExternalId = externalId;
    }

    public void realmSet$mGallery(final RealmList gallery) {
        this.mGallery = gallery;
    }

    public void realmSet$mId(final long id) {
        this.mId = id;
    }

    public void realmSet$mImage(final ImageGalleryImage image) {
        this.mImage = image;
    }

    public void realmSet$mImageId(final long imageId) {
        this.mImageId = imageId;
    }

    public void realmSet$mIndex(final long index) {
        this.mIndex = index;
    }

    public void realmSet$mIsHighlight(final boolean isHighlight) {
        this.mIsHighlight = isHighlight;
    }

    public void realmSet$mIsRoundTrip(final boolean isRoundTrip) {
        this.mIsRoundTrip = isRoundTrip;
    }

    public void realmSet$mLastOpened(final long lastOpened) {
        this.mLastOpened = lastOpened;
    }

    public void realmSet$mLength(final double length) {
        this.mLength = length;
    }

    public void realmSet$mLiked(final boolean liked) {
        this.mLiked = liked;
    }

    public void realmSet$mName(final String name) {
        this.mName = name;
    }

    public void realmSet$mPOIs(final RealmList pois) {
        this.mPOIs = pois;
    }

    public void realmSet$mPlannedForDateTime(final long plannedForDateTime) {
        this.mPlannedForDateTime = plannedForDateTime;
    }

    public void realmSet$mPlannedForHomeLocation(final TourPlanLocation plannedForHomeLocation) {
        this.mPlannedForHomeLocation = plannedForHomeLocation;
    }

    public void realmSet$mPlannedForReturnLocation(final TourPlanLocation plannedForReturnLocation) {
        this.mPlannedForReturnLocation = plannedForReturnLocation;
    }

    public void realmSet$mPlannedReturnDateTime(final long plannedReturnDateTime) {
        this.mPlannedReturnDateTime = plannedReturnDateTime;
    }

    public void realmSet$mRating(final int rating) {
        this.mRating = rating;
    }

    public void realmSet$mRegions(final RealmList regions) {
        this.mRegions = regions;
    }

    public void realmSet$mStartLocation(final DBLocation startLocation) {
        this.mStartLocation = startLocation;
    }

    public void realmSet$mSurfaceSegments(final RealmList surfaceSegments) {
        this.mSurfaceSegments = surfaceSegments;
    }

    public void realmSet$mTimestamp(final long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void realmSet$mTourTakenDate(final long tourTakenDate) {
        this.mTourTakenDate = tourTakenDate;
    }

    public void realmSet$mTourTypeKey(final String tourTypeKey) {
        this.mTourTypeKey = tourTypeKey;
    }

    public void realmSet$mTrack(final String track) {
        this.mTrack = track;
    }

    public void realmSet$mTrackList(final RealmList trackList) {
        this.mTrackList = trackList;
    }

    public void realmSet$mTrainLines(final RealmList trainLines) {
        this.mTrainLines = trainLines;
    }

    public void realmSet$mWeatherRequirement(final int weatherRequirement) {
        this.mWeatherRequirement = weatherRequirement;
    }

    // TOUR REALM MODEL FIELDS

    public static final String TOUR_TYPE_KEY = "mTourTypeKey";
    /**
     * This is a dotted link path, which a query reads as "the mKey field of each linked category".
     * It resolves to "mCategories.mKey", so it must change whenever either field is renamed.
     */
    public static final String CATEGORY_KEYS = "mCategories" + "." + "mKey";

    /**
     * Each of these plain constants must spell the private field name exactly. Renaming a field
     * without updating its constant leaves queries pointing at a field that no longer exists.
     */
    public static final String ID = "mId";
    public static final String TITLE = "mName";
    public static final String LENGTH = "mLength";
    public static final String DURATION = "mDuration";

    public static final String ADDED_TO_FAVORITES = "mAddedToFavorites";
    public static final String LIKED = "mLiked";
    public static final String RATING = "mRating";

    public static final String DESCRIPTION ="mDescription";
    public static final String TRACK_LIST = "mTrackList";
    public static final String PLANNED_FOR = "mPlannedForDateTime";
    public static final String PLANNED_RETURN = "mPlannedReturnDateTime";
    public static final String TOUR_TAKEN_AT = "mTourTakenDate";

    /**
     * Link path from a tour to the mId of each linked region, resolving to "mRegions.mId".
     */
    public static final String REGION_IDS = "mRegions" + "." + "mId";

    /**
     * Despite the constant's name, the field it points to is the round-trip flag, mIsRoundTrip.
     */
    public static final String TOUR_TRIP_TYPE = "mIsRoundTrip";
    public static final String IS_HIGHLIGHT = "mIsHighlight";
    public static final String INDEX = "mIndex";

    /**
     * These paths reach into the start and end DBLocation links for latitude, longitude and
     * location name, for example "mStartLocation.mLatitude".
     */
    public static final String STARTLOCATION_LAT = "mStartLocation" + "." + "mLatitude";
    public static final String STARTLOCATION_NAME = "mStartLocation"  + "." + "mLocationName";
    public static final String STARTLOCATION_LONG = "mStartLocation"  + "." + "mLongitude";
    public static final String ENDLOCATION_LAT = "mEndLocation"  + "." + "mLatitude";
    public static final String ENDLOCATION_LONG = "mEndLocation"  + "." + "mLongitude";
    public static final String ENDLOCATION_NAME = "mEndLocation"  + "." + "mLocationName";

    public static final String TIMESTAMP = "mTimestamp";
    public static final String ELEVATION = "mElevationProfile";
    public static final String SURFACE = "mSurfaceSegments";
    public static final String TRAIN_LINES = "mTrainLines";

    /**
     * No query-name constants exist for these two fields, so they are reached only through their
     * accessors.
     */
    private String mBahnSubtitle;
    private int bahnHighlight;

    /**
     * Indexed together with the type key, duration, id and timestamp, which are the fields this
     * model marks for faster lookups.
     */
    @Index
    private boolean mIsHighlight;

    private String mName;
    @Index
    private String mTourTypeKey;

    private double mLength;
    @Index
    private int mDuration;

    /**
     * Primary key of the tour, exported to queries as ID and read through getId.
     */
    @PrimaryKey
    @Index
    private long mId;
    /**
     * Nullable identifier kept alongside the primitive primary key mId.
     */
    private Long mExternalId;
    private long mIndex;
    private long mCreatedAt;

    /**
     * Linked objects that may be null; toString guards the start location, but getStartLocation
     * and getEndLocation return null unchanged.
     */
    private DBLocation mStartLocation;
    private DBLocation mEndLocation;

    private boolean mIsRoundTrip;

    @Index
    private long mTimestamp;
    private long mLastOpened;

    private int mRating;
    private long mAddedToFavorites;
    private boolean mLiked;

    private ImageGalleryImage mImage;
    private long mImageId;
    private String mDescription;

    private int mWeatherRequirement;

    /**
     * Plain long values with no conversion anywhere in this class; their unit is set by whoever
     * writes them.
     */
    private long mPlannedForDateTime;
    private long mPlannedReturnDateTime;
    private boolean mDelayNotificationOn;
    private int mChosenApproachMitfahrerGroupId;
    private int mChosenReturnMitfahrerGroupId;
    private int mChosenApproachTripIndex;
    /**
     * The chosen-trip indexes above select entries from these lists by position, with no check in
     * this class.
     */
    private RealmList<Trip> mAvailableApproachTrips;
    private int mChosenReturnTripIndex;
    private RealmList<Trip> mAvailableReturnTrips;

    private TourPlanLocation mPlannedForHomeLocation;
    private TourPlanLocation mPlannedForReturnLocation;

    private long mTourTakenDate;

    private RealmList<ImageGalleryImage> mGallery;
    private RealmList<DBRegion> mRegions;
    private RealmList<TourCategory> mCategories;
    private RealmList<POI> mPOIs;
    private RealmList<Directions> mDirections;

    private RealmList<DBElevationSegment> mElevationProfile;
    private RealmList<DBSurfaceData> mSurfaceSegments;

    /**
     * Tips are packed into this single string with "###" separators by setExpertTips and unpacked
     * by getExpertTips.
     */
    private String mExpertTips;
    private String mTrack;
    private RealmList<Track> mTrackList;
    /**
     * These are the only list fields whose elements are strings rather than linked Realm objects.
     */
    private RealmList<String> mTrainLines;

}
