/*
 * Builds one selectable list row that summarises a trip, from either a stored Trip or an ApiTrip.
 * Both constructors take the start and end times and delays from the first and last legs that are
 * not of type UNKNOWN. They then build a duration-and-changes label, a list of leg items weighted
 * by their share of the trip time, and a TripDetailItem. The Trip path converts its data to an
 * ApiTrip, so both paths share one weighting routine. A click toggles selection and reports this
 * row's index to the listener.
 */
package com.welletix.ausflug.presenter.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.VBBParsingUtil;
import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import timber.log.Timber;

public class TripSummaryItem extends MVPRecyclerItem implements Parcelable {

    @MVPIncludeToState
    public ObservableBoolean mIsSelected = new ObservableBoolean();
    /**
     * Position of this row in the list, sent to the listener on click; it stays -1 unless the
     * ApiTrip constructor sets it.
     */
    private int mIndexInList = -1;

    @MVPIncludeToState
    private ApiTrip mApiTrip;
    @MVPIncludeToState
    public ObservableString mTripSummary = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mOriginTime = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mDestTime = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mOriginDelayTime = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mDestDelayTime = new ObservableString("");
    @MVPIncludeToState
    public final ObservableBoolean mIsExpanded = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableArrayList<TripSummaryTripLegItem> mLegItems = new ObservableArrayList<>();

    @MVPIncludeToState
    public TripDetailItem mTripDetailItem;

    private OnSelectTripListener mOnSelectTripListener;
    /**
     * Epoch millis of the last counted leg's arrival; 0 means not set, which the duration
     * calculation treats as unknown.
     */
    private long mDestinationDateTime;
    /**
     * Epoch millis of the first counted leg's departure; 0 means not set.
     */
    private long mStartDateTime;

    /**
     * Set from outside after construction; getLinearLayoutManager returns null until it is set.
     */
    public Context mContext;

    public TripSummaryItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later value.
     */
    protected TripSummaryItem(Parcel in) {
        super();

        mIsSelected = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mIndexInList = in.readInt();
        mApiTrip = in.readParcelable(ApiTrip.class.getClassLoader());
        mTripSummary = in.readParcelable(ObservableString.class.getClassLoader());
        mOriginTime = in.readParcelable(ObservableString.class.getClassLoader());
        mDestTime = in.readParcelable(ObservableString.class.getClassLoader());
        mOriginDelayTime = in.readParcelable(ObservableString.class.getClassLoader());
        mDestDelayTime = in.readParcelable(ObservableString.class.getClassLoader());
        mStartDateTime = in.readLong();
        mDestinationDateTime = in.readLong();
    }

    public static final Creator<TripSummaryItem> CREATOR = new Creator<TripSummaryItem>() {
        @Override
        public TripSummaryItem createFromParcel(Parcel in) {
            return new TripSummaryItem(in);
        }

        @Override
        public TripSummaryItem[] newArray(int size) {
            return new TripSummaryItem[size];
        }
    };

    /**
     * With a null trip, the row keeps its empty strings, has no legs and has no detail item.
     */
    public TripSummaryItem(Trip trip) {
        mLegItems.clear();

        if (trip != null) {
            // trip start & end time
            if (trip.getLegs() != null && trip.getLegs().size() > 0) {
                // get trip start time
                for (int i = 0; i < trip.getLegs().size(); i++) {
                    TripLeg leg = trip.getLegs().get(i);
                    // do not count in walking time
                    if (TransportationType.getTransportationType(trip, leg) != TransportationType.UNKNOWN) {
                        // The first counted leg wins because of the break, so a leading walk does
                        // not move the shown start time.
                        mStartDateTime = leg.getOrigin().getDateTime();

                        mOriginTime.set(DateUtils.timeFormatterWithCorrectTimeZone.print(mStartDateTime));
                        // A delay is shown as "+ n" only when it is positive; zero or negative
                        // delays give an empty string.
                        mOriginDelayTime.set(leg.getOrigin().getDelay() > 0 ? ("+ " + leg.getOrigin().getDelay()) : "");
                        break;
                    }
                }

                // get trip end time
                for (int i = trip.getLegs().size() - 1; i >= 0; i--) {
                    TripLeg leg = trip.getLegs().get(i);
                    // do not count in walking time
                    if (TransportationType.getTransportationType(trip, leg) != TransportationType.UNKNOWN) {
                        // Scans backwards, so the last counted leg supplies the arrival and a
                        // trailing walk is ignored.
                        mDestinationDateTime = leg.getDestination().getDateTime();

                        mDestTime.set(DateUtils.timeFormatterWithCorrectTimeZone.print(mDestinationDateTime));
                        mDestDelayTime.set(leg.getDestination().getDelay() > 0 ? ("+ " + leg.getDestination().getDelay()) : "");
                        break;
                    }
                }
            }
            // trip summary
            mTripSummary.set(getTripSummary(trip));

            // trip legs
            updateTripLegs(trip);

            // trip details
            mTripDetailItem = new TripDetailItem(trip, mStartDateTime);
        }
    }

