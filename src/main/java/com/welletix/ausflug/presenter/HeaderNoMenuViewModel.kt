/*
 * Holds a tour item and a POI item for a header, and exposes the shadow rule and the
 * floating-button icon. Unlike the presenter, it posts the icon to mFABDrawableId each time
 * tourDetailItem is assigned, not on start. Assigning poiDetailItem posts nothing.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.MutableLiveData

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem

open class HeaderNoMenuViewModel : ToolbarButtonViewModel() {

    val mTourAlreadyPlannedLabel = MutableLiveData("")

    val mShadowVisibility = MutableLiveData(false)

    open var tourDetailItem : TourDetailItem? = null
        set(value) {
            field = value
            // postValue lets this setter run off the main thread. Observers get the latest posted
            // value.
            mFABDrawableId.postValue(getFABIconResourceId())
        }

    var poiDetailItem : PoiDetailItem? = null


    /**
     * Runs during construction while tourDetailItem is still null, so the value posted here is 0;
     * setting tourDetailItem posts the icon for its tour.
     */
    init {
        mFABDrawableId.postValue(getFABIconResourceId())
    }

    open fun getNewShadowVisibility(): Boolean {
        return tourDetailItem != null || poiDetailItem != null
    }

    private fun getFABIconResourceId(): Int {
        if (tourDetailItem == null) {
            // no FAB is needed without a tour detail item
            return 0
        }
        var saved: ActiveTourItem? = null
        saved = tourDetailItem?.id?.let {
            TourProvider.getInstance().getActiveTourFromDB(it)
        }

        // A planned start above 0 means the stored tour is already planned, so the replan icon is
        // shown.
        return if (saved != null && saved.plannedStartDateTime > 0) {
            R.drawable.ico_planned_tour_replan
        } else {
            R.drawable.ico_tourdetail_floating_btn
        }

    }

    fun isTourDetailItemAvailable(): Boolean {
        return tourDetailItem != null
    }
}
