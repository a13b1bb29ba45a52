package com.welletix.ausflug.presenter.model;

import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.PlannedTourClickEvents;
import com.welletix.ausflug.utils.DateUtils;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;
import de.appsfactory.mvplib.util.ObservableString;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class represent an item shows in 'MyTour' list.
 */
public class MyTourItem extends TourItem {
    /**
     * Text and icon visibilities are set once in the constructor, depending on whether the tour is
     * taken or planned.
     */
    public final ObservableString mDateLabel = new ObservableString();
    public final ObservableInt mWeatherIconVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt mRemoveIconVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt mEditIconVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt mFeedbackIconVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt mFavoriteIconVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Set only for planned tours. Taken tours keep false.
     */
    public final ObservableBoolean mDownloadRequired = new ObservableBoolean(false);

    private final MVPEventEmitter<PlannedTourClickEvents> mEventEmitter = new MVPEventEmitter<PlannedTourClickEvents>() {
        // nothing to do here
    };

    /**
     * Constructor will accept the given TourOverviewItem and setup this
     * tour either as not taken (planned tours) or taken (taken tours).
     *
     * @param tour the given tour item we wrap here
     * @param take by flagging this as a taken tour, we adjust ui setup of tour represented
     */
    public MyTourItem(TourOverviewItem tour, boolean take) {
        super(tour);

        if (take) {
            // assume taken tour item
            String day = new SimpleDateFormat("EE", Locale.getDefault()).format(tour.getTourTakenAt());
            String date = DateFormat.getDateFormat(DBRegioApp.getContext()).format(tour.getTourTakenAt());
            mDateLabel.set(day + ", " + date);
            // hide weather
            mWeatherIconVisibility.set(View.GONE);
            // hide delete button
            mRemoveIconVisibility.set(View.GONE);
            // hide edit button
            mEditIconVisibility.set(View.GONE);
            mFeedbackIconVisibility.set(View.VISIBLE);
            mFavoriteIconVisibility.set(View.VISIBLE);
        } else {

            // assume planned tour item
            String withExtraText = "";
            // Adds the "today" text plus ", " when the planned day is the current day.
            if (DateUtils.sameDay(tour.getTourPlannedFor(), System.currentTimeMillis())) {
                withExtraText += DBRegioApp.getStringFromRes(R.string.my_tours_today) + ", ";
            } else if (DateUtils.sameDay(tour.getTourPlannedFor(), System.currentTimeMillis() + 86400000L)) {
                withExtraText += DBRegioApp.getStringFromRes(R.string.my_tours_tomorrow) + ", ";
            }

            // Queries the database while the item is built. A stored active tour with a
            // user-chosen train trip shows its planned start date and time; otherwise only the
            // planned day is shown.
            ActiveTourItem activeTour = TourProvider.getInstance().getActiveTourFromDB(tour.getId());
            if (activeTour != null && activeTour.hasUserSelectedTrainTripForApproach()) {
                withExtraText += DateUtils.monthTimeFormatter.print(activeTour.mPlannedStartDateTime);
            } else {
                withExtraText += DateUtils.dayFormatter.print(tour.getTourPlannedFor());
            }
            mDateLabel.set(withExtraText);
            // show weather
            mWeatherIconVisibility.set(View.VISIBLE);
            // show delete button
            mRemoveIconVisibility.set(View.VISIBLE);
            // show edit button
            mEditIconVisibility.set(View.VISIBLE);
            mFeedbackIconVisibility.set(View.GONE);
            mFavoriteIconVisibility.set(View.GONE);
            // download needed when no offline data is available
            mDownloadRequired.set(!TourProvider.getInstance().isOfflineDataAvailable(mTour.getId()));
        }
    }

    /**
     * Passes the id of the wrapped tour to the event listeners.
     */
    public void onClickDownload() {
        mEventEmitter.getEvents().startDownload(mTour.getId());
    }
}