    /**
     * Only this constructor stores a listener, so onItemClick needs a row built this way. It
     * expects the leg list to have at least one entry, because it reads the first and last legs
     * directly.
     */
    public TripSummaryItem(OnSelectTripListener onSelectTripListener, int index, ApiTrip trip) {
        mOnSelectTripListener = onSelectTripListener;
        mIndexInList = index;

        mLegItems.clear();
        mApiTrip = trip;

        DateTime globalDate = null;

        if (!TextUtils.isEmpty(mApiTrip.legList.leg.get(0).origin.time)) {
            for (int i = 0; i < mApiTrip.legList.leg.size(); i++) {
                Leg leg = mApiTrip.legList.leg.get(i);
                // do not count in walking time
                if (TransportationType.getTransportationType(mApiTrip, leg) != TransportationType.UNKNOWN) {
                    mOriginDelayTime.set(leg.getOriginDelay());
                    // The time string is parsed first and its millis are then used as an offset
                    // added to the parsed date, giving a full timestamp.
                    mStartDateTime = DateUtils.timeFormatterWithSecondsWithUTC.parseDateTime(mApiTrip.legList.leg.get(i).origin.time).getMillis();

                    // use the start date of the first leg
                    if (mApiTrip.legList.leg.get(0).origin.date != null) {
                        // The date always comes from leg 0, even when the counted leg is a later
                        // one. It is also kept as globalDate, the last fallback for the arrival
                        // date.
                        DateTime dateTime = DateUtils.dateFormatter.parseDateTime(mApiTrip.legList.leg.get(0).origin.date);
                        if (dateTime != null) {
                            mStartDateTime = dateTime.plus(mStartDateTime).getMillis();
                            globalDate = dateTime;
                        }
                    }

                    break;
                }
            }

            mOriginTime.set(DateUtils.timeFormatterWithCorrectTimeZone.print(mStartDateTime));
        }

        if (!TextUtils.isEmpty(mApiTrip.legList.leg.get(mApiTrip.legList.leg.size() - 1).destination.time)) {
            for (int i = mApiTrip.legList.leg.size() - 1; i >= 0; i--) {
                Leg leg = mApiTrip.legList.leg.get(i);
                // do not count in walking time
                if (TransportationType.getTransportationType(mApiTrip, leg) != TransportationType.UNKNOWN) {
                    mDestDelayTime.set(leg.getDestinationDelay());
                    mDestinationDateTime = DateUtils.timeFormatterWithSecondsWithUTC.parseDateTime(mApiTrip.legList.leg.get(i).destination.time).getMillis();

                    // The arrival date is chosen in order: the leg's own date, then its estimated
                    // date, then the trip start date. If none exists, the value stays a bare time
                    // offset.
                    if (mApiTrip.legList.leg.get(i).destination.date != null) {
                        DateTime dateTime = DateUtils.dateFormatter.parseDateTime(mApiTrip.legList.leg.get(i).destination.date);
                        if (dateTime != null) {
                            mDestinationDateTime = dateTime.plus(mDestinationDateTime).getMillis();
                        }
                    } else if (mApiTrip.legList.leg.get(i).destination.estimatedDate != null) {
                        DateTime dateTime = DateUtils.dateFormatter.parseDateTime(mApiTrip.legList.leg.get(i).destination.estimatedDate);
                        if (dateTime != null) {
                            mDestinationDateTime = dateTime.plus(mDestinationDateTime).getMillis();
                        }
                    } else if (globalDate != null) {
                        mDestinationDateTime = globalDate.plus(mDestinationDateTime).getMillis();
                    }

                    break;
                }
            }

            mDestTime.set(DateUtils.timeFormatterWithCorrectTimeZone.print(mDestinationDateTime));
        }

        mTripSummary.set(getTripSummary(trip));

        // If either end time is missing, the duration falls back to 1 ms. That is under one
        // minute, so updateTripLegs splits the weights equally.
        long duration = mStartDateTime > 0 && mDestinationDateTime > 0
                ? mDestinationDateTime - mStartDateTime : 1;

        updateTripLegs(mApiTrip, new Duration(duration));
        mTripDetailItem = new TripDetailItem(mApiTrip, mStartDateTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mIsSelected, flags);
        dest.writeInt(mIndexInList);

        dest.writeParcelable(mApiTrip, flags);
        dest.writeParcelable(mTripSummary, flags);
        dest.writeParcelable(mOriginTime, flags);
        dest.writeParcelable(mDestTime, flags);
        dest.writeParcelable(mOriginDelayTime, flags);
        dest.writeParcelable(mDestDelayTime, flags);

        dest.writeLong(mStartDateTime);
        dest.writeLong(mDestinationDateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDestinationTime() {
        return mDestinationDateTime;
    }

    public long getStartDateTime() {
        return mStartDateTime;
    }

    private void updateTripLegs(Trip trip) {
        // Converts the stored trip so that both constructors share the ApiTrip weighting routine.
        ApiTrip apiTrip = new ApiTrip(trip);

        long duration = mStartDateTime > 0 && mDestinationDateTime > 0
                ? mDestinationDateTime - mStartDateTime : 1;

        Timber.d("duration " + new Duration(duration).getStandardMinutes());

        updateTripLegs(apiTrip, new Duration(duration));
    }

    /**
     * Appends one item per leg, plus filler items for waiting gaps, to mLegItems. Each weight is a
     * fraction of totalDuration, used for proportional widths. A leg with a duration string uses
     * it directly. Otherwise the gap since the previous leg's arrival becomes an UNKNOWN filler
     * item, and the leg's own length comes from its origin and destination.
     */
    private void updateTripLegs(ApiTrip trip, Duration totalDuration) {
        ArrayList<Leg> legs = trip.legList.leg;
        // These hold the previous leg's arrival. They change only for legs that have no duration
        // string, so a gap is measured from the last such leg.
        DateTime destinationTimeOfLegBefore = null;
        DateTime destinationDateOfLegBefore = null;
        for (int i = 0; i < legs.size(); i++) {
            Leg leg = legs.get(i);
            TransportationType transportationType = TransportationType.getTransportationType(trip, leg);
            // A walk is dropped only at the very start or end; a walk between legs still gets an
            // item.
            if (TransportationType.UNKNOWN.equals(transportationType) && (i == 0 || i == legs.size() - 1)) {
                Timber.d("Ignoring Walk at beginning and end.");
            } else {
                Duration duration = null;
                if (!TextUtils.isEmpty(leg.duration)) {
                    duration = VBBParsingUtil.getDuration(leg.duration);
                } else {
                    DateTime originTime = TextUtils.isEmpty(leg.origin.time) ? null : DateUtils.timeFormatterWithSecondsWithUTC.parseDateTime(leg.origin.time);
                    DateTime originDate = TextUtils.isEmpty(leg.origin.date) ? null : DateUtils.dateFormatterWithUTCTimeZone.parseDateTime(leg.origin.date);
                    if (destinationDateOfLegBefore != null && originDate != null) {
                        // Gap example: an arrival at 10:00 and a next departure at 10:06 in a
                        // 60-minute trip give a filler weight of 6/60 = 0.1. This weight is not
                        // scaled by 0.8.
                        Duration durationBefore = new Duration(destinationDateOfLegBefore.plus(destinationTimeOfLegBefore != null ? destinationTimeOfLegBefore.getMillisOfDay() : 0L), originDate.plus(originTime != null ? originTime.getMillisOfDay() : 0L));
                        if (durationBefore.getStandardMinutes() > 0 && totalDuration.getStandardMinutes() > 0) {
                            mLegItems.add(new TripSummaryTripLegItem(TransportationType.UNKNOWN, "", (durationBefore.getStandardMinutes() * 1f) / totalDuration.getStandardMinutes(), ""));
                        }
                    } else if (destinationTimeOfLegBefore != null) {
                        // Without dates, the gap is measured between the two bare times.
                        Duration durationBefore = new Duration(destinationTimeOfLegBefore, originTime);
                        if (durationBefore.getStandardMinutes() > 0 && totalDuration.getStandardMinutes() > 0) {
                            mLegItems.add(new TripSummaryTripLegItem(TransportationType.UNKNOWN, "", (durationBefore.getStandardMinutes() * 1f) / totalDuration.getStandardMinutes(), ""));
                        }
                    }

                    destinationTimeOfLegBefore = TextUtils.isEmpty(leg.destination.time) ? null : DateUtils.timeFormatterWithSecondsWithUTC.parseDateTime(leg.destination.time);
                    destinationDateOfLegBefore = TextUtils.isEmpty(leg.destination.date) ? null : DateUtils.dateFormatterWithUTCTimeZone.parseDateTime(leg.destination.date);
                    // An arrival date that is not after the departure date is replaced by the
                    // departure date.
                    if (destinationDateOfLegBefore != null && !destinationDateOfLegBefore.isAfter(originDate)) {
                        destinationDateOfLegBefore = originDate;
                    }

                    if (originDate != null && destinationDateOfLegBefore != null) {
                        duration = new Duration(originDate.plus(originTime != null ? originTime.getMillis() : 0), destinationDateOfLegBefore.plus(destinationTimeOfLegBefore != null ? destinationTimeOfLegBefore.getMillis() : 0));
                    } else if (originTime != null && destinationTimeOfLegBefore != null) {
                        // arrival not after departure means the leg ends on the next day
                        duration = new Duration(originTime, !originTime.isBefore(destinationTimeOfLegBefore) ? destinationTimeOfLegBefore.plusDays(1) : destinationTimeOfLegBefore);
                    }
                }

                // Without a duration, or with a total under one minute, the legs share 0.8
                // equally. For example, 4 legs get 0.2 each.
                float weight = duration != null && totalDuration.getStandardMinutes() > 0 ? 0.8f * (duration.getStandardMinutes() * 1f) / totalDuration.getStandardMinutes() : 0.8f / legs.size();
                // A negative weight, which can come from inconsistent times, is replaced by a
                // small fixed 0.1 so the leg stays visible.
                if (weight < 0) {
                    Timber.d("weight < 0: " + weight + " for item " + leg.getName());
                    weight = 0.1f;
                }

                mLegItems.add(new TripSummaryTripLegItem(transportationType, leg.getName(), weight, leg.category));
            }
        }
    }

    /**
     * Builds the label from the trip's duration and the number of changes. A leg counts as a ride
     * only when it has both a product category code and a product name. Changes are rides minus
     * one: three rides give ", 2 Umstiege", one ride adds nothing, and zero rides give -1, which
     * is also skipped.
     */
    private String getTripSummary(Trip trip) {
        int jny = 0;

        StringBuilder labelBuilder = new StringBuilder();

        Timber.d("Duration: " + trip.getDurationInMillis() + " millis, " + (trip.getDurationInMillis() / 60000L) + " min, label: " + DateUtils.getPrettyPrintDuration(trip.getDurationInMillis()));
        labelBuilder.append("Dauer: ");
        labelBuilder.append(DateUtils.getPrettyPrintDuration(trip.getDurationInMillis()));

        for (TripLeg leg : trip.getLegs()) {
            if (!TextUtils.isEmpty(leg.getProductCatCode()) && !TextUtils.isEmpty(leg.getProductName())) {
                jny++;
            }
        }

        jny--;

        if (jny > 0) {
            labelBuilder.append(", ");
            labelBuilder.append(jny);
            labelBuilder.append(jny > 1 ? " Umstiege" : " Umstieg");

        }
        return labelBuilder.toString();
    }

    private String getTripSummary(ApiTrip trip) {
        // Minutes are shown as hours and two-digit minutes; for example, 125 minutes gives "Dauer:
        // 2:05h".
        Duration duration = VBBParsingUtil.getDuration(trip.duration);
        long minutes = duration.getStandardMinutes();

        long minDisplay = minutes % 60;
        String label = "Dauer: " + (minutes / 60) + ":" + (minDisplay < 10 ? "0" + minDisplay : minDisplay) + "h";

        int jnyCounter = 0;

        for (Leg leg : trip.legList.leg) {
            // Only legs of type "JNY" count as rides; the number of changes is again that count
            // minus one.
            if (leg.type.equals("JNY")) {
                jnyCounter++;
            }
        }

        jnyCounter--;

        if (jnyCounter > 0) {
            label += ", " + jnyCounter + (jnyCounter > 1 ? " Umstiege" : " Umstieg");
        }

        return label;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // Horizontal and not reversed, so the leg items read left to right in trip order.
        return mContext != null ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) : null;
    }

    @Override
    public int getItemId() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_trip;
    }

    public void onItemClick() {
        // The listener is told before the observable flips. Selecting sends this row's index, and
        // deselecting sends -1.
        boolean isSelected = !mIsSelected.get();
        mOnSelectTripListener.setSelectedTrip(isSelected ? mIndexInList : -1, isSelected);
        mIsSelected.set(isSelected);
    }

    @Override
    public String toString() {
        return "TripSummaryItem{" +
                "mTripSummary=" + mTripSummary.get() +
                '}';
    }

    public interface OnSelectTripListener {
        void setSelectedTrip(int index, boolean isSelected);
    }
}
