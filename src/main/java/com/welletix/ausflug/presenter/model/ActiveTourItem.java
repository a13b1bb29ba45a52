/*
 * Extends the tour detail model with the data of a planned tour: home and return locations,
 * approach and return train trips, which of those trips the user chose, and whether delay
 * notifications are on. The long constructor builds trip detail and summary items from the Trip
 * objects only for the directions marked as selected. Unselected directions keep empty default
 * items. Instances pass between components as a Parcelable, with the subclass fields written after
 * those of TourDetailItem. isActive asks TourProvider for the next planned tour and checks it
 * against this item and today's date.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.presenter.model.elevationProfile.ElevationProfile;
import com.welletix.ausflug.utils.DateUtils;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import java.util.List;

public class ActiveTourItem extends TourDetailItem implements Parcelable {


    @MVPIncludeToState
    public LocationItem mHomeLocation;
    @MVPIncludeToState
    public LocationItem mReturnLocation;

    /**
     * The trip items start as empty instances so that they are non-null even when no trip is
     * selected for that direction.
     */
    @MVPIncludeToState
    public TripDetailItem mApproachTripDetail = new TripDetailItem();
    @MVPIncludeToState
    public TripSummaryItem mApproachTripSummary = new TripSummaryItem();
    @MVPIncludeToState
    public TripDetailItem mReturnTripDetail = new TripDetailItem();
    @MVPIncludeToState
    public TripSummaryItem mReturnTripSummary = new TripSummaryItem();

    /**
     * Both flags default to false and are set only by the long constructor or restored from a
     * parcel. They record whether the matching trip items hold real trip data.
     */
    private boolean mUserSelectedTrainTripForApproach = false;
    private boolean mUserSelectedTrainTripForReturn = false;

    private boolean mDelayNotificationOn;


    public ActiveTourItem() {
        super();
    }

    /**
     * Common tour data goes to TourDetailItem and the rest is kept here. plannedFor is passed both
     * to the superclass and to each TripDetailItem. When a direction's selected flag is false, its
     * Trip argument is not read at all.
     */
    public ActiveTourItem(long id, long parentId, String title, String subtitle, String description, String teaser, long timestamp, String difficultyLabel, String timeLabel, String distanceLabel, String startPlaceName, String endPlaceName, ImageGalleryItem previewImage, boolean isFeatured, double startLatitude, double startLongitude, double endLatitude, double endLongitude, List<ImageGalleryItem> images, String shareUrl, String pdfUrl, List<TourPoiItem> poiItemList, int categoryId, String[] tags, String[] languages, long plannedFor, LocationItem homeLocation, LocationItem returnLocation, Trip approachTrip, Trip returnTrip, boolean isDelayNotificationEnabled, boolean isApproachTripSelected, boolean isReturnTripSelected, String websiteUrl, @Nullable String audioguideUrl, @Nullable List<TrackItem> tracks, String gpxDownloadUrl, String mapImageUrl, ElevationProfile elevationProfile, List<String> fatrouteDocs) {
        super(id, parentId, title, subtitle, description, teaser, timestamp, difficultyLabel, timeLabel, distanceLabel, startPlaceName, endPlaceName, previewImage, isFeatured, startLatitude, startLongitude, endLatitude, endLongitude, images, shareUrl, pdfUrl, poiItemList, categoryId, tags, languages, plannedFor, websiteUrl, audioguideUrl, tracks, gpxDownloadUrl, mapImageUrl, elevationProfile, fatrouteDocs);
        mHomeLocation = homeLocation;
        mReturnLocation = returnLocation;

        // Example: isApproachTripSelected true and isReturnTripSelected false gives a filled
        // approach detail and summary, while the return fields stay as new empty TripDetailItem
        // and TripSummaryItem.
        if (isApproachTripSelected) {
            mApproachTripDetail = new TripDetailItem(approachTrip, plannedFor);
            mApproachTripSummary = new TripSummaryItem(approachTrip);
        }
        if (isReturnTripSelected) {
            mReturnTripDetail = new TripDetailItem(returnTrip, plannedFor);
            mReturnTripSummary = new TripSummaryItem(returnTrip);
        }

        mDelayNotificationOn = isDelayNotificationEnabled;
        mUserSelectedTrainTripForApproach = isApproachTripSelected;
        mUserSelectedTrainTripForReturn = isReturnTripSelected;
    }


    /**
     * Reads in exactly the order writeToParcel writes: superclass data, delay flag, home and
     * return locations, approach detail and summary, return detail and summary, then the two
     * selection flags. Changing the order on only one side would shift every later value.
     */
    protected ActiveTourItem(Parcel in) {
        super(in);
        mDelayNotificationOn = in.readByte() != 0;

        mHomeLocation = in.readParcelable(LocationItem.class.getClassLoader());
        mReturnLocation = in.readParcelable(LocationItem.class.getClassLoader());

        mApproachTripDetail = in.readParcelable(TripDetailItem.class.getClassLoader());
        mApproachTripSummary = in.readParcelable(TripSummaryItem.class.getClassLoader());
        mReturnTripDetail = in.readParcelable(TripDetailItem.class.getClassLoader());
        mReturnTripSummary = in.readParcelable(TripSummaryItem.class.getClassLoader());
        mUserSelectedTrainTripForApproach = in.readByte() != 0;
        mUserSelectedTrainTripForReturn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (mDelayNotificationOn ? 1 : 0));

        dest.writeParcelable(mHomeLocation, flags);
        dest.writeParcelable(mReturnLocation, flags);

        dest.writeParcelable(mApproachTripDetail, flags);
        dest.writeParcelable(mApproachTripSummary, flags);
        dest.writeParcelable(mReturnTripDetail, flags);
        dest.writeParcelable(mReturnTripSummary, flags);
        dest.writeByte((byte) (mUserSelectedTrainTripForApproach ? 1 : 0));
        dest.writeByte((byte) (mUserSelectedTrainTripForReturn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. It rebuilds items through the protected Parcel constructor and
     * allocates typed arrays.
     */
    public static final Creator<ActiveTourItem> CREATOR = new Creator<ActiveTourItem>() {
        @Override
        public ActiveTourItem createFromParcel(Parcel in) {
            return new ActiveTourItem(in);
        }

        @Override
        public ActiveTourItem[] newArray(int size) {
            return new ActiveTourItem[size];
        }
    };

    public boolean hasUserSelectedTrainTripForApproach() {
        return mUserSelectedTrainTripForApproach;
    }

    public boolean hasUserSelectedTrainTripForReturn() {
        return mUserSelectedTrainTripForReturn;
    }

    public boolean isDelayNotificationOn() {
        return mDelayNotificationOn;
    }

    /**
     * True only when TourProvider has a next planned tour, that tour's id equals this item's id,
     * and its planned start falls on the same day as the current time according to
     * DateUtils.sameDay. Example: the same tour planned for tomorrow gives false. With no next
     * planned tour, it returns false.
     */
    public boolean isActive() {
        ActiveTourItem activeTour = TourProvider.getInstance().getNextPlannedTour();
        return activeTour != null && activeTour.mId == mId && DateUtils.sameDay(System.currentTimeMillis(), activeTour.getPlannedStartDateTime());
    }

    /**
     * Debug text with the id, name, delay flag, locations and trip summaries. Trip details and
     * selection flags are left out.
     */
    @Override
    public String toString() {
        return "ActiveTourItem{" +
                "mId=" + mId +
                ", mName=" + mName +
                ", mDelayNotificationOn=" + mDelayNotificationOn +
                ", mHomeLocation=" + mHomeLocation +
                ", mReturnLocation=" + mReturnLocation +
                ", mApproachTripSummary=" + mApproachTripSummary +
                ", mReturnTripSummary=" + mReturnTripSummary +
                '}';
    }

}
