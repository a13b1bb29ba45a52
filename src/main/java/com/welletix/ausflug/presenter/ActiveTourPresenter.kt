/*
 * Drives the active tour screen, which has three pages: map, plan and around me. On each resume it
 * checks whether the next planned tour starts today. If so it publishes that tour's id, otherwise
 * it publishes -1, and it flags a plan change when the id differs from the current one. It also
 * reloads a tour detail that has no track. POI filter changes are forwarded to the activity's
 * filter icon and map legend clicks to the UI. The routing coach-mark hints are scheduled unless
 * the screen is a preview.
 */
package com.welletix.ausflug.presenter

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterEvents
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.event.MapLegendEvent
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.ui.activities.ActiveTourActivity
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailViewModel
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.Session
import de.appsfactory.mvplib.annotations.MVPIncludeToState
import timber.log.Timber

class ActiveTourPresenter(
    private val mUI: TourDetailViewModel.TourDetailsUI,
    private val mIsPreview: Boolean
) : AToolbarButtonPresenter(), FilterEvents, MapLegendEvent {

    @MVPIncludeToState
    val mActiveTourId = MutableLiveData(-1L)

    @MVPIncludeToState
    val mTourPlansChanged = MutableLiveData(false)

    @Bindable
    var tourDetailItem: TourDetailItem? = null

    /**
     * Pages are added in this order, which sets their position in the pager.
     */
    init {
        mFragmentItems.add(ViewPagerItem.ACTIVE_TOUR_MAP)
        mFragmentItems.add(ViewPagerItem.ACTIVE_TOUR_PLAN)
        mFragmentItems.add(ViewPagerItem.ACTIVE_TOUR_AROUND_ME)
    }

    override fun onResume() {
        super.onResume()
        refreshActiveTourMenuItem()
        val context = context
        // refreshActiveTourMenuItem uses postValue, so the value read here can still be the one
        // from before that call.
        if ((mActiveTourId.value ?: -1) > 0) {
            // Only an already loaded detail that lacks its track is reloaded; a null detail is
            // left null here.
            if (tourDetailItem != null && tourDetailItem?.track == null) {
                tourDetailItem = TourProvider.getInstance().getTourDetail(mActiveTourId.value!!)
                if (context is ActiveTourActivity) {
                    Timber.d("tour has to be refreshed because of app update")
                    notifyChange()
                }
            }
        }
        showCoachMarker()
    }

    fun refreshActiveTourMenuItem() {
        val tour: ActiveTourItem? = TourProvider.getInstance().nextPlannedTour
        // A tour planned for tomorrow fails the sameDay check, so -1 is posted.
        if (tour != null && DateUtils.sameDay(System.currentTimeMillis(), tour.plannedStartDateTime)) {
            // Example: with 12 stored and today's tour 15, true is posted to mTourPlansChanged and
            // then 15; with 15 already stored, only 15 is posted again. The flag is never set back
            // to false here.
            if (mActiveTourId.value == null || mActiveTourId.value != tour.id) {
                mTourPlansChanged.postValue(true)
            }
            mActiveTourId.postValue(tour.id)
        } else {
            mActiveTourId.postValue(-1L)
        }
    }

    override fun filterSettingsChanged(
        filterHandler: BaseFilterHandler,
        filterType: BaseFilterHandler.FilterType,
        sortTypes: BaseFilterHandler.SortType
    ) {
        // Changes from other filter handler types are ignored.
        if (filterHandler is PoiFilterHandler) {
            Timber.d("Poi filter changed.")
            if (context is ActiveTourActivity) {
                (context as ActiveTourActivity).updateFilterIcon()
            }
        }
    }

    override fun onItemClicked(modality: Modality) {
        mUI.showLegendItem(modality)
    }

    override fun onCloseModality() {
        // Passing null tells the UI to close the legend item.
        mUI.showLegendItem(null)
    }

    private fun showCoachMarker() {
        context?.let {
            // In preview mode nothing is posted and no hint is scheduled.
            if (mIsPreview) return
            mCoachMarkText.postValue(it.getString(R.string.active_tour_routing_hint_title))
            mCoachMarkText.postValue(it.getString(R.string.active_tour_routing_hint_message))

            // The animation fires after 5 s and the text after 6 s. Each marks the hint as shown
            // only if the screen is visible then. Otherwise the flag stays as it is, so a hint not
            // shown yet is tried again on the next resume.
            if (!Session.getInstance().wasRoutingCoachMarkShown()) {
                AutoCancellableHandler(this).postDelayed({
                    if (isVisibleToUser) {
                        mShowCoachMarkAnimationText.postValue(true)
                        Session.getInstance().setRoutingCoachMarkShown(true)
                    }
                }, 6000)
                AutoCancellableHandler(this).postDelayed({
                    if (isVisibleToUser) {
                        mShowCoachMarkAnimation.postValue(true)
                        Session.getInstance().setRoutingCoachMarkShown(true)
                    }
                }, 5000)
            }

        }
    }
}
