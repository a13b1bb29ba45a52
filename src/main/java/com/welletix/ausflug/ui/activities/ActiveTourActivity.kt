/*
 * Shows one tour (a specific tour given by an id extra, or else the next planned tour) as a
 * three-page pager of map, planning and filter pages, with a bottom sheet and a floating
 * navigation button. onResume calls updateTour, which loads the tour, binds it to the
 * ActiveTourPresenter, sets up the pager adapter and page listener, and rebuilds the bottom sheet
 * only when the tour id differs from the one shown. Page selection in handlePageSelected swaps the
 * toolbar's right button between nothing, the delay-alarm toggle and the filter icon. The map,
 * legend and navigation-button callbacks from the detail presenters are applied to the same views.
 */
package com.welletix.ausflug.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.AToolbarButtonPresenter
import com.welletix.ausflug.presenter.ActiveTourPresenter
import com.welletix.ausflug.presenter.TourDetailMapPresenter
import com.welletix.ausflug.presenter.event.ShowMapEvent
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackScreenWithTour
import com.welletix.ausflug.ui.activities.base.ABaseDrawerActivity
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailViewModel
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.ui.views.BottomSheetView
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.welletix.ausflug.utils.events.ITourNavigationEvents
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil

import de.appsfactory.mvplib.annotations.MVPIncludeToState
import de.appsfactory.mvplib.presenter.MVPEventEmitter
import de.appsfactory.mvplib.util.ObservableString

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Same key as the "tourId" literal written by getStartIntent and read by trackScreen and
 * updateTour.
 */
private const val EXTRA_TOUR_ID = "tourId"

/**
 * Same key as the "isPreview" literal written by getStartIntent and read in createPresenter.
 */
private const val EXTRA_TOUR_IS_PREVIEW = "isPreview"

/**
 * Activity showing the currently active or next planned tour.
 */
class ActiveTourActivity : ABaseDrawerActivity(), TourDetailViewModel.TourDetailsUI, TourDetailMapPresenter.TourDetailsUI {

    companion object {

        /**
         * Carries no tour id, so updateTour falls back to the next planned tour; tourChanged picks
         * FLAG_ACTIVITY_NEW_TASK, otherwise an existing instance is brought to the front.
         */
        fun getStartIntent(context: Context, tourChanged: Boolean): Intent {
            val intent = Intent(context, ActiveTourActivity::class.java)
            intent.flags = if (tourChanged) Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }

        /**
         * Shows exactly the given tour; isPreview true hides the navigation button on every page.
         */
        fun getStartIntent(context: Context, tourId: Long, isPreview: Boolean): Intent {
            val intent = Intent(context, ActiveTourActivity::class.java)
            intent.putExtra("tourId", tourId)
            intent.putExtra("isPreview", isPreview)
            return intent
        }
    }

    /**
     * The map is the first pager page; the planning and filter pages are matched by the literal
     * positions 1 and 2 in handlePageSelected.
     */
    private var MAP_FRAGMENT_POSITION = 0
    private var bottomSheetView: BottomSheetView? = null
    private var mIsPreview = false
    private var mOnPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Told on every page selection whether the map page is now the visible one.
     */
    private val mapEventEmitter = object : MVPEventEmitter<ShowMapEvent>() {}
    /**
     * Fired when the floating navigation button is clicked.
     */
    private val tourNavigationEventEmitter = object : MVPEventEmitter<ITourNavigationEvents>() {}

    /**
     * Mirrors the shown tour's delay-notification setting; alarmDrawable and onRightButtonClick
     * read it.
     */
    @MVPIncludeToState
    private val mDelayNotificationOn = ObservableBoolean(false)

    @MVPIncludeToState
    private val mTourName = ObservableString("")

    /**
     * -1 means no tour has been bound yet; updateTour compares against it to skip rebinding the
     * same tour.
     */
    private var mActiveTourId: Long = -1

    /**
     * Last selected page, written by the page listener and put back on the pager in updateTour.
     */
    @MVPIncludeToState
    private val mSelectedPage = ObservableInt(0)

    override fun getLeftButtonImageRes(): Int {
        return 0
    }

    override fun getRightButtonImageRes(): Int {
        return 0
    }

    /**
     * Also stores the preview flag; onCreate reads mIsPreview after super.onCreate returns, so it
     * has to be set by then.
     */
    public override fun createPresenter(): ActiveTourPresenter {
        mIsPreview = intent.getBooleanExtra("isPreview", false)
        return ActiveTourPresenter(this, mIsPreview)
    }

