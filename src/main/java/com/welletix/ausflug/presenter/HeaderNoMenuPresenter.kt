/*
 * Holds the tour, POI or event item shown in a header, and derives from them the header image URL,
 * the shadow rule and the floating-button icon. The icon is worked out on each onStart by checking
 * whether the tour has a stored active tour with a planned start, and the result is posted to
 * mFABDrawableId. An item set after onStart does not change the icon until the next start. A
 * showing alert dialog is dismissed on pause and on destroy, before the base class handling runs.
 */
package com.welletix.ausflug.presenter

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.networking.PixelPointConstants
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.EventItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem

import de.appsfactory.mvplib.annotations.MVPIncludeToState
import de.appsfactory.mvplib.util.ObservableString

open class HeaderNoMenuPresenter : AToolbarButtonPresenter() {

    @MVPIncludeToState
    val mTourAlreadyPlannedLabel = ObservableString()

    @JvmField
    @Bindable
    val mShadowVisibility = ObservableBoolean()

    @Bindable
    @MVPIncludeToState
    var tourDetailItem: TourDetailItem? = null

    @Bindable
    @MVPIncludeToState
    var poiDetailItem: PoiDetailItem? = null

    @Bindable
    @MVPIncludeToState
    var eventItem: EventItem? = null

    private var mAlertDialog: AlertDialog? = null

    override fun onStart() {
        super.onStart()
        mFABDrawableId.postValue(getFABIconResourceId())
    }

    /**
     * The shadow shows only for a tour or a POI item, so a set eventItem on its own gives false.
     */
    open fun getNewShadowVisibility(): Boolean {
        return tourDetailItem != null || poiDetailItem != null
    }

    /**
     * A tour item wins over a POI item, so with both set only the tour image is used. An empty or
     * missing URL falls back to the URI of the empty-state picture, and with neither item the
     * result is an empty string.
     */
    fun getImageUrl(): String {
        return if (tourDetailItem != null) {
            var imageURL = if (tourDetailItem?.tourImage?.mImageUrl != null) {
                tourDetailItem?.tourImage?.mImageUrl?.get()
            } else null
            if (TextUtils.isEmpty(imageURL)) {
                imageURL = DBRegioApp.getUriToResource(R.drawable.ico_empty_state_pictures)
            }
            imageURL!!
        } else if (poiDetailItem != null) {
            // For a POI the URL is built from imageId through PixelPointConstants, not read from a
            // stored URL.
            var imageURL: String? =
                PixelPointConstants.getImageURL(poiDetailItem!!.imageId)

            if (TextUtils.isEmpty(imageURL)) {
                imageURL = DBRegioApp.getUriToResource(R.drawable.ico_empty_state_pictures)
            }
            imageURL!!
        } else {
            ""
        }
    }

    /**
     * Returns 0 with no tour. Returns the replan icon when a stored active tour for this id has a
     * planned start above 0, and the default tour icon otherwise. For example, a stored tour with
     * planned start 0 still gets the default icon.
     */
    private fun getFABIconResourceId(): Int {
        if (tourDetailItem == null) {
            // no FAB is needed without a tour detail item
            return 0
        }
        var saved: ActiveTourItem? = null
        // A tour with a null id is treated like a tour that was never stored.
        saved = if (tourDetailItem?.id != null) {
            TourProvider.getInstance().getActiveTourFromDB(tourDetailItem?.id!!)
        } else {
            null
        }

        return if (saved != null && saved.getPlannedStartDateTime() > 0) {
            R.drawable.ico_planned_tour_replan
        } else {
            R.drawable.ico_tourdetail_floating_btn
        }

    }

    override fun onPause() {
        // The dialog must be non-null and showing before dismiss is called.
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog!!.dismiss()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog!!.dismiss()
        }
        super.onDestroy()
    }

    fun isTourDetailItemAvailable(): Boolean {
        return tourDetailItem != null
    }
}
