/*
 * Shows a route-planning screen with a tabbed pager of the presenter's fragment pages, started
 * only through the companion's intent builders. onCreate reads optional start and destination
 * LocationItems from the extras. It gives the presenter the device's last known position, or a
 * default, as the start and the extra destination as the end. The extra start is used only to
 * decide whether to open on index 2, when the two points are more than DISTANCE_TO_SHOW_OEPNV
 * apart. Swiping is allowed only on index 2, and the selected tab's icon is tinted. A re-delivered
 * intent finishes this instance and starts a fresh one with the same extras.
 */
package com.welletix.ausflug.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ActivityRoutePlanningBinding
import com.welletix.ausflug.presenter.RoutePlanningPresenter
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import com.welletix.ausflug.redesign.tracking.trackScreenWithPoi
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.MathUtils
import com.welletix.ausflug.utils.enums.LocationType
import com.mapbox.mapboxsdk.geometry.LatLng

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Threshold compared with DistanceUtils.getDistance in onCreate; it is in that function's units,
 * and only a strictly larger distance opens index 2.
 */
private const val DISTANCE_TO_SHOW_OEPNV = 3000

/**
 * Extra keys shared by the intent builders, createPresenter and trackScreen.
 */
const val KEY_DESTINATION = "key.destination"
const val KEY_START = "key.start"
const val KEY_POI_ID = "key.poi.id"
const val KEY_EVENT_ID = "key.event.id"

class RoutePlanningActivity : ABaseActivity<RoutePlanningPresenter>() {

    companion object {

        /**
         * To start the [RoutePlanningActivity] activity always use this method, or
         * [getStartIntentForPoi] instead. Do not create/start the activity by yourself otherwise!
         */
        fun getStartIntent(context: Context?, start: LocationItem?, destination: LocationItem?): Intent {
            val startDestinationActivity = Intent(context, RoutePlanningActivity::class.java)
            startDestinationActivity.putExtra(KEY_START, start)
            startDestinationActivity.putExtra(KEY_DESTINATION, destination)
            // With this flag an existing instance in the task is moved to the front and gets the
            // intent through onNewIntent, which restarts the screen.
            startDestinationActivity.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return startDestinationActivity
        }

        /**
         * Use this method to get the [RoutePlanningActivity] start intent for a specific [Poi]
         * by using [Poi.mId]
         */
        @JvmStatic
        fun getStartIntentForPoi(context: Context?, start: LocationItem?, destination: LocationItem?, poiId: Long): Intent {
            // The id is stored as a Long; readers treat -1 as absent.
            return getStartIntent(context, start, destination).apply {
                putExtra(KEY_POI_ID, poiId)
            }
        }

        /**
         * Use this method to get the [RoutePlanningActivity] start intent for a specific [LocalEvent]
         * by using [LocalEvent.id]
         */
        @JvmStatic
        fun getStartIntentForEvent(context: Context?, start: LocationItem?, destination: LocationItem?, eventId: Long): Intent {
            return getStartIntent(context, start, destination).apply {
                putExtra(KEY_EVENT_ID, eventId)
            }
        }

    }

