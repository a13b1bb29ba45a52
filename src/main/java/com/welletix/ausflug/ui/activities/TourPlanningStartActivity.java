/*
 * Hosts the first step of planning a tour's trip, with a toolbar and a fragment view pager managed
 * by the presenter. Intent extras configure it with the tour id, the activity to return to and the
 * planning mode. The presenter calls back through TourPlanningStartActions: showSearchScreen opens
 * the trip search for a result, and finishTourPlanning returns RESULT_OK with whether the tour
 * changed. Back presses go to the presenter first, and the back button's visibility follows its
 * backButtonEnabled state.
 */
package com.welletix.ausflug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ActivityTourPlanningStartBinding;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.TourPlanningStartPresenter;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import timber.log.Timber;

public class TourPlanningStartActivity extends ABaseActivity<TourPlanningStartPresenter>
        implements TourPlanningStartPresenter.TourPlanningStartActions {

    // Request codes
    public static final int APPROACH_PLAN_START_CODE = 100;
    public static final int RETURN_PLAN_START_CODE = 200;

    /**
     * Boolean extra read from the search screen's result. True ends planning, while false returns
     * the pager to its first page.
     */
    public static final String KEY_FINISH_TOUR_PLANNING = "key.finish.tour.planning";

    public static final String KEY_TOUR_ID = "key.tour.id";
    public static final String KEY_ROOT_ACTIVITY_TO_RETURN_TO = "key.root.activity.to.return.to";
    public static final String KEY_PLANNING_MODE = "key.planning.mode";

    /**
     * Passed between activities as its ordinal, so Approach is 0 and Return is 1; reordering the
     * constants changes what a passed ordinal means.
     */
    public enum TourPlanningMode {
        Approach,
        Return
    }

    /**
     * The MVP library annotation marks this field for inclusion in the saved presenter state.
     */
    @MVPIncludeToState
    private String mRootActivityToReturnTo;
    /**
     * A value of -1 means no tour was passed; any value of 0 or more loads that tour in onCreate.
     */
    private long mTourId;
    @MVPIncludeToState
    private TourPlanningMode tourPlanningMode;

    ActivityTourPlanningStartBinding mBinding;

    /**
     * Uses Approach as the planning mode.
     */
    public static Intent getStartIntent(Context context, long tourId, String rootActivityToReturnTo) {
        return getStartIntent(context, tourId, rootActivityToReturnTo, TourPlanningMode.Approach);
    }

    public static Intent getStartIntent(Context context, long tourId, String rootActivityToReturnTo, TourPlanningMode tourPlanningMode) {
        Intent i = new Intent(context, TourPlanningStartActivity.class);
        i.putExtra(KEY_TOUR_ID, tourId);
        i.putExtra(KEY_ROOT_ACTIVITY_TO_RETURN_TO, rootActivityToReturnTo);
        // The mode travels as an int ordinal and is decoded in onCreate via
        // TourPlanningMode.values().
        i.putExtra(KEY_PLANNING_MODE, tourPlanningMode.ordinal());
        return i;
    }

    @Override
    public TourPlanningStartPresenter createPresenter() {
        return new TourPlanningStartPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate called.");

        // Only overwritten when the extra is present, so otherwise the field keeps its current
        // value.
        if(getIntent().hasExtra(KEY_ROOT_ACTIVITY_TO_RETURN_TO)) {
            mRootActivityToReturnTo = getIntent().getStringExtra(KEY_ROOT_ACTIVITY_TO_RETURN_TO);
        }

        Timber.d("mRootActivityToReturnTo %s",mRootActivityToReturnTo);

        mTourId = getIntent().getLongExtra(KEY_TOUR_ID, -1);

        // A missing extra reads as 0, which maps to Approach.
        tourPlanningMode = TourPlanningMode.values()[getIntent().getIntExtra(KEY_PLANNING_MODE, 0)];

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tour_planning_start);
        mBinding.setLifecycleOwner(this);
        mBinding.setPresenter(mPresenter);

        // The presenter gets the pager and fragment manager so it can drive the planning pages.
        mPresenter.setFragmentViewPager(mBinding.tourPlanningFragmentViewPager,
                getSupportFragmentManager());

        mBinding.saveButton.setOnClickListener(v -> {
            mPresenter.saveTourPlan();
        });

        mBinding.toolbarCancelButton.setOnClickListener(v -> {
            finish();
        });

        mBinding.toolbarBackButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // Every title the presenter posts, including the one from updateToolbarTitle on resume, is
        // copied into the toolbar text view.
        mPresenter.getMTitle().observe(this, title -> {
            mBinding.toolbarTitle.setText(title);
        });

        mPresenter.setTourPlanningMode(tourPlanningMode);

        mPresenter.setTextButtonText(R.string.button_save);
        mPresenter.getMTextButtonActive().postValue(true);

        setSupportActionBar(mBinding.toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
        }

        // back button visibility
        mPresenter.backButtonEnabled.observe(this, enabled -> {
            mBinding.toolbarBackButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        });

        // Load Tour if a tourId is provided via Intent.
        if (mTourId > -1) {
            // The tour is read from the database through TourProvider and handed to the presenter.
            mPresenter.setTour(TourProvider.getInstance().getActiveTourFromDB(mTourId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateToolbarTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for this request code is handled; a cancel or any other code
        // leaves the pager as it is.
        if (requestCode == APPROACH_PLAN_START_CODE && resultCode == RESULT_OK && data != null) {
            if (data.getBooleanExtra(KEY_FINISH_TOUR_PLANNING, false)) {
                finishTourPlanning(true);
            } else {
                mBinding.tourPlanningFragmentViewPager.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public void finishTourPlanning(boolean tourChanged) {
        Intent intent = new Intent();
        intent.putExtra("key.message.tour.saved", tourChanged);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void updateToolbarTitle() {
        mPresenter.getMTitle().postValue(getString(R.string.planning_date));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the presenter reports that it did not handle the press
        // itself.
        if(!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public String getRootActivity() {
        return mRootActivityToReturnTo;
    }

    public ActiveTourItem getTourPlan() {
        return mPresenter.getTourItem();
    }

    @Override
    public void showSearchScreen(TourPlan tour, boolean isReturn) {
        // Both approach and return searches use APPROACH_PLAN_START_CODE, so their results arrive
        // in the same onActivityResult branch.
        startActivityForResult(
                TourPlanningTripSearchActivity.Companion.getStartIntent(this, getRootActivity(), tour, isReturn),
                APPROACH_PLAN_START_CODE
        );
    }

    @Override
    protected void trackScreen() {
        ActiveTourItem activeTourItem = mPresenter.getTourItem();
        // Without a tour item there are no tracking parameters, so no screen event is sent.
        if (null == activeTourItem) {
            return;
        }

        AppTrackingService trackingService = AppTrackingService.INSTANCE;
        trackingService.trackScreen(new ScreenTrackingEvents.TourDateLocation(TrackingParameterMapper.toTrackingParameters(activeTourItem)));
    }
}
