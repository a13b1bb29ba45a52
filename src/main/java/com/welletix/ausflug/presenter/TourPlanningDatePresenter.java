/*
 * Lets the user pick a departure day for one leg of a tour on a Caldroid calendar and reports the
 * choice through TourPlanningEvents. setTour stores the tour and the planning mode, then loads the
 * TourPlan in the background, and only the success callback calls updateViews. updateViews builds
 * the calendar, bounds the pickable range by mode, marks days that already hold planned tours and
 * installs the day-tap listener. A tapped day is checked first for another planned tour and then
 * for closed POIs, and each hit opens a dialog whose choices come back through onChooseAnotherDate
 * or onProceedPlanning. The selected time, month and year are kept in saved state, so a recreated
 * presenter restores its selection.
 */
package com.welletix.ausflug.presenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.DialogTourplanningBinding;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.PoiUtils;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.TourPlanningEvents;
import com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.views.MyCaldroidFragment;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.events.SetTourPlanEvent;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

public class TourPlanningDatePresenter extends ABasePresenter implements SetTourPlanEvent {

    /**
     * Key handed to doInBackground for the tour-plan load.
     */
    private static final int TOUR_PLAN_LOADER_ID = 10101;

    /**
     * Starts visible; updateViews only hides it, when no POI of the tour is closed on any holiday,
     * and nothing sets it back to VISIBLE.
     */
    public final ObservableInt mHolidayHintVisibility = new ObservableInt(View.VISIBLE);
    public TourPlanningStartActivity.TourPlanningMode mTourPlanningMode;
    public TourPlan mTourPlan;
    /**
     * Millis of the selected departure, or 0 or less when nothing is selected.
     */
    @MVPIncludeToState
    public long mLastSelectedDate;
    @MVPIncludeToState
    public TourDetailItem mTourDetailItem;

    /**
     * One drawable is shared by every day that already holds a planned tour.
     */
    private final Drawable mRedDotDrawable = DBRegioApp.getDrawableFromRes(R.drawable.calendar_red_dot);
    private final MVPEventEmitter<TourPlanningEvents> mEventHandler = new MVPEventEmitter<TourPlanningEvents>(){};
    /**
     * Starts empty so the size check in the tap listener works even before any POI check has run.
     */
    private ArrayList<TourPoiItem> mClosedPOIs = new ArrayList<>();
    private TourOverviewItem mOtherTourPlannedAlready = null;
    /**
     * Planned tours keyed by day; null until updateViews fills it, which happens before the tap
     * listener is installed.
     */
    private Map<Date, TourOverviewItem> mAlreadyPlannedTours;
    private AlertDialog mAlertDialog;
    private CaldroidFragment mCaldroidFragment;
    @MVPIncludeToState
    private int mCurrentMonth;
    @MVPIncludeToState
    private int mCurrentYear;

    @Override
    public void setTour(TourDetailItem tourDetailItem, TourPlanningStartActivity.TourPlanningMode tourPlanningMode) {
        mTourDetailItem = tourDetailItem;
        mTourPlanningMode = tourPlanningMode;

        // The calendar is built only after the plan arrives; on error it is only logged and no
        // calendar is shown.
        doInBackground(TOUR_PLAN_LOADER_ID,
                () -> TourProvider.getInstance().getTourPlan(tourDetailItem.getId()))
                .addOnSuccess(result -> {
                    mTourPlan = result;
                    updateViews();
                })
                .addOnError(e -> Timber.e("Could not load TourPlan from database.\n%s", e.getMessage()))
                .execute();
    }

    private void updateViews() {

        // Without a tour there is nothing to bound or check, so the calendar is not built.
        if (mTourDetailItem == null) {
            return;
        }
        boolean showHolidayHint = false;
        if (mTourDetailItem.getPois() != null) {
            for (TourPoiItem poiItem : mTourDetailItem.getPois()) {
                if (PoiProvider.getInstance().closedOnAnyHoliday(poiItem.getId())) {
                    showHolidayHint = true;
                    break;
                }
            }
        }
        // If any single POI closes on some holiday, the hint keeps its initial visible state.
        if (!showHolidayHint) {
            mHolidayHintVisibility.set(View.GONE);
        }
        mCaldroidFragment = new MyCaldroidFragment();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is 0-based while Caldroid expects 1 to 12, so March (2) is passed as 3.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        args.putInt(CaldroidFragment.START_DAY_OF_WEEK, CaldroidFragment.MONDAY);
        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.Caldroid);
        args.putBoolean(CaldroidFragment.ENABLE_CLICK_ON_DISABLED_DATES, false);
        mCaldroidFragment.setArguments(args);

        FragmentTransaction t = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        t.replace(R.id.tour_planning_date_frame_layout, mCaldroidFragment);
        // commitNow attaches the fragment right away, before the setters and refreshView below act
        // on it.
        t.commitNow();