    lateinit var binding: ActivityRoutePlanningBinding
    /**
     * Reads through the lateinit binding, so any access before onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    val presenter: RoutePlanningPresenter?
        get() {
            return binding.presenter
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The new intent carries only the extras, so the fresh instance's onCreate re-reads start,
        // destination and ids from scratch.
        val i = Intent(this, RoutePlanningActivity::class.java)

        if (intent.extras != null) {
            i.putExtras(intent.extras!!)
        }
        startActivity(i)
        finish()
    }


    /**
     * Missing extras become -1, the same sentinel trackScreen checks.
     */
    override fun createPresenter(): RoutePlanningPresenter =
            // extract the poiId and the event id from the activity intent and give them to the presenter
            RoutePlanningPresenter(
                    poiId = intent?.getLongExtra(KEY_POI_ID, -1L) ?: -1L,
                    eventId = intent?.getLongExtra(KEY_EVENT_ID, -1L) ?: -1L
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Used only for the distance check at the end, never handed to the presenter.
        val startLocation = when {
            intent != null && intent.hasExtra(KEY_START) -> intent.getParcelableExtra<LocationItem>(KEY_START)
            else                                         -> null
        }

        val endLocation = when {
            intent != null && intent.hasExtra(KEY_DESTINATION) -> intent.getParcelableExtra<LocationItem>(KEY_DESTINATION)
            else                                               -> null
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_planning)
        binding.presenter = mPresenter
        binding.lifecycleOwner = this

        val adapter = ViewPagerFragmentAdapter(supportFragmentManager)
        adapter.setItems((mPresenter as RoutePlanningPresenter).mFragmentItems)

        binding.pager.adapter = adapter
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ico_back_red)
            setSupportActionBar(this)
        }

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Keeps up to three pages on each side of the current one alive, so switching modality
        // tabs does not recreate fragments.
        binding.pager.offscreenPageLimit = 3

        binding.tablayout.setupWithViewPager(binding.pager)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Index 2 is the only swipeable page; every other page locks swiping.
            override fun onPageSelected(position: Int) {
                if (position == 2) {
                    binding.pager.setScrollable(true)
                } else {
                    binding.pager.setScrollable(false)
                }

                updateViewPagerIconColor(position)
                mPresenter.trackModalitySelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // onPageSelected does not fire for the initial page, so the state for index 0 is applied
        // by hand here.
        binding.pager.setScrollable(false)
        binding.presenter?.setRightButtonDrawable(0)
        updateViewPagerIconColor(0)

        val currLoc = LocationProvider.getInstance().lastKnownLocation
        Timber.d("lastKnownLocation: %s", currLoc)

        // Falls back to the provider's default location when no fix is known, so latLng is never
        // null.
        val latLng = if (currLoc != null) LatLng(currLoc.latitude, currLoc.longitude) else LocationProvider.getInstance().defaultLocationAsLatLng

        // The label joins the current-position text with both coordinates, each passed through
        // MathUtils.round with 3.
        val startLoc = LocationItem(DBRegioApp.getStringFromRes(R.string.planning_current_position) +
                ", " + MathUtils.round(latLng.latitude.toFloat(), 3) + ", " + MathUtils.round(latLng.longitude.toFloat(), 3),
                latLng, "")
        startLoc.mLocationType = LocationType.POSITION.name

        // The presenter's start is always the device position built above, even when the intent
        // carried its own start.
        mPresenter?.setStartLocation(startLoc)
        mPresenter?.setEndLocation(endLocation)

        // if there's a start and destination location set, then set the pager to the third tab to show the public transportation connection
        if (startLocation?.mLocation != null && endLocation?.mLocation != null &&
            DistanceUtils.getDistance(startLocation.mLocation, endLocation.mLocation) > DISTANCE_TO_SHOW_OEPNV) {
            // Setting the item fires onPageSelected, which unlocks swiping, tints the icon and
            // tracks the modality.
            binding.pager.currentItem = 2
        }
    }

    override fun onResume() {
        super.onResume()
        // postValue updates the title asynchronously on the main thread, and does so on every
        // resume.
        mPresenter?.mTitle?.postValue(DBRegioApp.getStringFromRes(R.string.routeplanning_title))
    }

    override fun trackScreen() {
        val poiId = intent.getLongExtra(KEY_POI_ID, -1)
        val localEventId = intent.getLongExtra(KEY_EVENT_ID, -1)
        val trackingEventGenerator = { trackingParams: TrackingParameters ->
            ScreenTrackingEvents.RoutingSearch(trackingParams)
        }

        // Only a poi id above -1 leads to a tracking call, run in lifecycleScope so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            when {
                poiId > -1      -> AppTrackingService.trackScreenWithPoi(poiId, trackingEventGenerator)
            }
        }
    }


    /**
     * Tints the icon at the selected position with the accent colour via SRC_ATOP and clears the
     * filter on every other icon, so exactly one tab is highlighted. The presenter here is the
     * same object as mPresenter because onCreate binds it.
     */
    private fun updateViewPagerIconColor(position: Int) {
        presenter?.mFragmentItems?.let { items ->
            for (iconNr in items.indices) {
                val drawable = items[iconNr]
                if (iconNr == position) {
                    drawable.drawable.setColorFilter(DBRegioApp.getColorFromRes(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
                } else {
                    drawable.drawable.clearColorFilter()
                }
            }
        }
    }
}
