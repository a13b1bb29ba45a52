/*
 * Holds the full detail data of one tour and lets it travel between Android components as a
 * Parcelable. That data covers names, start and end locations with coordinates, images, points of
 * interest, track, directions, elevation profile and railways. Values arrive either through the
 * all-fields constructor or through the Parcel constructor that CREATOR invokes. writeToParcel
 * writes them back in exactly the order that constructor reads them. Within this class, only the
 * elevation profile and railways have setters; everything else is read through getters after
 * construction.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.presenter.model.elevationProfile.ElevationProfile;

import java.util.List;

public class TourDetailItem implements Parcelable {

  /**
   * The framework uses CREATOR to rebuild instances from a Parcel; newArray only allocates an
   * empty array of the requested size.
   */
  public static final Parcelable.Creator<TourDetailItem> CREATOR =
          new Parcelable.Creator<TourDetailItem>() {
            public TourDetailItem createFromParcel(Parcel in) {
              return new TourDetailItem(in);
            }

            public TourDetailItem[] newArray(int size) {
              return new TourDetailItem[size];
            }
          };

  protected long mId;
  protected long mExternalId;
  protected String mName;
  protected String mBahnSubtitle;
  protected String mLength;
  protected String mDuration;
  protected long mDurationInMillis;

  protected String mStartLocationName;
  protected String mStartLocationTrainStationName;
  protected String mEndLocationName;
  protected String mEndLocationTrainStationName;
  protected String mCategories;
  protected ImageGalleryItem mTourImage;
  protected boolean mIsRoundTrip;

  protected double mStartLocationLatitude;
  protected double mStartLocationLongitude;
  protected double mEndLocationLatitude;
  protected double mEndLocationLongitude;

  protected List<ImageGalleryItem> mImages;

  protected String mDescription;
  protected String mTrack;
  protected List<TourPoiItem> mPois;

  protected int mTripTypeResourceId;
  protected String[] mExpertTipps;
  protected String[] mDirections;

  protected long mPlannedStartDateTime;
  /**
   * Only the no-argument constructor keeps these empty strings. The other constructors overwrite
   * them with the passed or read value, which may be null.
   */
  protected String mTourTypeName = "";
  protected String mTourTypeKey = "";
  protected List<TrackItem> mTrackItemList;

  protected String mRegionName;
  protected String mLandName;

  protected ElevationProfile mElevationProfile;

  protected List<String> mRailways;


  /**
   * Leaves every field at its default: zero ids, durations and coordinates, null references, false
   * for round trip, and an empty tour type name and key.
   */
  public TourDetailItem() {
  }

  /**
   * Reads the fields in the same sequence writeToParcel writes them. Inserting, removing or
   * reordering a read without the matching change in writeToParcel shifts every later value and
   * corrupts the rebuilt object.
   */
  protected TourDetailItem(Parcel in) {
    this.mId = in.readLong();
    mExternalId = in.readLong();
    this.mName = in.readString();
    this.mBahnSubtitle = in.readString();
    this.mLength = in.readString();
    this.mDuration = in.readString();
    this.mDurationInMillis = in.readLong();
    this.mStartLocationName = in.readString();
    this.mStartLocationTrainStationName = in.readString();
    this.mEndLocationName = in.readString();
    this.mEndLocationTrainStationName = in.readString();
    this.mCategories = in.readString();
    // The ImageGalleryItem class loader lets the Parcel resolve the Parcelable class written by
    // writeParcelable. A tour image written as null comes back as null.
    mTourImage = in.readParcelable(ImageGalleryItem.class.getClassLoader());
    // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
    mIsRoundTrip = in.readByte() != 0;

    this.mStartLocationLatitude = in.readDouble();
    this.mStartLocationLongitude = in.readDouble();
    this.mEndLocationLatitude = in.readDouble();
    this.mEndLocationLongitude = in.readDouble();

    // createTypedArrayList pairs with writeTypedList and returns null when a null list was
    // written. This means mImages, mPois and mTrackItemList can be null after restoring.
    this.mImages = in.createTypedArrayList(ImageGalleryItem.CREATOR);

    this.mDescription = in.readString();
    this.mTrack = in.readString();
    this.mPois = in.createTypedArrayList(TourPoiItem.CREATOR);

    this.mTripTypeResourceId = in.readInt();
    // String arrays pair with writeStringArray, so a null array round-trips as null.
    this.mExpertTipps = in.createStringArray();
    this.mDirections = in.createStringArray();

    this.mPlannedStartDateTime = in.readLong();
    this.mTourTypeName = in.readString();
    this.mTourTypeKey = in.readString();
    this.mTrackItemList = in.createTypedArrayList(TrackItem.CREATOR);
    this.mRegionName = in.readString();
    this.mLandName = in.readString();
    mElevationProfile = in.readParcelable(ElevationProfile.class.getClassLoader());

    // Railways are read last because writeToParcel writes them last.
    mRailways = in.createStringArrayList();
  }

  /**
   * Assigns every field directly from its argument, with no null checks. The passed lists and
   * arrays are stored by reference, so the caller and this object share them.
   */
  public TourDetailItem(long id, long externalId, String name, String bahnSubtitle, String length, String duration, long durationInMillis,
                        String startLocationName, String startLocationTrainStationName, String endLocationName, String endLocationTrainStationName, String categories,
                        ImageGalleryItem tourImage, boolean isRoundTrip,
                        double startLocationLatitude, double startLocationLongitude, double endLocationLatitude, double endLocationLongitude,
                        List<ImageGalleryItem> images, String description, String track, List<TourPoiItem> pois,
                        int tripTypeResourceId, String[] expertTipps, String[] directions, long plannedStartDateTime, String tourTypeName,
                        String tourTypeKey, List<TrackItem> trackItemList, String regionName, String landName, ElevationProfile elevationProfile,
                        List<String> railways) {
    mId = id;
    mExternalId = externalId;
    mName = name;
    mBahnSubtitle = bahnSubtitle;
    mLength = length;
    mDuration = duration;
    mDurationInMillis = durationInMillis;
    mStartLocationName = startLocationName;
    mStartLocationTrainStationName = startLocationTrainStationName;
    mEndLocationName = endLocationName;
    mEndLocationTrainStationName = endLocationTrainStationName;
    mCategories = categories;
    mTourImage = tourImage;
    mIsRoundTrip = isRoundTrip;

    mStartLocationLatitude = startLocationLatitude;
    mStartLocationLongitude = startLocationLongitude;
    mEndLocationLatitude = endLocationLatitude;
    mEndLocationLongitude = endLocationLongitude;

    mImages = images;

    mDescription = description;
    mTrack = track;
    mPois = pois;

    mTripTypeResourceId = tripTypeResourceId;
    mExpertTipps = expertTipps;
    mDirections = directions;
    mPlannedStartDateTime = plannedStartDateTime;
    mTourTypeName = tourTypeName;
    mTourTypeKey = tourTypeKey;
    mTrackItemList = trackItemList;

    mRegionName = regionName;
    mLandName = landName;
    mElevationProfile = elevationProfile;
    mRailways = railways;
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(mId);
    dest.writeLong(mExternalId);
    dest.writeString(mName);
    dest.writeString(mBahnSubtitle);
    dest.writeString(mLength);
    dest.writeString(mDuration);
    dest.writeLong(mDurationInMillis);
    dest.writeString(mStartLocationName);
    dest.writeString(mStartLocationTrainStationName);
    dest.writeString(mEndLocationName);
    dest.writeString(mEndLocationTrainStationName);
    dest.writeString(mCategories);
    dest.writeParcelable(mTourImage, flags);
    // Stores the round-trip flag as a byte of 1 or 0, which the Parcel constructor turns back into
    // a boolean by comparing with zero.
    dest.writeByte((byte) (mIsRoundTrip ? 1 : 0));

    dest.writeDouble(mStartLocationLatitude);
    dest.writeDouble(mStartLocationLongitude);
    dest.writeDouble(mEndLocationLatitude);
    dest.writeDouble(mEndLocationLongitude);

    // writeTypedList writes each element through its own writeToParcel. Every element type must
    // therefore keep its own write and read order in step, or the fields after it shift.
    dest.writeTypedList(mImages);

    dest.writeString(mDescription);
    dest.writeString(mTrack);
    dest.writeTypedList(mPois);

    dest.writeInt(mTripTypeResourceId);
    dest.writeStringArray(mExpertTipps);
    dest.writeStringArray(mDirections);

    dest.writeLong(mPlannedStartDateTime);
    dest.writeString(mTourTypeName);
    dest.writeString(mTourTypeKey);
    dest.writeTypedList(mTrackItemList);
    dest.writeString(mRegionName);
    dest.writeString(mLandName);

    dest.writeParcelable(mElevationProfile, flags);
    dest.writeStringList(mRailways);
  }

  public long getId() {
    return mId;
  }

  public long getExternalId() {
    return mExternalId;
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

  public long getDurationInMillis() {
    return mDurationInMillis;
  }

  public String getStartLocationName() {
    return mStartLocationName;
  }

  public String getStartLocationTrainStationName() {
    return mStartLocationTrainStationName;
  }

  public String getEndLocationName() {
    return mEndLocationName;
  }

  public String getEndLocationTrainStationName() {
    return mEndLocationTrainStationName;
  }

  public String getCategories() {
    return mCategories;
  }

  public ImageGalleryItem getTourImage() {
    return mTourImage;
  }

  public boolean isRoundTrip() {
    return mIsRoundTrip;
  }

  public double getStartLocationLatitude() {
    return mStartLocationLatitude;
  }

  public double getStartLocationLongitude() {
    return mStartLocationLongitude;
  }

  public double getEndLocationLatitude() {
    return mEndLocationLatitude;
  }

  public double getEndLocationLongitude() {
    return mEndLocationLongitude;
  }

  public List<ImageGalleryItem> getGalleryImages() {
    return mImages;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getTrack() {
    return mTrack;
  }

  public List<TrackItem> getTrackItemList() {
    return mTrackItemList;
  }

  public List<TourPoiItem> getPois() {
    return mPois;
  }

  public int getTripTypeResourceId() {
    return mTripTypeResourceId;
  }

  public String[] getExpertTipps() {
    return mExpertTipps;
  }

  public String[] getDirections() {
    return mDirections;
  }

  public long getPlannedStartDateTime() {
    return mPlannedStartDateTime;
  }

  public String getTourTypeName() {
    return mTourTypeName;
  }

  public String getTourTypeKey() {
    return mTourTypeKey;
  }

  /**
   * Returns the same value as getStartLocationTrainStationName, since both read
   * mStartLocationTrainStationName.
   */
  public String getStartLocationAddition() {
    return mStartLocationTrainStationName;
  }

  /**
   * Returns the same value as getEndLocationTrainStationName, since both read
   * mEndLocationTrainStationName.
   */
  public String getEndLocationAddition() {
    return mEndLocationTrainStationName;
  }

  public String getRegionName() {
    return mRegionName;
  }

  public String getLandName() {
    return mLandName;
  }

  public ElevationProfile getElevationProfile() {
    return mElevationProfile;
  }

  /**
   * Replaces the profile after construction; a later writeToParcel writes the new value.
   */
  public void setElevationProfile(ElevationProfile elevationProfile) {
    mElevationProfile = elevationProfile;
  }

  public List<String> getRailways() {
    return mRailways;
  }

  public void setRailways(List<String> railways) {
    mRailways = railways;
  }
}