    override fun getTitleRes(): Int {
        return R.string.active_tour
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on a plain background thread, so it is not ordered against the updateTour call in
        // onResume.
        Thread { TourProvider.getInstance().transferPlannedToursToPastTours() }.start()

        if (mIsPreview) {
            binding?.fabLayout?.floatingActionButton2?.visibility = View.GONE
        } else {
            binding?.fabLayout?.floatingActionButton2?.apply {
                backgroundTintList = ContextCompat.getColorStateList(this@ActiveTourActivity, R.color.fab_background_tint)
            }
            binding?.fabLayout?.floatingActionButton2?.visibility = View.VISIBLE
        }

        // Controls only the navigation button's visibility; the toolbar state is handled by the
        // separate listener registered in updateTour.
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // A preview keeps the button hidden on the map page too, as set above.
                binding?.fabLayout?.floatingActionButton2?.visibility = if (position == MAP_FRAGMENT_POSITION && !mIsPreview) View.VISIBLE else View.GONE
            }
        })

        binding?.fabLayout?.floatingActionButton2?.setOnClickListener {
            tourNavigationEventEmitter.events.onTourNavigationClicked()
        }

        // Routes the toolbar's right button to onRightButtonClick, which acts only on the planning
        // page.
        mPresenter.mOnRightButtonClickListener = AToolbarButtonPresenter.OnToolbarClickListener { onRightButtonClick() }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, but updateTour rebinds only when the loaded tour id differs from
        // mActiveTourId.
        updateTour()
        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(this)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop called")
    }

    /**
     * Tracking happens only when a tour id extra is present; the next-planned-tour case is not
     * tracked.
     */
    override fun trackScreen() {
        val tourId = intent.getLongExtra("tourId", -1)
        if (tourId > -1) {
            lifecycleScope.launch {
                AppTrackingService.trackScreenWithTour(tourId) { ScreenTrackingEvents.ActiveTour(it) }
            }
        }
    }

    /**
     * For example, an intent with tourId 42: the first call loads tour 42 and binds it, since
     * mActiveTourId is -1; a later resume loads 42 again, the ids match and nothing is redone. A
     * null tour leaves the screen unchanged.
     */
    fun updateTour() {
        val activeTourItem: ActiveTourItem? = if (intent.hasExtra("tourId")) {
            TourProvider.getInstance().getActiveTourFromDB(intent.getLongExtra("tourId", -1))
        } else {
            TourProvider.getInstance().nextPlannedTour
        }
        if (activeTourItem != null && (mActiveTourId == -1L || activeTourItem.id != mActiveTourId)) {
            mTourName.set(activeTourItem.name)
            mActiveTourId = activeTourItem.id
            mDelayNotificationOn.set(activeTourItem.isDelayNotificationOn)
            getPresenter().tourDetailItem = activeTourItem
            binding?.presenter = mPresenter
            title = getToolBarTitle()
            // The adapter is created once and afterwards only given the presenter's fragment
            // items, so the pager keeps its fragment manager state.
            var adapter = binding?.pager?.adapter
            if (adapter == null) {
                adapter = ViewPagerFragmentAdapter(supportFragmentManager).apply {
                    items = (mPresenter as AToolbarButtonPresenter).mFragmentItems
                }
                binding?.pager?.adapter = adapter
            } else if (adapter is ViewPagerFragmentAdapter) {
                adapter.items = (mPresenter as AToolbarButtonPresenter).mFragmentItems
                adapter.notifyDataSetChanged()
            }
            binding?.tablayout?.setupWithViewPager(binding?.pager)
            binding?.pager?.currentItem = mSelectedPage.get()
            // Keeps up to two pages on each side of the current one, so pages 0 to 2 stay attached
            // whichever one is shown.
            binding?.pager?.offscreenPageLimit = 2
            // The listener is created once; on later tour changes it is removed and added again
            // below, so it is registered only once.
            if (mOnPageChangeListener == null) {
                mOnPageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        mSelectedPage.set(position)
                        handlePageSelected(position)
                    }
                }
            } else if (mOnPageChangeListener != null) {
                mOnPageChangeListener?.let { binding?.pager?.removeOnPageChangeListener(it) }
            }
            mOnPageChangeListener?.apply {
                binding?.pager?.addOnPageChangeListener(this)
            }
            binding?.pager?.requestLayout()
            // After layout, replays the selection logic for the restored page, since ViewPager
            // calls onPageSelected only when the page actually changes.
            binding?.pager?.post {
                binding?.pager?.let { pager ->
                    mOnPageChangeListener?.onPageSelected(pager.currentItem)
                }
            }
            addBottomSheet()
        }
    }

    /**
     * Map page: no right button and swiping is turned off. Planning page: the alarm icon reflects
     * mDelayNotificationOn. Filter page: the icon is active only while filters are applied. The
     * sheet is closed off the map. Any other position only reports that the map is hidden.
     */
    private fun handlePageSelected(position: Int) {
        if (position == MAP_FRAGMENT_POSITION) {
            binding?.presenter?.setRightButtonDrawable(0)
            toolbarPresenter?.mRightButtonActive?.postValue(false)
            binding?.pager?.setScrollable(false)
        } else if (position == 1) {
            bottomSheetView?.close()
            binding?.presenter?.setRightButtonDrawable(alarmDrawable)
            toolbarPresenter?.mRightButtonActive?.postValue(true)
            binding?.pager?.setScrollable(true)
        } else if (position == 2) {
            bottomSheetView?.close()
            binding?.presenter?.setRightButtonDrawable((R.drawable.ic_filter))
            toolbarPresenter?.mRightButtonActive?.postValue(PoiFilterHandler.getInstance().areAnyFiltersApplied())
            binding?.pager?.setScrollable(false)

        }
        mapEventEmitter.events.onMapVisible(position == MAP_FRAGMENT_POSITION)
    }

    /**
     * Builds a new sheet for each newly bound tour; the old sheet's CoordinatorLayout is removed
     * first, so only one container remains.
     */
    private fun addBottomSheet() {
        val view = CoordinatorLayout(this)
        view.layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // the previous tour's sheet leaves the layout's root
        (binding?.root as? ViewGroup)?.removeView(bottomSheetView?.parent as? View)
        bottomSheetView = BottomSheetView(baseContext)
        view.addView(bottomSheetView)
        // The sheet's behaviour needs a CoordinatorLayout parent, which the screen's layout lacks,
        // so this one is laid over the layout's root.
        (binding?.root as? ViewGroup)?.addView(view)
    }

    /**
     * Active or inactive alarm icon, chosen from mDelayNotificationOn.
     */
    private val alarmDrawable: Int
        get() = if (mDelayNotificationOn.get())
            R.drawable.ico_planning_alarm_active
        else
            R.drawable.ico_planning_alarm_inactive

    /**
     * An unset tour name gives an empty title.
     */
    override fun getToolBarTitle(): String {
        return mTourName.get().orEmpty()
    }

    /**
     * Only on the planning page and for a stored tour id above zero. The new value is persisted
     * first, and the local flag and icon flip only if that succeeds, so the icon never shows an
     * unsaved state.
     */
    fun onRightButtonClick() {
        if (binding?.pager?.currentItem == 1 && mActiveTourId > 0) {
            if (TourProvider.getInstance().setTourDelayNotificationOn(mActiveTourId, !mDelayNotificationOn.get())) {
                mDelayNotificationOn.set(!mDelayNotificationOn.get())
                mPresenter.setRightButtonDrawable(
                    if (mDelayNotificationOn.get()) R.drawable.ico_planning_alarm_active
                    else R.drawable.ico_planning_alarm_inactive
                )
                // Turning delays on while the app's notifications are off at the system level
                // prompts the user to enable them; turning delays off never prompts.
                if (mDelayNotificationOn.get()
                    && !NotificationManagerCompat.from(this).areNotificationsEnabled()
                ) {
                    Timber.w("User wants to get Notifications but turned them off in application settings!")
                    showEnableNotificationsDialog()
                }
                // Alarm rescheduling is posted rather than run inline, so it happens after the
                // click handler returns.
                AutoCancellableHandler(this).post {
                    DelayNotificationsUtil.updateDelayNotificationsAlarmManager(this)
                    TravelNotificationsUtil.updateTravelNotificationsAlarmManager(this)
                }
            } else {
                Timber.e("Failed to toggle delay!")
            }
        }
    }

    /**
     * Refreshes the filter icon's active state only while the filter page is showing; on other
     * pages the next selection sets it.
     */
    fun updateFilterIcon() {
        if (binding?.pager?.currentItem == 2) {
            toolbarPresenter?.mRightButtonActive?.postValue(PoiFilterHandler.getInstance().areAnyFiltersApplied())
        }
    }

    override fun getPresenter(): ActiveTourPresenter {
        return mPresenter as ActiveTourPresenter
    }

    /**
     * A null modality closes the legend sheet instead of showing one.
     */
    override fun showLegendItem(modality: Modality?) {
        modality?.apply {
            bottomSheetView?.showModality(this)
        } ?: bottomSheetView?.close()
    }

    override fun showMapTab() {
        binding?.pager?.setCurrentItem(MAP_FRAGMENT_POSITION)
    }

    /**
     * Shows the routing icon; enabled decides whether it can be tapped.
     */
    override fun showStartNavigationButton(enabled: Boolean) {
        binding?.fabLayout?.floatingActionButton2?.apply {
            setImageResource(R.drawable.ico_poi_detail_floating_routing)
            isEnabled = enabled
        }
    }

    /**
     * Back to the compute-route icon, always enabled.
     */
    override fun resetStartNavigationButton() {
        binding?.fabLayout?.floatingActionButton2?.apply {
            setImageResource(R.drawable.ic_compute_route)
            isEnabled = true
        }
    }

}
