/*
 * Presents one saved tour plan's train trip details, on either the approach or the return screen,
 * and drives that screen's save and next buttons. Both buttons lead to saveTour, which reloads the
 * stored plan by its id and merges the trips of the direction not being edited into the in-memory
 * plan. It then writes the plan back through storeTourPlan and refreshes delay, travel and
 * geofence notifications. setTourPlan must run before any save, because saveTour reads
 * mTourPlan.mTourId. The screen reports back through TourPlanningTripDetailsActions, which is held
 * until onDestroy and cleared there.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.TripDetailItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents;
import com.welletix.ausflug.ui.activities.TourPlanningTrainTripDetailActivity;
import com.welletix.ausflug.utils.NavigationHelper;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.events.LoaderCallback;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil;
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;

import timber.log.Timber;

public class TourPlanningTrainTripDetailPresenter extends AToolbarButtonPresenter {
    /**
     * Separate loader ids keep the reload in saveTour and the write in storeTourPlan apart as two
     * background jobs.
     */
    private static final int TOUR_LOADER_ID = 202020;
    private static final int TOUR_PLAN_SAVE_LOADER_ID = 700;
    public TripDetailItem mTrip = new TripDetailItem();
    /**
     * Kept in saved state so the plan being edited survives recreation; it is the object merged
     * and written by saveTour.
     */
    @MVPIncludeToState
    private TourPlan mTourPlan;
    @MVPIncludeToState
    private ActiveTourItem activeTourItem;
    /**
     * Defaults to the approach screen until setApproachScreen says otherwise; it picks the merge
     * branch in saveTour and the button label and action.
     */
    private boolean mIsApproachScreen = true;

    private TourPlanningTripDetailsActions mTourPlanningTripDetailsActions;

    public final ObservableString mNextButtonLabel = new ObservableString();
    public final ObservableBoolean mIsNextButtonVisible = new ObservableBoolean();

    public TourPlanningTrainTripDetailPresenter(TourPlanningTripDetailsActions tourPlanningTripDetailsActions) {
        mTourPlanningTripDetailsActions = tourPlanningTripDetailsActions;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateButton();
    }

    private void updateButton() {
        // The next button shows only on the approach screen, and only while no return trip is
        // planned yet.
        mIsNextButtonVisible.set(!isReturnPlanned() && mIsApproachScreen);
        mNextButtonLabel.set(mIsApproachScreen ? DBRegioApp.getStringFromRes(R.string.button_save_approach_and_plan_return) :
                DBRegioApp.getStringFromRes(R.string.button_finish_tour_plan));
    }

    public void setApproachScreen(boolean approachScreen) {
        // The flag is set before updateButton so that visibility and label follow the new screen
        // at once.
        mIsApproachScreen = approachScreen;
        updateButton();
    }

    public void onSaveButtonClick() {
        // Tracking fires before the save starts, whether or not the save later succeeds.
        trackSaveTour();
        saveTour(getContext(), true);
    }

    public void onNextButtonClicked() {
        Context context = getContext();
        if (mIsApproachScreen) {
            Timber.d("Approach trip set. Plan return trip now.");
            trackContinueToReturn();
            // The approach is saved without the finish dialog, and return selection opens at once
            // without waiting for the background save to finish.
            saveTour(context, false);
            mTourPlanningTripDetailsActions.proceedWithReturnTripSelection();
        } else {
            Timber.d("Approach and return trip set. Finish tour plan now.");
            // On the return screen, the save and finish dialog run only when the context is the
            // trip detail activity; otherwise the click does nothing.
            if (context instanceof TourPlanningTrainTripDetailActivity) {
                saveTour(context, true);
            }
        }
    }

    private void saveTour(final Context context, final boolean finishDialog) {
        // Both stored delay values are reset to 0 at the start of every save, even if the load or
        // write that follows fails.
        Session.getInstance().setLastDelayNotificationsPushedDelayValueApproach(0L);
        Session.getInstance().setLastDelayNotificationsPushedDelayValueReturn(0L);

        // If loading fails, the error is logged and a toast is shown. Nothing is stored.
        doInBackground(TOUR_LOADER_ID, () -> TourProvider.getInstance().getTourPlan(mTourPlan.mTourId))
                .addOnSuccess(tourPlan -> {
                    // The in-memory plan holds this screen's edits, so only the other direction is
                    // taken from the stored copy; here that is the return trips and their
                    // selection.
                    if (mIsApproachScreen) {
                        mTourPlan.mReturnTrainTrips = tourPlan.mReturnTrainTrips;
                        mTourPlan.mSelectedReturnTrip = tourPlan.mSelectedReturnTrip;
                    } else {
                        // The stored approach is kept only if it is set and departs no later than
                        // the return. For example, approach 900 and return 1000 keeps it. Approach
                        // 0, or approach 1100 against return 1000, moves the approach departure to
                        // 1000, empties its trips and sets the selection to -1.
                        if (mTourPlan.mApproachDeparture != 0 && mTourPlan.mApproachDeparture <= mTourPlan.mReturnDeparture) {
                            mTourPlan.mApproachTrainTrips = tourPlan.mApproachTrainTrips;
                            mTourPlan.mSelectedApproachTrip = tourPlan.mSelectedApproachTrip;
                        } else {
                            // No valid approach before the return: reset the approach trips to the return departure
                            mTourPlan.mApproachDeparture = mTourPlan.mReturnDeparture;
                            mTourPlan.mApproachTrainTrips = new ArrayList<>();
                            mTourPlan.mSelectedApproachTrip = -1;
                        }
                    }

                    // The write starts only after the reload has succeeded, so a failed reload
                    // never overwrites the stored plan.
                    storeTourPlan(mTourPlan, success -> {
                        if (!success) {
                            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_could_not_save_tour_plan));
                            Timber.e("Could not store tour plan!");
                        } else {
                            // Alarms and geofences are rebuilt only after a successful write, so
                            // they are derived from the plan that was actually stored.
                            DelayNotificationsUtil.updateDelayNotificationsAlarmManager(context);
                            TravelNotificationsUtil.updateTravelNotificationsAlarmManager(context);
                            GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(context);
                        }
                        // The finish dialog needs both a successful write and a caller that asked
                        // for it, as the save button and the return screen's next button do.
                        if (success && finishDialog) {
                            mTourPlanningTripDetailsActions.showTourPlanFinishDialog(mTourPlan);
                        }
                    });
                })
                .addOnError(e -> {
                    ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_could_not_save_tour_plan));
                    Timber.e("Could not retrieve tour plan.\n%s", e.getMessage());
                })
                .execute();
    }

    private void storeTourPlan(final TourPlan tourPlan, final LoaderCallback<Boolean> loaderCallback) {
        // Errors are turned into false, so the callback always gets a single Boolean for success
        // or failure.
        doInBackground(TOUR_PLAN_SAVE_LOADER_ID, () -> TourProvider.getInstance().setTourPlan(tourPlan))
                .addOnSuccess(loaderCallback::onFinished)
                .addOnError(e -> loaderCallback.onFinished(false))
                .execute();
    }

    public void setTrip(ApiTrip trip, long departure) {
        // The displayed trip item is replaced rather than updated; the departure passed in goes to
        // the new item along with the trip.
        mTrip = new TripDetailItem(trip, departure);
    }

    public TourPlan getTourPlan() {
        return mTourPlan;
    }

    public void setTourPlan(TourPlan tourPlan) {
        mTourPlan = tourPlan;
    }

    public void setActiveTourItem(ActiveTourItem activeTourItem) {
        this.activeTourItem = activeTourItem;
    }

    public void onTicketTipClicked() {
        NavigationHelper.navigateToTicketTips(getContext(), mTourPlan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The actions reference is dropped on destroy, so the presenter no longer holds the
        // screen.
        mTourPlanningTripDetailsActions = null;
    }

    public interface TourPlanningTripDetailsActions {
        void proceedWithReturnTripSelection();

        void showTourPlanFinishDialog(TourPlan tourPlan);

        void finishTourDetails(boolean showDialog);
    }

    private boolean isReturnPlanned() {
        // A null active tour counts as not planned. Otherwise the return is planned once its trip
        // detail has at least one leg.
        return activeTourItem != null && !activeTourItem.mReturnTripDetail.mLegItems.isEmpty();
    }

    public void trackGoToNavigator() {
        // Each tracking method sends an event only when an active tour is set, and builds its
        // parameters from that tour.
        if (activeTourItem != null) {
            AppTrackingService.INSTANCE.trackEvent(
                    new TourPlanningTrackingEvents.ShowNavigator(
                            TrackingParameterMapper.toTrackingParameters(activeTourItem)
                    )
            );
        }
    }

    private void trackSaveTour() {
        if (activeTourItem != null) {
            AppTrackingService.INSTANCE.trackEvent(
                    new TourPlanningTrackingEvents.SaveTour(
                            TrackingParameterMapper.toTrackingParameters(activeTourItem)
                    )
            );
        }
    }

    private void trackContinueToReturn() {
        if (activeTourItem != null) {
            AppTrackingService.INSTANCE.trackEvent(
                    new TourPlanningTrackingEvents.ReturnDetailsContinue(
                            TrackingParameterMapper.toTrackingParameters(activeTourItem)
                    )
            );
        }
    }
}
