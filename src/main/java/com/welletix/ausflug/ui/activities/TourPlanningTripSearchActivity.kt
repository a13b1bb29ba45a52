/*
 * Shows the train connections found for one direction of a planned tour: either the approach from
 * home to the tour start, or the return from the tour end back home. The activity reads the tour
 * plan, root activity and direction from its start intent and hands them to the presenter. The
 * presenter searches the trips and exposes the trip list, date label and title that the layout
 * binds to. Presenter callbacks open the transport type dialog or the train trip detail screen. A
 * finish request from the detail screen comes back through onActivityResult and is passed up with
 * setResult, so the whole planning chain can close in one step.
 */
package com.welletix.ausflug.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ActivityTourPlanningTripSearchBinding
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.toTrackingParameters
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity.KEY_FINISH_TOUR_PLANNING
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.ui.adapter.TripAdapter
import com.welletix.ausflug.ui.fragments.TransportationTypeSelectionDialogFragment
import com.welletix.ausflug.ui.views.DividerItemDecorator
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.extensions.setDrawablesTint
import de.appsfactory.mvplib.annotations.MVPIncludeToState
import timber.log.Timber

class TourPlanningTripSearchActivity :
    ABaseActivity<TourPlanningTripSearchPresenter>(),
    TourPlanningTripSearchPresenter.TourPlanningTripSearchActions {

    /**
     * Kept in the presenter state so the plan survives recreation; only this class can replace it,
     * while others can read it.
     */
    @MVPIncludeToState
    var tourPlan: TourPlan? = null
        private set

    /**
     * Passed on to the detail screen so it knows where to return once planning finishes; it is
     * null when the start intent had no such extra.
     */
    @MVPIncludeToState
    private var mRootActivityToReturnTo: String? = null

    /**
     * True for the approach (home to tour start), false for the return (tour end to home); it
     * picks the departure time, the search direction, the title and the tracking event.
     */
    @MVPIncludeToState
    private var mIsApproachScreen = true

    /**
     * Held so dismissTransportTypeDialog can close the dialog shown under the tag "dialog".
     */
    private var mTransportationTypesDialog: DialogFragment? = null

    companion object {

        /**
         * Builds the intent that onCreate reads; tourPlan goes in as a Parcelable extra and may be
         * null, in which case onCreate returns before any layout is set.
         */
        fun getStartIntent(
            context: Context,
            rootActivity: String?,
            tourPlan: TourPlan?,
            isApproachScreen: Boolean,
        ): Intent {
            val intent = Intent(context, TourPlanningTripSearchActivity::class.java)
            intent.putExtra(KEY_ROOT_ACTIVITY, rootActivity)
            intent.putExtra(KEY_TOUR_PLAN, tourPlan)
            intent.putExtra(KEY_IS_APPROACH_SCREEN, isApproachScreen)
            return intent
        }
    }

    override fun createPresenter(): TourPlanningTripSearchPresenter {
        return TourPlanningTripSearchPresenter(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate called.")
        // A transport selection dialog shown before the screen was recreated is restored with it.
        mTransportationTypesDialog = supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?

        // Getting intent extras passed while starting this activity.
        if (intent != null) {
            if (intent.hasExtra(KEY_ROOT_ACTIVITY)) {
                mRootActivityToReturnTo =
                    intent.getStringExtra(KEY_ROOT_ACTIVITY)
            }
            if (intent.hasExtra(KEY_TOUR_PLAN)) {
                tourPlan = intent.getParcelableExtra(KEY_TOUR_PLAN)
            }
            if (intent.hasExtra(KEY_ROOT_ACTIVITY)) {
                mRootActivityToReturnTo =
                    intent.getStringExtra(KEY_ROOT_ACTIVITY)
            }
            // A missing extra defaults to the approach screen.
            mIsApproachScreen = intent.getBooleanExtra(KEY_IS_APPROACH_SCREEN, true)
        }
        mPresenter.tourPlan = tourPlan
        mPresenter.setIsApproachScreen(mIsApproachScreen)
        // The approach takes mApproachDeparture and the return takes mReturnDeparture; when that
        // value or the plan is null, onCreate returns here, so no layout, list or toolbar is set
        // up.
        val mDepartureTime = if (mIsApproachScreen) {
            tourPlan?.mApproachDeparture ?: return
        } else {
            tourPlan?.mReturnDeparture ?: return
        }
        mPresenter.setDepartureTime(mDepartureTime)

        // Trip search should not start without a tour plan.
        val tourPlan = tourPlan
        if (tourPlan == null) {
            return
        }
        val mTourId = tourPlan.mTourId
        // A tour id of 0 or above is looked up through TourProvider; -1 or lower skips loading a
        // tour.
        if (tourPlan.mTourId > -1) {
            mPresenter?.setTour(TourProvider.getInstance().getTourFromDB(mTourId))
        }

        // Trips are only searched with home and tour start location and an available internet connection.
        val tourPlan2 = this.tourPlan
        if (tourPlan2 != null && tourPlan2.mHomeLocation != null && tourPlan2.mTourStartLocation != null &&
            NetworkUtils.isConnected()
        ) {
            // Update trip search screen
            if (mIsApproachScreen) {
                // The approach searches from home to the tour start; the third argument is false
                // in both search calls.
                mPresenter?.updateTripItems(
                    tourPlan2.mHomeLocation, tourPlan2.mTourStartLocation, false,
                )
            } else {
                Timber.d("Tour end location: %s", tourPlan2.mTourEndLocation)
                // The return searches from the tour end back to home, so the two locations swap
                // roles compared with the approach.
                mPresenter?.updateTripItems(
                    tourPlan2.mTourEndLocation, tourPlan2.mHomeLocation, false,
                )
            }
        }

        /*
         * Binding variables to UI components. Setting up the presenter functions to call from the
         * layout click of the view. Initialise the list with trip items. Setting observer for the
         * date label shown as title. Setting up the toolbar.
         */
        val binding =
            DataBindingUtil.setContentView<ActivityTourPlanningTripSearchBinding>(
                this@TourPlanningTripSearchActivity,
                R.layout.activity_tour_planning_trip_search
            )
        binding.presenter = mPresenter
        // Needed so LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this

        val adapter = TripAdapter()
        binding.fragmentTourPlanningTrips.layoutManager =
            LinearLayoutManager(this@TourPlanningTripSearchActivity)
        binding.fragmentTourPlanningTrips.adapter = adapter
        adapter.setItems(mPresenter.mTripItems)
        binding.fragmentTourPlanningTrips.isNestedScrollingEnabled = false
        // The toolbar title follows the presenter's date label, and observing stops when this
        // activity is destroyed because it is the lifecycle owner.
        mPresenter.mDateLabel.observe(this) { binding.toolbarTitle.text = it }
        binding.toolbarCancelButton.setOnClickListener {
            // Cancel is handled by the presenter, which decides whether and how the screen
            // finishes.
            mPresenter.onClickTourPlanningLeftItem()
        }
        binding.toolbarBackButton.setDrawablesTint(R.color.db_red)
        binding.toolbarBackButton.setOnClickListener {
            onBackPressed()
        }
        // The cast requires the toolbar to sit in a LinearLayout, otherwise it throws; only the
        // bottom margin is set to zero and the other three are kept.
        val params = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
        binding.toolbar.layoutParams = params
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The layout's own title text and back button take the place of the action bar's title and
        // up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.fragmentTourPlanningTrips.addItemDecoration(
            DividerItemDecorator(
                (ContextCompat.getDrawable(
                    this,
                    R.drawable.divider
                ))
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // postValue hands the title to the main thread; since onResume runs each time the screen
        // comes back to the front, the title is set again every time.
        mPresenter?.mTitle?.postValue(
            if (mIsApproachScreen)
                DBRegioApp.getStringFromRes(R.string.planning_approach_details) else
                DBRegioApp.getStringFromRes(R.string.planning_return_details)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up action closes only this screen, passing false so the earlier planning
                // screens stay open.
                finishTripSearch(false)
                true
            }
            else -> false
        }
    }

    override fun showTransportTypeDialog() {

        // Any dialog already under the tag is removed in the same transaction, so at most one
        // transport dialog is shown, and the back stack entry lets Back close it.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }
        fragmentTransaction.addToBackStack(null)
        mTransportationTypesDialog =
            TransportationTypeSelectionDialogFragment.newInstance(mPresenter)

        mTransportationTypesDialog?.show(fragmentTransaction, "dialog")
    }

    /**
     * Dismiss the transport selection dialog.
     */
    fun dismissTransportTypeDialog() = mTransportationTypesDialog?.dismiss()

    /**
     * Reports RESULT_OK for both values; the caller reads KEY_FINISH_TOUR_PLANNING to decide
     * whether to finish as well.
     */
    override fun finishTripSearch(finishTourPlanning: Boolean) {
        val data = Intent()
        data.putExtra(KEY_FINISH_TOUR_PLANNING, finishTourPlanning)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the detail screen asks to finish planning, this screen also finishes with true,
        // passing the request one level further up; a false flag, missing data or another result
        // code leaves it open.
        if (requestCode == TRIP_SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra(KEY_FINISH_TOUR_PLANNING, false) == true) {
                    finishTripSearch(true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showTrainTripDetails(tourPlan: TourPlan?, activeTourItemJson: String?) {
        // Started with TRIP_SEARCH_CODE so its result arrives in onActivityResult above.
        startActivityForResult(
            TourPlanningTrainTripDetailActivity.getStartIntent(
                this@TourPlanningTripSearchActivity,
                mRootActivityToReturnTo,
                mIsApproachScreen,
                tourPlan,
                activeTourItemJson
            )
        , TRIP_SEARCH_CODE)
    }

    override fun trackScreen() {
        // Nothing is tracked while the presenter has no tour detail item.
        mPresenter.mTourDetailItem?.let {
            val trackingParameters = it.toTrackingParameters()
            // Reads the direction from the intent rather than mIsApproachScreen; a missing extra
            // or a null intent counts as the approach, because null != false is true.
            val screenEvent = if (intent?.getBooleanExtra(KEY_IS_APPROACH_SCREEN, true) != false) {
                ScreenTrackingEvents.TourApproachSearch(trackingParameters)
            } else ScreenTrackingEvents.TourReturnSearch(trackingParameters)
            AppTrackingService.trackScreen(screenEvent)
        }
    }
}