        DateTime now = new DateTime();
        long minDate = 0;
        long maxDate = 0;
        // Approach must leave at the latest the tour duration before the planned return: return on
        // the 10th at 09:00 with a 2-day tour gives a maximum of the 8th at 09:00. Return must
        // leave at the earliest one tour duration after the planned approach, or after today's
        // start if no approach is set.
        switch (mTourPlanningMode) {
            case Approach:
                if (mTourPlan.mReturnDeparture != 0) {
                    maxDate = mTourPlan.mReturnDeparture - mTourDetailItem.getDurationInMillis();
                }
                minDate = now.withTimeAtStartOfDay().getMillis();
                // A planned date is used only when no selection came back from saved state.
                if (mLastSelectedDate <= 0 && mTourPlan.mApproachDeparture != 0) {
                    mLastSelectedDate = mTourPlan.mApproachDeparture;
                }
                break;
            case Return:
                if (mTourPlan.mApproachDeparture != 0) {
                    minDate = mTourPlan.mApproachDeparture + mTourDetailItem.getDurationInMillis();
                } else {
                    minDate = now.withTimeAtStartOfDay().getMillis() + mTourDetailItem.getDurationInMillis();
                }
                if (mLastSelectedDate <= 0 && mTourPlan.mReturnDeparture != 0) {
                    mLastSelectedDate = mTourPlan.mReturnDeparture;
                }
                break;
            default:
                minDate = now.withTimeAtStartOfDay().getMillis();
                break;
        }

        Date minD = new DateTime(minDate).toDate();
        mCaldroidFragment.setMinDate(minD);

        // A maxDate of 0 means no upper bound; it is set only in Approach mode when a return is
        // already planned.
        if (maxDate != 0) {
            Date maxD = new DateTime(maxDate).toDate();
            mCaldroidFragment.setMaxDate(maxD);
        }

        mCaldroidFragment.setThemeResource(R.style.Caldroid);
        updateToday();

        if (mCurrentMonth == 0 && mCurrentYear == 0) {
            mCurrentMonth = now.getMonthOfYear();
            mCurrentYear = now.getYear();
        }

        // Loads planned tours from one year before now onward, for both the red dots and the
        // conflict check.
        long serverTimeOfTheLastYear = new DateTime(System.currentTimeMillis()).minusYears(1).getMillis();
        mAlreadyPlannedTours = TourProvider.getInstance().getPlannedTours(serverTimeOfTheLastYear, false);
        markPlannedTourDays(mAlreadyPlannedTours);

        mCaldroidFragment.setCaldroidListener(new CaldroidListener() {

            @Override
            public void onChangeMonth(final int month, final int year) {
                super.onChangeMonth(month, year);
                mCurrentMonth = month;
                mCurrentYear = year;
                Timber.d("Changed to %d . %d", mCurrentMonth, mCurrentYear);
            }

            @Override
            public void onSelectDate(Date date, View view) {
                DateTime departure = new DateTime(date);
                // Keeps the tapped calendar day but sets the time to 09:00; seconds and
                // milliseconds still come from the current time.
                departure = DateTime.now()
                        .withYear(departure.getYear())
                        .withMonthOfYear(departure.getMonthOfYear())
                        .withDayOfMonth(departure.getDayOfMonth())
                        .withHourOfDay(9).withMinuteOfHour(0);
                Timber.d("departure = %s", DateUtils.monthTimeFormatter.print(departure.getMillis()));
                if (DateUtils.isPastDay(departure.getMillis())) {
                    return;
                }

                mOtherTourPlannedAlready = null;
                // If several keys fall on that day, the last one found in iteration order wins.
                for (Date plannedDate : mAlreadyPlannedTours.keySet()) {
                    if (DateUtils.sameDay(plannedDate.getTime(), departure.getMillis())) {
                        mOtherTourPlannedAlready = mAlreadyPlannedTours.get(plannedDate);
                    }
                }
                // The same tour on that day does not count as a conflict.
                if (mOtherTourPlannedAlready != null && mTourDetailItem.getId() == mOtherTourPlannedAlready.getId()) {
                    mOtherTourPlannedAlready = null;
                }
                TourDetailItem tour = TourProvider.getInstance().getTourFromDB(mTourDetailItem.getId());
                if (tour != null) {
                    // If the tour is not found in the database, mClosedPOIs keeps its previous
                    // contents.
                    mClosedPOIs = PoiUtils.checkPoiOpeningHours(departure, tour.getPois());
                }
                // A planned-tour conflict takes priority over closed POIs; only a day with neither
                // is selected at once.
                if (mOtherTourPlannedAlready != null) {
                    openAlertDialog(departure, false);
                } else if (mClosedPOIs.size() > 0) {
                    openAlertDialog(departure, true);
                } else {
                    setSelectedDate(departure.getMillis());
                }
            }
        });

