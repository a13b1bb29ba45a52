/*
 * Turns one trip, taken either from the network API or from persistence, into display data for a
 * trip detail screen: a date headline and an observable list of leg rows. Each constructor formats
 * the date, keeps the trip's ctxRecon and location type, and wraps each leg that has a product in
 * a TripDetailsTripLegItem. It then calls updateTransferLabels, which reads the formatted times
 * back from neighbouring rows to give every row a transfer label. Parceling carries only the date
 * and ctxRecon.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.LocationType;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * model class to manipulate data for displaying
 */

public class TripDetailItem implements Parcelable {

    /**
     * Leg rows in trip order. Transfer labels are computed from adjacent entries, so the order of
     * this list matters.
     */
    @MVPIncludeToState
    public ObservableArrayList<TripDetailsTripLegItem> mLegItems = new ObservableArrayList<TripDetailsTripLegItem>();
    @MVPIncludeToState
    public ObservableString mDate = new ObservableString("");
    private String mCtxRecon;
    private LocationType mLocationType;

    public TripDetailItem() {
    }

    /**
     * transform api classes to model format
     *
     * @param trip api trip
     */
    public TripDetailItem(ApiTrip trip, long day) {
        // The headline is the weekday abbreviation in the device locale, then ", ", then the day
        // as printed by dateGerFormatter. Both calls read day as a millisecond instant.
        mDate.set(new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(day)) + ", " + DateUtils.dateGerFormatter.print(day));
        for (int i = 0; i < trip.legList.leg.size(); i++) {
            mCtxRecon = trip.ctxRecon;
            mLocationType = trip.getLocationType();
            Leg leg = trip.legList.leg.get(i);
            // Legs without a product get no row, so mLegItems can be shorter than the API leg
            // list.
            if (leg.product != null) {
                mLegItems.add(new TripDetailsTripLegItem(leg, trip.getLocationType()));
            }
        }
        //calculate transfer labels
        updateTransferLabels();
    }

    /**
     * transform persisted trip classes to model format
     *
     * @param trip persisted trip
     */
    public TripDetailItem(Trip trip, long day) {
        mDate.set(new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(day)) + ", " + DateUtils.dateGerFormatter.print(day));
        // A null trip or a null leg list leaves only the date set, with an empty leg list and no
        // transfer labels.
        if (trip != null && trip.getLegs() != null) {
            mCtxRecon = trip.getCtxRecon();
            mLocationType = trip.getLocationTypeAsType();
            for (int i = 0; i < trip.getLegs().size(); i++) {
                TripLeg leg = trip.getLegs().get(i);
                // Only persisted legs with both a product category code and a product name become
                // rows.
                if (!TextUtils.isEmpty(leg.getProductCatCode()) && !TextUtils.isEmpty(leg.getProductName())) {
                    // The stored location type string must match a LocationType constant name
                    // exactly, because enum valueOf throws on any other value.
                    mLegItems.add(new TripDetailsTripLegItem(leg, LocationType.valueOf(trip.getLocationType())));
                }
            }
            //calculate transfer labels
            updateTransferLabels();
        }
    }

    protected TripDetailItem(Parcel in) {
        // Reads in the same order that writeToParcel writes: the date, then ctxRecon. Leg rows and
        // location type are not in the parcel, so a restored item starts with an empty list and a
        // null location type.
        mDate = in.readParcelable(ObservableString.class.getClassLoader());
        mCtxRecon = in.readString();
        mLegItems = new ObservableArrayList<>();
    }

    public static final Creator<TripDetailItem> CREATOR = new Creator<TripDetailItem>() {
        @Override
        public TripDetailItem createFromParcel(Parcel in) {
            return new TripDetailItem(in);
        }

        @Override
        public TripDetailItem[] newArray(int size) {
            return new TripDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mDate, i);
        parcel.writeString(mCtxRecon);
    }

    /**
     * This method will save transfer times between train legs
     */
    private void updateTransferLabels() {
        // Pairs each row's arrival time with the next row's departure time to get the waiting time
        // at that stop.
        for (int i = 0; i < mLegItems.size(); i++) {
            String transfer = "";
            // Only rows before the last get a computed label. The last row always gets "", so its
            // transfer view is hidden.
            if (i < mLegItems.size() - 1) {
                String destinationText = mLegItems.get(i).mDestinationTime.get();
                String originText = mLegItems.get(i + 1).mOriginTime.get();
                // An empty time string, such as a persisted leg with no timestamp, skips the
                // calculation and leaves the label empty.
                DateTime destinationTime = TextUtils.isEmpty(destinationText) ? null : DateUtils.timeFormatterNoSeconds.parseDateTime(destinationText);
                DateTime originTime = TextUtils.isEmpty(originText) ? null : DateUtils.timeFormatterNoSeconds.parseDateTime(originText);
                if (destinationTime != null && originTime != null) {
                    // The parsed times carry no date, so an arrival later than the next departure
                    // is treated as crossing midnight. For example, arriving 23:50 and leaving
                    // 00:10 moves the arrival back one day, which gives a 20-minute gap of
                    // 1,200,000 ms.
                    if (destinationTime.isAfter(originTime)) {
                        destinationTime = destinationTime.minusDays(1);
                    }
                    transfer = DateUtils.printDifference(originTime.getMillis() - destinationTime.getMillis(), true) + " Umstiegszeit";
                }
            }
            // setTransferLabel also shows or hides the row's transfer view depending on whether
            // the label is empty.
            mLegItems.get(i).setTransferLabel(transfer);
        }
    }

    public String getCtxRecon() {
        return mCtxRecon;
    }

    public LocationType getLocationType() {
        return mLocationType;
    }

    @Override
    public String toString() {
        return "TripDetailItem{" +
                ", mDate=" + mDate.get() +
                ", mLegItems=" + mLegItems +
                '}';
    }
}
