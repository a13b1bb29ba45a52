/*
 * Keeps a planned outing to a tour: the home, start and end locations plus lists of candidate
 * train connections for the approach and the return. Each list has the index of the chosen
 * connection, with -1 meaning none is chosen. The locations and tour id are fixed at construction,
 * while the trip lists, selections and return departure are public fields that callers fill in
 * later. All fields are parcelled in one fixed order. The getters resolve the selected
 * connections, and isActive checks this plan against TourProvider's next planned tour.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.utils.DateUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

import timber.log.Timber;

// a tour plan is a tour with start and end locations & preferred connections
public class TourPlan implements Parcelable {
    public static final Parcelable.Creator<TourPlan> CREATOR = new Parcelable.Creator<TourPlan>() {
        @Override
        public TourPlan createFromParcel(Parcel source) {
            return new TourPlan(source);
        }

        @Override
        public TourPlan[] newArray(int size) {
            return new TourPlan[size];
        }
    };

    public final long mTourId;
    public final LocationItem mHomeLocation;
    public final LocationItem mTourStartLocation;
    public final LocationItem mTourEndLocation;
    /**
     * Milliseconds since the epoch, as consumed by new DateTime(long) and the formatter's print.
     */
    public long mApproachDeparture;
    public ArrayList<ApiTrip> mApproachTrainTrips;
    /**
     * Index into mApproachTrainTrips; valid values run from 0 to size minus 1, and -1 marks that
     * nothing is selected.
     */
    public int mSelectedApproachTrip = -1;
    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public long mReturnDeparture;
    public ArrayList<ApiTrip> mReturnTrainTrips;
    public int mSelectedReturnTrip = -1;
    public boolean mDelayNotificationOn;

    /**
     * Leaves both trip lists null, both selections at -1 and the return departure at 0; it only
     * logs the end location and the formatted departure.
     */
    public TourPlan(long tourId, LocationItem homeLocation, LocationItem tourStartLocation, LocationItem tourEndLocation, long approachDeparture, boolean delayNotificationOn) {
        mTourId = tourId;
        mHomeLocation = homeLocation;
        mTourStartLocation = tourStartLocation;
        Timber.d("tour end location: %s", tourEndLocation);
        mTourEndLocation = tourEndLocation;
        mApproachDeparture = approachDeparture;
        Timber.d("mApproachDeparture=%s", DateUtils.monthTimeFormatter.print(mApproachDeparture));
        mDelayNotificationOn = delayNotificationOn;
    }

    /**
     * Reads in the same order writeToParcel writes; createTypedArrayList returns null when a null
     * list was written, so unset trip lists survive as null.
     */
    protected TourPlan(Parcel in) {
        mTourId = in.readLong();
        mHomeLocation = in.readParcelable(LocationItem.class.getClassLoader());
        mTourStartLocation = in.readParcelable(LocationItem.class.getClassLoader());
        mTourEndLocation = in.readParcelable(LocationItem.class.getClassLoader());
        mApproachDeparture = in.readLong();
        mApproachTrainTrips = in.createTypedArrayList(ApiTrip.CREATOR);
        mSelectedApproachTrip = in.readInt();
        mReturnDeparture = in.readLong();
        mReturnTrainTrips = in.createTypedArrayList(ApiTrip.CREATOR);
        mSelectedReturnTrip = in.readInt();
        mDelayNotificationOn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTourId);
        dest.writeParcelable(mHomeLocation, flags);
        dest.writeParcelable(mTourStartLocation, flags);
        dest.writeParcelable(mTourEndLocation, flags);
        dest.writeLong(mApproachDeparture);
        dest.writeTypedList(mApproachTrainTrips);
        dest.writeInt(mSelectedApproachTrip);
        dest.writeLong(mReturnDeparture);
        dest.writeTypedList(mReturnTrainTrips);
        dest.writeInt(mSelectedReturnTrip);
        dest.writeByte((byte) (mDelayNotificationOn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TourPlan{" +
                "mTourId=" + mTourId +
                ", mHomeLocation=" + mHomeLocation +
                ", mTourStartLocation=" + mTourStartLocation +
                ", mTourEndLocation=" + mTourEndLocation +
                ", mApproachDeparture=" + DateUtils.monthTimeFormatter.print(mApproachDeparture) +
                ", mApproachTrainTrips=" + mApproachTrainTrips +
                ", mSelectedApproachTrip=" + mSelectedApproachTrip +
                ", mReturnDeparture=" + DateUtils.monthTimeFormatter.print(mReturnDeparture) +
                ", mReturnTrainTrips=" + mReturnTrainTrips +
                ", mSelectedReturnTrip=" + mSelectedReturnTrip +
                ", mDelayNotificationOn=" + mDelayNotificationOn +
                '}';
    }

    /**
     * Takes the last leg of the selected approach trip, parses its destination time with
     * DateUtils.timeFormatter and moves only hour and minute onto the departure's day, keeping its
     * seconds and millis. For example, a departure at 07:30 whose last leg arrives at 10:15 yields
     * 10:15 on that day.
     */
    public long getPlannedArrivalTime() {
        try {
            if (mSelectedApproachTrip >= 0) {
                ApiTrip plan = mApproachTrainTrips.get(mSelectedApproachTrip);
                ArrayList<Leg> legList = plan.legList.leg;
                Leg leg = legList.get(legList.size() - 1);
                DateTime arrivalTime = DateUtils.timeFormatter.parseDateTime(leg.destination.time);
                return new DateTime(mApproachDeparture).withHourOfDay(arrivalTime.getHourOfDay()).withMinuteOfHour(arrivalTime.getMinuteOfHour()).getMillis();
            }
        } catch (Exception e) {
            Timber.d("Failed to read arrival time: %s", e.getMessage());
            e.printStackTrace();
        }
        // Used when nothing is selected or reading failed: 09:00 on the day of mApproachDeparture.
        return new DateTime(mApproachDeparture).withHourOfDay(9).withMinuteOfHour(0).getMillis();
    }

    public TripSummaryItem getSelectedApproachTrip() {
        // Guards null, empty and out-of-range selections, returning null for all three. Otherwise
        // it builds a fresh TripSummaryItem on each call, passing null and 0 as its first two
        // arguments.
        if (mApproachTrainTrips != null && mApproachTrainTrips.size() > 0 && (mSelectedApproachTrip > -1 && mSelectedApproachTrip < mApproachTrainTrips.size())) {
            return new TripSummaryItem(null, 0, mApproachTrainTrips.get(mSelectedApproachTrip));
        }
        return null;
    }

    public TripSummaryItem getSelectedReturnTrip() {
        // Same checks and result as the approach getter, applied to the return list and its
        // selection.
        if (mReturnTrainTrips != null && mReturnTrainTrips.size() > 0 && (mSelectedReturnTrip > -1 && mSelectedReturnTrip < mReturnTrainTrips.size())) {
            return new TripSummaryItem(null, 0, mReturnTrainTrips.get(mSelectedReturnTrip));
        }
        return null;
    }

    public boolean isActive() {
        // Compares only ids: the plan counts as active when the provider's next planned tour has
        // the same id as mTourId.
        ActiveTourItem nextPlannedTour = TourProvider.getInstance().getNextPlannedTour();
        if (nextPlannedTour != null && nextPlannedTour.mId == this.mTourId) {
            return true;
        }
        return false;
    }
}
