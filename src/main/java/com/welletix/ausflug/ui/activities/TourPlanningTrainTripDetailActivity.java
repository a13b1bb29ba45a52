/*
 * Shows the details of either the approach trip or the return trip of a tour plan, chosen by a
 * boolean extra that defaults to approach. onCreate takes the plan, the JSON-encoded active tour
 * item and the flags from the Intent and hands them to the presenter. It then picks the selected
 * trip by index, gives it to the presenter and binds the layout. The presenter calls back through
 * TourPlanningTripDetailsActions to show a finish dialog, start return-trip planning or close the
 * screen. Closing goes through finishTourDetails, which returns RESULT_OK with a finish flag.
 */
package com.welletix.ausflug.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ActivityTourPlanningTripDetailBinding;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents;
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.DialogsHelper;
import com.google.gson.Gson;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import kotlin.Unit;

public class TourPlanningTrainTripDetailActivity extends ABaseActivity<TourPlanningTrainTripDetailPresenter>
        implements TourPlanningTrainTripDetailPresenter.TourPlanningTripDetailsActions {

    public static final int TRIP_DETAIL_CODE = 100;
    public static final String KEY_TOUR_PLAN = "key.tour.plan";
    public static final String KEY_ACTIVE_TOUR_ITEM_JSON = "key.active.tour.item";
    public static final String KEY_IS_APPROACH_SCREEN = "key.approach.screen";

    /**
     * Set from the Intent in onCreate and later read by onCreate's trip selection, onResume,
     * proceedWithReturnTripSelection and trackScreen.
     */
    @MVPIncludeToState
    private TourPlan mTourPlan;
    @MVPIncludeToState
    private ActiveTourItem mActiveTourItem;
    /**
     * Defaults to true, so a launch without KEY_IS_APPROACH_SCREEN shows the approach trip.
     */
    @MVPIncludeToState
    private boolean mIsApproachScreen = true;
    @MVPIncludeToState
    private String mRootActivityToReturnTo;

    /**
     * Kept so that a dialog that is still showing can be dismissed before a new one is shown or
     * before the activity finishes.
     */
    private AlertDialog mAlertDialog;
    private final ObservableBoolean mDelayNotificationOn = new ObservableBoolean(false);

    /**
     * activeTourItemJson is parsed by Gson into an ActiveTourItem in onCreate, so it must be JSON
     * of that type.
     */
    public static Intent getStartIntent(Context context, String rootActivityToReturnTo, boolean tourApproach, TourPlan tourPlan, String activeTourItemJson) {
        Intent intent = new Intent(context, TourPlanningTrainTripDetailActivity.class);
        // This extra uses a literal key, not a constant; onCreate reads it back with the same
        // literal.
        intent.putExtra("key.root.activity.to.return.to", rootActivityToReturnTo);
        intent.putExtra(KEY_TOUR_PLAN, tourPlan);
        intent.putExtra(KEY_ACTIVE_TOUR_ITEM_JSON, activeTourItemJson);
        intent.putExtra(KEY_IS_APPROACH_SCREEN, tourApproach);
        return intent;
    }

    @Override
    public TourPlanningTrainTripDetailPresenter createPresenter() {
        return new TourPlanningTrainTripDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_TOUR_PLAN)) {
                // The JSON is read only when a tour plan is present. A null string makes Gson
                // return null, so the presenter may receive a null ActiveTourItem.
                String activeTourItemJson = getIntent().getStringExtra(KEY_ACTIVE_TOUR_ITEM_JSON);
                mTourPlan = getIntent().getParcelableExtra(KEY_TOUR_PLAN);
                mActiveTourItem = new Gson().fromJson(activeTourItemJson, ActiveTourItem.class);
                mPresenter.setTourPlan(mTourPlan);
                mPresenter.setActiveTourItem(mActiveTourItem);
            }
            if (getIntent().hasExtra("key.root.activity.to.return.to")) {
                mRootActivityToReturnTo = getIntent().getStringExtra("key.root.activity.to.return.to");
            }

            if (getIntent().hasExtra(KEY_IS_APPROACH_SCREEN)) {
                mIsApproachScreen = getIntent().getBooleanExtra(KEY_IS_APPROACH_SCREEN, true);
            }
            // Runs on every launch that has an Intent, so the presenter's flag matches
            // mIsApproachScreen, including the default true.
            mPresenter.setApproachScreen(mIsApproachScreen);
        }


        // This block dereferences mTourPlan, so the Intent must carry KEY_TOUR_PLAN. The index is
        // bounds-checked: with 3 approach trips, mSelectedApproachTrip 2 selects the last one,
        // while -1 or 3 sets no trip at all.
        if (mIsApproachScreen) {
            if (mTourPlan.mApproachTrainTrips != null && mTourPlan.mSelectedApproachTrip >= 0 && mTourPlan.mSelectedApproachTrip < mTourPlan.mApproachTrainTrips.size()) {
                mPresenter.setTrip(mTourPlan.mApproachTrainTrips.get(mTourPlan.mSelectedApproachTrip), mTourPlan.mApproachDeparture);
            }
        } else if (mTourPlan.mReturnTrainTrips != null && mTourPlan.mSelectedReturnTrip >= 0 && mTourPlan.mSelectedReturnTrip < mTourPlan.mReturnTrainTrips.size()) {
            mPresenter.setTrip(mTourPlan.mReturnTrainTrips.get(mTourPlan.mSelectedReturnTrip), mTourPlan.mReturnDeparture);
        }


        ActivityTourPlanningTripDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tour_planning_trip_detail);
        binding.setPresenter(mPresenter);
        setSupportActionBar(binding.toolbar);
        // The built-in title and up arrow are hidden; the title is shown through toolbarTitle,
        // which follows the presenter's title LiveData.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        mPresenter.getMTitle().observe(this, binding.toolbarTitle::setText);


        binding.toolbarBackButton.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.toolbarCancelButton.setOnClickListener(view -> {
            // Cancel returns the same finish flag (true) as a saved tour does.
            finishTourDetails(true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted again on each resume, using the approach or return title string depending on the
        // flag.
        mPresenter.getMTitle().postValue(mIsApproachScreen ? DBRegioApp.getStringFromRes(R.string.planning_approach_details) : DBRegioApp.getStringFromRes(R.string.planning_return_details));

        // A tour id of 0 skips the delay-notification lookup in TourProvider.
        if (mTourPlan.mTourId != 0) {
            mDelayNotificationOn.set(TourProvider.getInstance().getTourDelayNotificationOn(mTourPlan.mTourId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes without setting a result, unlike the two toolbar buttons.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void finishTourDetails(boolean finishOperation) {
        // Dismissed first so that the dialog does not outlive the finished activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // The result code is always RESULT_OK; finishOperation travels under the key
        // "key.finish.tour.planning".
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key.finish.tour.planning", finishOperation);
        setResult(Activity.RESULT_OK, resultIntent);
        TourPlanningTrainTripDetailActivity.this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200: result of the return trip planning started in proceedWithReturnTripSelection()
        if (requestCode != 200) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("key.message.tour.saved", false)) {
            finishTourDetails(true);
        }
    }

    @Override
    public void showTourPlanFinishDialog(TourPlan tourPlan) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        // The first callback only finishes. The second tracks the navigator action, finishes, then
        // calls buyTicket with the plan and the current approach flag. Both callbacks return
        // Unit.INSTANCE to satisfy the Kotlin function type.
        mAlertDialog = DialogsHelper.createDBNavigatorDialog(this, tourPlan,
                () -> {
                    finishTourDetails(true);
                    return Unit.INSTANCE;
                },
                () -> {
                    mPresenter.trackGoToNavigator();
                    finishTourDetails(true);
                    buyTicket(tourPlan, mIsApproachScreen);
                    return Unit.INSTANCE;
                });

        // The dialog is shown only if the helper returned one.
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    @Override
    public void proceedWithReturnTripSelection() {
        // Starts TourPlanningStartActivity in Return mode for the same tour id, with an empty
        // string argument. Its result comes back to onActivityResult under code 200.
        Intent returnStartActivityIntent = TourPlanningStartActivity.getStartIntent(this, mTourPlan.mTourId, "", TourPlanningStartActivity.TourPlanningMode.Return);
        startActivityForResult(returnStartActivityIntent, 200);
    }

    public TourPlan getTourPlan() {
        return mTourPlan;
    }

    @Override
    protected void trackScreen() {
        // A screen event is sent only when a plan exists and its tour is found in the database.
        // The event type, approach details or return details, follows mIsApproachScreen.
        if (mTourPlan != null) {
            TourDetailItem tourDetailItem = TourProvider.getInstance().getTourFromDB(mTourPlan.mTourId);
            if (tourDetailItem != null) {
                TrackingParameters trackingParameters = TrackingParameterMapper.toTrackingParameters(tourDetailItem);

                ScreenTrackingEvents screenTrackingEvent = mIsApproachScreen ? new ScreenTrackingEvents.TourApproachDetails(trackingParameters) : new ScreenTrackingEvents.TourReturnDetails(trackingParameters);
                AppTrackingService.INSTANCE.trackScreen(screenTrackingEvent);
            }
        }
    }
}
