/*
 * Presenter for a dialog that shows a trip date and its leg items. It copies the legs into an
 * observable list for binding and forwards each of the three button clicks to the actions
 * callback. The callback is cleared in onDestroy, after which clicks do nothing.
 */
package com.welletix.ausflug.presenter.dialog

import androidx.databinding.ObservableArrayList
import com.welletix.ausflug.presenter.model.TripDetailsTripLegItem
import de.appsfactory.mvplib.annotations.MVPInjectSuperClass
import de.appsfactory.mvplib.presenter.MVPPresenter

@MVPInjectSuperClass
class TourTripSearchDetailsDialogPresenter(
    private var mActions: ITourTripSearchDetailsDialogActions?,
    val tripDate: String,
    tripLegItems: ArrayList<TripDetailsTripLegItem>) : MVPPresenter() {

    /**
     * This is a copy, so later changes to the passed list do not show up here.
     */
    val tripLegItems = ObservableArrayList<TripDetailsTripLegItem>().apply { addAll(tripLegItems) }

    interface ITourTripSearchDetailsDialogActions {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
        fun onTicketTipsButtonClicked()
    }


    fun onPositiveButtonClick() {
        mActions?.onPositiveButtonClick()
    }

    fun onNegativeButtonClick() {
        mActions?.onNegativeButtonClick()
    }

    fun onTicketTipsButtonClicked() {
        mActions?.onTicketTipsButtonClicked()
    }


    override fun onDestroy() {
        super.onDestroy()
        mActions = null
    }
}