        // Re-applies a restored or prefilled selection so it is drawn and reported again.
        if (mLastSelectedDate > 0) {
            setSelectedDate(mLastSelectedDate);
        }
        mCaldroidFragment.refreshView();
    }

    /**
     * Clears the styling of the previous selection, then selects departure, or deselects when it
     * is 0 or less, and emits onDateSelected or onDeSelectDate.
     */
    private void setSelectedDate(long departure) {
        Timber.d("departure = %s", DateUtils.monthTimeFormatter.print(departure));
        if (mLastSelectedDate != 0) {
            mCaldroidFragment.clearBackgroundDrawableForDate(new Date(mLastSelectedDate));
            mCaldroidFragment.clearSelectedDate(new Date(mLastSelectedDate));
            // Passes the month minus one (May, 5, becomes 4); the old day gets the default text
            // colour if it lies in the shown month and the light colour otherwise.
            mCaldroidFragment.setTextColorForDate(DateUtils.sameMonth(mCurrentMonth - 1, mCurrentYear, mLastSelectedDate)
                            ? R.color.default_text
                            : R.color.light_text,
                    new Date(mLastSelectedDate));
            // Clearing the old background may have removed a red dot, so all planned days are
            // marked again.
            markPlannedTourDays(mAlreadyPlannedTours);
        }
        if (departure <= 0 || mCaldroidFragment == null) {
            mLastSelectedDate = 0;
            mEventHandler.getEvents().onDeSelectDate();
        } else {
            mCaldroidFragment.setSelectedDate(new Date(departure));
            mLastSelectedDate = departure;
            mCaldroidFragment.setTextColorForDate(R.color.white, new Date(departure));
            mCaldroidFragment.setBackgroundDrawableForDate(DBRegioApp.getDrawableFromRes(R.drawable.calendar_selected), new Date(departure));
            mEventHandler.getEvents().onDateSelected(departure);
        }
        updateToday();
        mCaldroidFragment.refreshView();
    }

    private void updateToday() {
        // Today's text is accented only when today is not the selected day, so the selected day
        // keeps its white text.
        if (!DateUtils.sameDay(System.currentTimeMillis(), mLastSelectedDate)) {
            mCaldroidFragment.setTextColorForDate(R.color.colorAccent, new Date(System.currentTimeMillis()));
        }
    }

    /**
     * marks all dates where exist alrady planned tours with red dot
     */
    private void markPlannedTourDays(Map<Date, TourOverviewItem> exitstPlannedTours) {
        // A null or empty map leaves the calendar unchanged.
        if (exitstPlannedTours != null && exitstPlannedTours.size() > 0) {
            Timber.d("plannedTour size:  %s", exitstPlannedTours.size());
            Map<Date, Drawable> dates = new HashMap<>();

            for (Date date : exitstPlannedTours.keySet()) {
                dates.put(date, mRedDotDrawable);
            }
            mCaldroidFragment.setBackgroundDrawableForDates(dates);
        }
    }

    /**
     * closedPoisError picks which problem the dialog shows; the item gets the departure, both
     * problem values and this presenter.
     */
    private void openAlertDialog(DateTime departure, boolean closedPoisError) {
        if (getContext() == null) return;
        DialogTourplanningBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_tourplanning, null, false);
        DialogTourPlanningDateErrorItem dialogTourPlanningDateErrorItem = new DialogTourPlanningDateErrorItem(closedPoisError,
                departure,
                mClosedPOIs,
                mOtherTourPlannedAlready,
                this);
        binding.setPresenter(dialogTourPlanningDateErrorItem);
        // LinkMovementMethod makes link spans in the text clickable, and a transparent highlight
        // hides the tap highlight.
        binding.dialogSpannedTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dialogSpannedTextView.setHighlightColor(Color.TRANSPARENT);

        mAlertDialog = new AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .create();
        // Stops both animations whenever the dialog goes away, including the dismissals in onPause
        // and onDestroy.
        mAlertDialog.setOnDismissListener(dialog -> {
            binding.animationView.cancelAnimation();
            binding.animationViewDialog.cancelAnimation();
        });
        mAlertDialog.show();
    }

    /**
     * Dismisses the dialog and clears the selection; setSelectedDate(0) sends onDeSelectDate.
     */
    public void onChooseAnotherDate() {
        mAlertDialog.dismiss();
        Timber.d("choose another mDate");
        if (mCaldroidFragment != null) {
            setSelectedDate(0);
        }
    }

    /**
     * Runs the same decision as the tap listener with the values passed in. For example, a null
     * conflict with two closed POIs opens the closed-POI dialog next, and only when both are empty
     * is the day selected.
     */
    public void onProceedPlanning(DateTime departure, ArrayList<TourPoiItem> closedPOIs, TourOverviewItem otherTourPlannedAlready) {
        Timber.d("proceed planning");
        mAlertDialog.dismiss();
        mClosedPOIs = closedPOIs;
        mOtherTourPlannedAlready = otherTourPlannedAlready;
        if (mOtherTourPlannedAlready != null) {
            openAlertDialog(departure, false);
        } else if (mClosedPOIs.size() > 0) {
            openAlertDialog(departure, true);
        } else {
            setSelectedDate(departure.getMillis());
        }
    }

    @Override
    public void onPause() {
        // Any open dialog is dismissed before the presenter pauses.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Any open dialog is dismissed before the presenter is destroyed.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }
}
