/*
 * Drives a two-page tour planning flow in which page 0 picks a departure date and page 1 picks a
 * start location, mirroring both choices into header texts and button states bound to the views.
 * Picking a location calls onNextButtonClicked, which loads the stored plan in the background,
 * builds a new TourPlan with the selected date in the approach or return slot by mode, and hands
 * it to showSearchScreen. saveTourPlan instead merges the date into the stored plan, persists it,
 * reschedules alarms and geofences and finishes. setTour and setTourPlanningMode must run first,
 * because both paths dereference mTourItem and switch on the mode, and a switch on a null enum
 * throws NullPointerException; tab clicks need setFragmentViewPager to have set mPager.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.TourPlanningEvents;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.LocationType;
import com.welletix.ausflug.utils.events.SetTourPlanEvent;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil;
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;
import de.appsfactory.mvplib.util.ObservableString;

import org.joda.time.DateTime;

import timber.log.Timber;

public class TourPlanningStartPresenter
        extends AToolbarButtonPresenter
        implements TourPlanningEvents {

    /**
     * Task ids given to doInBackground: this one loads the plan before the search screen, the next
     * one saves it.
     */
    private static final int TOUR_PLAN_LOADER_ID = 100001;
    private static final int SAVE_TOUR_LOADER_ID = 110011;

    private ViewPager mPager;

    @MVPIncludeToState
    private ActiveTourItem mTourItem;
    @MVPIncludeToState
    private LocationItem mSelectedStartLocation;
    /**
     * Departure time in epoch milliseconds; 0 means no date chosen, and every check in this class
     * tests for greater than 0 or equal to 0.
     */
    @MVPIncludeToState
    private long selectedDate;
    /**
     * Null until setTourPlanningMode is called; decides whether the selected date fills the
     * approach or the return departure.
     */
    private TourPlanningStartActivity.TourPlanningMode mTourPlanningMode;

    /**
     * onResume uses it to push the current tour and mode to whoever listens for SetTourPlanEvent.
     */
    private final MVPEventEmitter<SetTourPlanEvent>
            setTourEventEmitter = new MVPEventEmitter<SetTourPlanEvent>() {};

    /**
     * Left header shows the date (weekday, then day) and the right one the start location;
     * updateHeader resets both to these resource strings when cleared.
     */
    public final ObservableString mHeaderLeft1stLine = new ObservableString(DBRegioApp.getStringFromRes(R.string.planning_date));
    public final ObservableString mHeaderLeft2ndLine = new ObservableString("");
    public final ObservableString mHeaderRight1stLine = new ObservableString(DBRegioApp.getStringFromRes(R.string.planning_start_location));
    public final ObservableString mHeaderRight2ndLine = new ObservableString("");

    /**
     * True while pager page 0 (date) is visible; gates the next button and onBackPressed.
     */
    @MVPIncludeToState
    public final ObservableBoolean mLeftTabShown = new ObservableBoolean(true);

    public final ObservableBoolean mNextButtonEnabled = new ObservableBoolean(false);

    /**
     * Order must match pager positions, since onPageSelected looks items up by index: 0 is date, 1
     * is location.
     */
    public final ObservableList<ViewPagerItem> mFragmentItems = new ObservableArrayList<>();
    private TourPlanningStartActions mTourPlanningStartActions;

    /**
     * True only while page 1 is shown, set from onPageSelected.
     */
    public MutableLiveData<Boolean> backButtonEnabled = new MutableLiveData<>(false);


    public TourPlanningStartPresenter(TourPlanningStartActions actions) {

        this.mTourPlanningStartActions = actions;

        // init items
        this.mFragmentItems.add(ViewPagerItem.TOUR_PLANNING_DATE);
        this.mFragmentItems.add(ViewPagerItem.TOUR_PLANNING_LOCATION);
    }

    public ActiveTourItem getTourItem() {return this.mTourItem; }

    /**
     * A null tour is ignored. A home location is fed through onSelectLocation, so it runs the same
     * path as a user pick, including onNextButtonClicked.
     */
    public void setTour(ActiveTourItem activeTourItem) {
        if (activeTourItem != null) {
            this.mTourItem = activeTourItem;
            TourProvider.getInstance().setActiveTour(mTourItem);

            if (mTourItem.mHomeLocation != null) {
                onSelectLocation(mTourItem.mHomeLocation);
            }

            updateHeader();
            updateButtons();
        }
    }

    public void saveTourPlan() {
        // Context is read before the background work so the success callback reuses it for alarms
        // and geofences.
        final Context context = getContext();
        trackSaveTour();
        doInBackground(SAVE_TOUR_LOADER_ID, () -> {
            final TourDetailItem tourDetail = TourProvider.getInstance().getTourDetail(mTourItem.getId());
            TourPlan tourPlan = TourProvider.getInstance().getTourPlan(mTourItem.getId());
            return new Pair<>(tourDetail, tourPlan);
        }).addOnSuccess(tourDetailItemTourPlanPair -> {
            TourDetailItem tourDetail = tourDetailItemTourPlanPair.first;
            TourPlan currentTourPlan = tourDetailItemTourPlanPair.second;
            // If either lookup returned null nothing is saved and the screen stays open; only an
            // error is logged.
            if(tourDetail != null && currentTourPlan != null) {

                LocationItem tourStartOrHome = new LocationItem(
                        tourDetail.getStartLocationName(),
                        new LatLng(tourDetail.getStartLocationLatitude(), tourDetail.getStartLocationLongitude()), tourDetail.getStartLocationAddition());

                // For a round trip the end is the very same LocationItem as the start.
                LocationItem tourEnd = tourDetail.isRoundTrip() ? tourStartOrHome : new LocationItem(
                        tourDetail.getEndLocationName(),
                        new LatLng(tourDetail.getEndLocationLatitude(), tourDetail.getEndLocationLongitude()),tourDetail.getEndLocationAddition());

                // The delay notification flag is fixed to true here, whereas onNextButtonClicked
                // reads it from TourProvider.
                TourPlan tourPlan = new TourPlan(
                        tourDetail.getId(),
                        mSelectedStartLocation,
                        tourStartOrHome,
                        tourEnd,
                        0L, // it is changed in the following "switch"
                        true
                );

                // always keep direction information
                tourPlan.mApproachTrainTrips = currentTourPlan.mApproachTrainTrips;
                tourPlan.mReturnTrainTrips = currentTourPlan.mReturnTrainTrips;

                // always keep saved time data for other direction to avoid loosing time data
                switch (mTourPlanningMode) {
                    case Return:
                        // With no approach time stored yet, the selected date becomes the approach
                        // and the return is derived from the tour length, e.g. approach 10:00 and
                        // a 3 h tour give a return at 13:00.
                        if (currentTourPlan.mApproachDeparture == 0) {
                            // no approach date yet? -> set return departure as approach date
                            tourPlan.mApproachDeparture = selectedDate;
                            tourPlan.mReturnDeparture = selectedDate + tourDetail.getDurationInMillis();
                        } else {
                            tourPlan.mApproachDeparture = currentTourPlan.mApproachDeparture;
                            tourPlan.mReturnDeparture = selectedDate;
                        }
                        break;
                    // Approach mode keeps the stored return time unchanged, even when it is 0.
                    case Approach:
                        tourPlan.mApproachDeparture = selectedDate;
                        tourPlan.mReturnDeparture = currentTourPlan.mReturnDeparture;
                        break;
                }

                // Delay push values are reset and the flow closes only after a successful store;
                // on failure storeTourPlan has already shown a toast.
                if(storeTourPlan(tourPlan, context)) {
                    Session.getInstance().setLastDelayNotificationsPushedDelayValueApproach(0L);
                    Session.getInstance().setLastDelayNotificationsPushedDelayValueReturn(0L);

                    mTourPlanningStartActions.finishTourPlanning(true);
                }
            } else {
                Timber.e("Could not save the tour plan due to TourDetailItem or TourPlan is null.");
            }

        }).execute();
    }

    /**
     * Returns TourProvider's result; on success delay and travel alarms and geofences are rebuilt
     * so they follow the newly stored plan.
     */
    private boolean storeTourPlan(TourPlan tourPlan, Context context) {
        boolean result = TourProvider.getInstance().setTourPlan(tourPlan);
        if(!result) {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_could_not_save_tour_plan));
            Timber.e("Could not store tour plan!");
        } else {
            DelayNotificationsUtil.updateDelayNotificationsAlarmManager(context);
            TravelNotificationsUtil.updateTravelNotificationsAlarmManager(context);
            GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(context);
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted 10 ms later through a handler tied to this presenter, sending the tour and mode
        // as they are at that moment.
        new AutoCancellableHandler(this).postDelayed(() ->
                setTourEventEmitter.getEvents().setTour(mTourItem, mTourPlanningMode), 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the link to the host so the presenter keeps no reference to it after destroy.
        mTourPlanningStartActions = null;
    }

    @Override
    public void onDateSelected(long date) {

        Timber.d("onDateSelected called. ");

        // A date of 0 or less counts as clearing the selection.
        if (date > 0) {
            Timber.d("departure: %s", DateUtils.monthTimeFormatter.print(date));
            this.selectedDate = date;
            updateHeader();
            updateButtons();
        } else {
            onDeSelectDate();
        }
    }

    @Override
    public void onDeSelectDate() {
        this.selectedDate = 0;
        updateHeader();
        updateButtons();
    }

    /**
     * Rebuilds both headers from selectedDate and mSelectedStartLocation, so it must run after
     * either changes.
     */
    private void updateHeader() {
        if (selectedDate > 0) {
            mHeaderLeft2ndLine.set(DateUtils.dayFormatter.print(selectedDate));
            mHeaderLeft1stLine.set(DateUtils.printWeekDay(selectedDate));
        } else {
            mHeaderLeft1stLine.set(DBRegioApp.getStringFromRes(R.string.planning_date));
            mHeaderLeft2ndLine.set("");
        }

        String startLocationString = null;
        if (mSelectedStartLocation != null && mSelectedStartLocation.mName != null) {
            startLocationString = mSelectedStartLocation.mName.get();
        }

        if (startLocationString != null && !TextUtils.isEmpty(startLocationString)) {
            // The name is split at the first ", " only, e.g. "Main Station, Springfield, North"
            // shows "Main Station" above "Springfield, North".
            if (startLocationString.split(", ").length > 1) {
                String[] parts = startLocationString.split(", ",2);
                mHeaderRight1stLine.set(parts[0]);
                mHeaderRight2ndLine.set(parts[1]);
            } else {
                mHeaderRight1stLine.set(startLocationString);
                mHeaderRight2ndLine.set("");
            }
        } else {
            mHeaderRight1stLine.set(DBRegioApp.getStringFromRes(R.string.planning_start_location));
            mHeaderRight2ndLine.set("");
        }
    }
    /**
     * locationItem must not be null since it is dereferenced at once; it is stamped with the
     * current time before storing.
     */
    @Override
    public void onSelectLocation(LocationItem locationItem) {
        this.mSelectedStartLocation = locationItem;
        mSelectedStartLocation.setLastTimeSearched(System.currentTimeMillis());

        // Items of type POSITION (current position) are not added to the search history.
        if (LocationType.POSITION != locationItem.getLocationType())
            Session.getInstance().addToSearchHistory(locationItem);
        updateHeader();
        updateButtons();
        // Selecting a location goes straight on: with a date this opens the search screen, without
        // one it switches back to the date page.
        onNextButtonClicked();
    }

    /**
     * The toolbar text button follows the date alone, while the next button also requires page 0
     * to be visible.
     */
    private void updateButtons() {
        boolean enableNextAbility = selectedDate > 0;

        if (mLeftTabShown.get()) {
            mNextButtonEnabled.set(enableNextAbility);
        } else {
            mNextButtonEnabled.set(false);
        }

        // postValue hands the value to the main thread, so observers see it asynchronously.
        getMTextButtonActive().postValue(enableNextAbility);
    }

    public void setTourPlanningMode(TourPlanningStartActivity.TourPlanningMode mode) {
        this.mTourPlanningMode = mode;
    }

    public TourPlanningStartActivity.TourPlanningMode getTourPlanningMode(){
        return mTourPlanningMode;
    }


    /**
     * The adapter shares mFragmentItems, so pages and titles come from the same list that
     * onPageSelected reads.
     */
    public void setFragmentViewPager(final ViewPager pager, FragmentManager fragmentManager) {
        mPager = pager;

        // link up View-Pager items
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(fragmentManager);
        viewPagerFragmentAdapter.setItems(mFragmentItems);
        mPager.setAdapter(viewPagerFragmentAdapter);

        // define event for tab changing
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page 1 enables back, page 0 marks the left tab as shown; updateButtons then
                // recomputes the next button for the new page.
                backButtonEnabled.postValue(position == 1);
                getMTitle().postValue(mFragmentItems.get(position).getTitle());
                mLeftTabShown.set((position == 0));
                updateButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });

        mPager.setCurrentItem(0);
    }



    public void onClickTourPlanningLeftItem(View currentView, boolean isAccessibilityClicking) {
        // Smoothly scrolls to the date page; the keyboard is hidden only when a view supplies a
        // window token.
        mPager.setCurrentItem(0, true);

        // hide the keyboard if active
        if (currentView != null)
            ((InputMethodManager)DBRegioApp.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentView.getApplicationWindowToken(),
                            0);
    }

    public void onClickTourPlanningRightItem(boolean isAccessibilityClicking) {
        mPager.setCurrentItem(1, true);
        // Page 1's title becomes the selected date; with no date this formats 0 milliseconds.
        getMTitle().postValue(DateUtils.dateGerFormatter.print(selectedDate));
    }

    public void onNextButtonClicked(){
        final Context context = getContext();

        // Without a date the flow returns to the date page, and does nothing when there is no
        // context.
        if (selectedDate == 0) {
            if (context != null)
                onClickTourPlanningLeftItem(null, false);
            return;
        }

        // A date but no location sends the user to the location page and records the date-continue
        // tracking event.
        if(mSelectedStartLocation == null) {
            trackApproachContinue();
            onClickTourPlanningRightItem(false);
            return;
        }

        Timber.d("Selected start location: %s", mSelectedStartLocation);

        // set the correct tour start and end location
        final LocationItem tourStartOrHome = new LocationItem(
                mTourItem.getStartLocationName(),
                new LatLng(mTourItem.getStartLocationLatitude(), mTourItem.getStartLocationLongitude()), mTourItem.getStartLocationAddition());

        final LocationItem tourEnd = mTourItem.isRoundTrip() ? tourStartOrHome : new LocationItem(
                mTourItem.getEndLocationName(),
                new LatLng(mTourItem.getEndLocationLatitude(), mTourItem.getEndLocationLongitude()),mTourItem.getEndLocationAddition());

        if (context != null) {
            Timber.d("departure date %s", DateUtils.monthTimeFormatter.print(selectedDate));
            // A past departure is replaced by now and stored back into selectedDate, so a later
            // save uses it too; e.g. 08:00 chosen at 09:30 becomes 09:30. The time zone does not
            // change the millisecond value, which is the current instant.
            if (selectedDate < System.currentTimeMillis()) {
                selectedDate = DateTime.now(DateUtils.germanTimeZone).getMillis();
                Timber.d("departure was in the past, change it to now: %s", DateUtils.monthTimeFormatter.print(selectedDate));
            }
            doInBackground(TOUR_PLAN_LOADER_ID, () -> TourProvider.getInstance().getTourPlan(mTourItem.getId()))
                    .addOnSuccess(result -> {

                TourPlan tourPlan = new TourPlan(mTourItem.getId(), mSelectedStartLocation, tourStartOrHome, tourEnd, 0L, TourProvider.getInstance().isDelayNotificationOn(mTourItem.getId()));
                // The stored time for the other direction is copied as is, with no fallback like
                // the one in saveTourPlan.
                switch (mTourPlanningMode) {
                    case Approach:
                        tourPlan.mApproachDeparture = selectedDate;
                        tourPlan.mReturnDeparture = result.mReturnDeparture;
                        break;
                    case Return:
                        tourPlan.mReturnDeparture = selectedDate;
                        tourPlan.mApproachDeparture = result.mApproachDeparture;
                        break;
                }

                // Approach mode opens the search for the outward trip, return mode for the way
                // back.
                boolean searchMode = (mTourPlanningMode == TourPlanningStartActivity.TourPlanningMode.Approach);
                mTourPlanningStartActions.showSearchScreen(tourPlan, searchMode);
            }).addOnError(throwable -> {
                // Load errors show a generic toast and log; no navigation follows.
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.general_error_loading));
                Timber.e(throwable, "Could not load tour plan for search screen.");
            }).execute();
        }
    }

    /**
     * Tracking events are sent only when a tour is set.
     */
    private void trackSaveTour() {
        ActiveTourItem tourItem = mTourItem;
        if (tourItem != null) {
            AppTrackingService.INSTANCE.trackEvent(new TourPlanningTrackingEvents.SaveTour(TrackingParameterMapper.toTrackingParameters(tourItem)));
        }
    }
    private void trackApproachContinue() {
        ActiveTourItem tourItem = mTourItem;
        if (tourItem != null) {
            AppTrackingService.INSTANCE.trackEvent(new TourPlanningTrackingEvents.DateContinue(TrackingParameterMapper.toTrackingParameters(tourItem)));
        }
    }

    /**
     * Returns true when the back press was used to move from the location page to the date page;
     * false lets the caller handle it.
     */
    public boolean onBackPressed() {

        if (!mLeftTabShown.get()) {
            onClickTourPlanningLeftItem(null, false);

            mLeftTabShown.set(true);
            return true;
        }

        return false;
    }


    // Navigation Interface
    public interface TourPlanningStartActions {

        /**
         * Called with true only after a plan is stored successfully.
         */
        void finishTourPlanning(boolean openMainActivity);

        /**
         * Receives the plan built in onNextButtonClicked; isApproach is true in approach mode.
         */
        void showSearchScreen(TourPlan tourPlan, boolean isApproach);
    }
}
