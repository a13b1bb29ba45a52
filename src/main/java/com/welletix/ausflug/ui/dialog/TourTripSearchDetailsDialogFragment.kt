package com.welletix.ausflug.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.DialogTripSearchDetailsBinding
import com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter
import com.welletix.ausflug.presenter.model.TripDetailsTripLegItem

import de.appsfactory.mvplib.view.MVPDialogFragment

/**
 * Shows a dialog with stations for displaying trip search details.
 */
class TourTripSearchDetailsDialogFragment :
    MVPDialogFragment<TourTripSearchDetailsDialogPresenter>(),
    TourTripSearchDetailsDialogPresenter.ITourTripSearchDetailsDialogActions {

    companion object {
        private const val ARGS_TRIP_DATE = "args.trip_date"
        private const val ARGS_TRIP_LEG_ITEMS = "args.trip_leg_items"

        /**
         * Shows the dialog.
         *
         * @param context The context for the fragment manager.
         * @param tripDate The departure date.
         * @param tripLegItems The trip leg items for the stations list.
         * @param positiveAction The callback which is called when the positive button is
         * pressed.
         * @param negativeAction The callback which is called when the negative button is
         * pressed.
         * @param ticketTipsAction The callback which is called when the ticket tips button is
         * pressed.
         */
        @JvmStatic
        fun showDialog(
            context: Context?,
            tripDate: String,
            tripLegItems: ArrayList<TripDetailsTripLegItem>,
            positiveAction: (() -> Unit)? = null,
            negativeAction: (() -> Unit)? = null,
            ticketTipsAction: (() -> Unit)? = null
        ) {
            // A context that is not an AppCompatActivity shows nothing, so none of the callbacks
            // will ever run.
            if (context !is AppCompatActivity) {
                return
            }
            TourTripSearchDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TRIP_DATE, tripDate)
                    // The leg list travels through the arguments Bundle as a Serializable, so it
                    // survives re-creation.
                    putSerializable(ARGS_TRIP_LEG_ITEMS, tripLegItems)
                }
                // Callbacks are kept only in fields, not in the arguments, so they are null after
                // the fragment is re-created.
                this.positiveAction = positiveAction
                this.negativeAction = negativeAction
                this.ticketTipsAction = ticketTipsAction
            }.show(context.supportFragmentManager, null)
        }
    }

    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var ticketTipsAction: (() -> Unit)? = null

    override fun createPresenter(): TourTripSearchDetailsDialogPresenter {
        // Both arguments are always set by showDialog. A fragment created any other way fails here
        // with IllegalStateException.
        val tripDate = arguments?.getString(ARGS_TRIP_DATE)
            ?: throw IllegalStateException(
                "Trip date cannot be null")
        val tripLegItems = arguments?.getSerializable(ARGS_TRIP_LEG_ITEMS)
            as ArrayList<TripDetailsTripLegItem>?
            ?: throw IllegalStateException(
                "Leg items cannot be null")
        return TourTripSearchDetailsDialogPresenter(this, tripDate, tripLegItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means re-creation, when the callback fields are empty
        // again. Only positiveAction and negativeAction are checked here.
        if (savedInstanceState != null) {
            if (positiveAction == null && negativeAction == null) {
                // The callbacks are not restored on re-creation, so the dialog is closed.
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be requested before any content is set, which is why this
            // happens here.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogTripSearchDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_trip_search_details, container, false
        )
        binding.presenter = mPresenter
        return binding.root
    }

    override fun onPositiveButtonClick() {
        // The dialog is closed before the callback runs.
        dismiss()
        positiveAction?.invoke()
    }

    override fun onNegativeButtonClick() {
        dismiss()
        negativeAction?.invoke()
    }

    /**
     * This does not dismiss, so the dialog stays open while the ticket tips action runs.
     */
    override fun onTicketTipsButtonClicked() {
        ticketTipsAction?.invoke()
    }
}
