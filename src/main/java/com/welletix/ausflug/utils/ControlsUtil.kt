/*
 * Binds two tour-detail views to their controls. Each binder wires button clicks to control
 * methods and subscribes to the control's observable fields through onChanged, passing the view's
 * disposeRunnables to each subscription. For the activate-tour view, the distance state chooses
 * one of three layouts. For the compact trip search, observers drive date navigation, the loading
 * and error states, the warnings and up to three trip rows. Several observers write the same
 * visibility of tripsContainer and textviewError, so the callback that fires last decides what is
 * shown.
 */
package com.welletix.ausflug.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ViewActivateTourBinding
import com.welletix.ausflug.presenter.controls.ActivateTourControl
import com.welletix.ausflug.presenter.controls.ActivateTourControl.PlannedToursStatus
import com.welletix.ausflug.presenter.controls.DistanceDependentControl.Distance
import com.welletix.ausflug.presenter.controls.TourDetailCompactTripSearchControl
import com.welletix.ausflug.ui.views.ActivateTourView
import com.welletix.ausflug.ui.views.TourDetailCompactTripSearchView
import com.welletix.ausflug.utils.bindings.disposeRunnables
import com.welletix.ausflug.utils.bindings.onChanged
import java.text.NumberFormat
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

private const val CLOSED_POIS_LIMIT = 1

object ControlsUtil {

    fun bindControl(view: ActivateTourView, control: ActivateTourControl) {
        val runnables = view.disposeRunnables()

        view.binding.activateTourBtn.setOnClickListener { control.onActivateClick() }

        // FarAway hides the button, and CloseEnough may show it. Unknown and null both show the
        // location-services message.
        control.distanceToStart.onChanged(runnables) { result ->
            when (val isDistanceValid = result.get()) {
                is Distance.FarAway ->
                    handleTourIsFarAway(view.binding, isDistanceValid.distanceInKilometers)

                is Distance.CloseEnough -> {
                    // plannedToursStatus is read when the distance changes and is not observed. A
                    // status change on its own does not update the button.
                    handleTourCanBeStarted(
                        view.binding,
                        isDistanceValid.distanceInKilometers,
                        control.plannedToursStatus
                    )
                }

                is Distance.Unknown, null -> {
                    handleUnknownDistance(view.binding)
                }

            }
        }
    }

    /**
     * Hides the button and shows no distance, because none is known.
     */
    private fun handleUnknownDistance(binding: ViewActivateTourBinding) {
        val context = binding.messageTxt.context
        binding.activateTourBtn.visibility = View.GONE
        binding.messageTxt.text =
            binding.messageTxt.context.getString(R.string.tour_details_turn_on_location_services)
        binding.title.text = context.getString(R.string.tour_details_distance_title)
    }

    private fun handleTourCanBeStarted(
        binding: ViewActivateTourBinding,
        distance: Float,
        plannedToursStatus: PlannedToursStatus
    ) {
        val context = binding.messageTxt.context
        // A tour already planned for today hides the button even when the user is close enough.
        // Otherwise the button is made visible, enabled and restyled, because an earlier FarAway
        // or Unknown pass may have set it to GONE.
        if (plannedToursStatus is PlannedToursStatus.CurrentTourIsPlannedForToday) {
            binding.activateTourBtn.visibility = View.GONE
        } else {
            binding.activateTourBtn.visibility = View.VISIBLE
            binding.activateTourBtn.isEnabled = true
            binding.activateTourBtn.applyContainedButtonStyle()
            binding.activateTourBtn.text =
                context.getString(R.string.tour_details_start_tour_button)
        }
        binding.title.text =
            context.getString(R.string.tour_details_activate_tour_title_start)
        binding.messageTxt.text = getDistanceText(context, distance)
    }

    private fun handleTourIsFarAway(binding: ViewActivateTourBinding, distance: Float) {
        val context = binding.messageTxt.context
        binding.activateTourBtn.visibility = View.GONE
        binding.title.text = context.getString(R.string.tour_details_distance_title)
        binding.messageTxt.text = getDistanceText(context, distance)
    }

    /**
     * The result is the description, a space, the bold number with " km", and a period. For a
     * 20-character description, boldBeginning is 21. "12.5 km" then spans 21 to 28, and the period
     * lands at 28, outside the span.
     */
    private fun getDistanceText(context: Context, distance: Float): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.tour_details_distance_description))
        builder.append(' ')
        // Only the distance value and its unit are shown in bold
        val boldBeginning = builder.length
        val distanceString = NumberFormat.getNumberInstance().format(distance)
        // This text follows the space appended above, so the bold span starts at the number
        // itself. NumberFormat uses the default locale, so 12.5f prints as "12,5" under
        // a German locale and "12.5" under an English one.
        builder.append("$distanceString km")
        builder.setSpan(StyleSpan(Typeface.BOLD), boldBeginning, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This is appended after setSpan. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
        // over the period.
        builder.append('.')
        return builder
    }

    fun bindControl(view: TourDetailCompactTripSearchView, control: TourDetailCompactTripSearchControl) {
        val runnables = view.disposeRunnables()

        view.binding.buttonPreviousDay.setOnClickListener {
            control.onPreviousDayClick()
        }
        view.binding.buttonNextDay.setOnClickListener {
            control.onNextDayClick()
        }
        view.binding.buttonEarlierConnection.setOnClickListener {
            control.onEarlierClick()
        }
        view.binding.buttonLaterConnection.setOnClickListener {
            control.onLaterClick()
        }

        view.binding.buttonExtendedTripView.setOnClickListener {
            control.onExtendedClick()
        }

        // The title and the extended-button text are set once from searchViewType and are not
        // observed.
        view.binding.textviewTitle.text = view.binding.root.context.getString(
            when(control.searchViewType) {
                TourDetailCompactTripSearchControl.SearchViewType.Approach -> R.string.tour_details_arrival
                TourDetailCompactTripSearchControl.SearchViewType.Return -> R.string.tour_details_departure
            }
        )
        view.binding.buttonExtendedTripView.text = view.binding.root.context.getString(
            when(control.searchViewType) {
                TourDetailCompactTripSearchControl.SearchViewType.Approach -> R.string.start_tour_arrival_planning
                TourDetailCompactTripSearchControl.SearchViewType.Return -> R.string.start_tour_departure_planning
            }
        )

        control.tripAlreadyPlannedWarningVisible.onChanged(runnables) { result ->
            view.binding.textviewWarningAlreadyPlanned.visibility =
                if (result.get()) View.VISIBLE else View.GONE
        }

        // Only the text is set here. Visibility comes from tripAlreadyPlannedWarningVisible.
        control.tripAlreadyPlannedForSameTour.onChanged(runnables) { result ->
            view.binding.textviewWarningAlreadyPlanned.text =
                if (result.get()) {
                    DBRegioApp.getStringFromRes(R.string.tour_details_already_planned_for_selected_day_same_tour)
                } else {
                    DBRegioApp.getStringFromRes(R.string.tour_details_already_planned_for_selected_day)
                }
        }

        // Short date style in the default locale.
        val dateFormatter = DateTimeFormat.shortDate()
        control.selectedDate.onChanged(runnables) { result ->
            val localDateTime = result.get() ?: return@onChanged
            // When the selected day is today, the label shows the today string. The previous-day
            // button becomes INVISIBLE, which keeps its layout space, so no earlier day can be
            // chosen. On any other day the formatted date appears and the button returns.
            if (localDateTime.toLocalDate().isEqual(LocalDate.now())) {
                view.binding.textviewDate.text = view.context.getString(R.string.today)
                view.binding.buttonPreviousDay.visibility = View.INVISIBLE
            } else {
                view.binding.textviewDate.text = dateFormatter.print(localDateTime)
                view.binding.buttonPreviousDay.visibility = View.VISIBLE
            }
        }

        // Every change hides textviewError. While loading, the trips container becomes INVISIBLE
        // and the animation plays; afterwards the animation is paused and the container shown.
        control.isLoading.onChanged(runnables) { result ->
            view.binding.textviewError.visibility = View.GONE

            if (result.get()) {
                view.binding.tripsContainer.visibility = View.INVISIBLE
                view.binding.loadingView.visibility = View.VISIBLE
                view.binding.loadingView.playAnimation()
            } else {
                view.binding.tripsContainer.visibility = View.VISIBLE
                view.binding.loadingView.visibility = View.GONE
                view.binding.loadingView.pauseAnimation()
            }
        }
        // A null or blank error shows the trips container, and any other value replaces it with
        // the error text.
        control.error.onChanged(runnables) { result ->
            if(result.get().isNullOrBlank()) {
                view.binding.tripsContainer.visibility = View.VISIBLE
                view.binding.textviewError.visibility = View.GONE
            } else {
                view.binding.tripsContainer.visibility = View.INVISIBLE
                view.binding.textviewError.visibility = View.VISIBLE
                view.binding.textviewError.text = result.get()
            }
        }
        // Both observers pass the latest value of one field with the current value of the other,
        // so the message stays consistent whichever field changes.
        control.distanceToStart.onChanged(runnables) { result ->
            view.updateErrorMessage(result.get(), control.isOnline.get())
        }
        control.isOnline.onChanged(runnables) { result ->
            view.updateErrorMessage(control.distanceToStart.get(), result.get())
        }

        // An empty trip list shows textviewError. Its text is whatever the error observer or
        // updateErrorMessage last wrote.
        control.compactTripSearchData.onChanged(runnables) {
            val data = it.get() ?: return@onChanged
            val tripsToDisplay = data.tripsToDisplay
            val trips = data.apiTrips
            if(tripsToDisplay.isEmpty()) {
                view.binding.tripsContainer.visibility = View.INVISIBLE
                view.binding.textviewError.visibility = View.VISIBLE
            } else {
                view.binding.tripsContainer.visibility = View.VISIBLE
                view.binding.textviewError.visibility = View.GONE
            }

            // Only three rows exist, so trips after the third are not shown. With two trips, row3
            // is INVISIBLE. The click callback gets the row index and the full apiTrips list.
            listOf(view.binding.row1, view.binding.row2, view.binding.row3).forEachIndexed { index, binding ->
                if (tripsToDisplay.size > index) {
                    val trip = tripsToDisplay[index]
                    binding.tripStartTimeText.text = trip.originTime
                    binding.tripIcons.transportationTypeIcons = trip.transportationTypeIcons.filterNotNull()
                    binding.tripEndTimeText.text = trip.destinationTime
                    binding.tripDurationText.text = trip.durationTime
                    binding.root.visibility = View.VISIBLE
                    // The click is ignored while no date is selected
                    binding.root.setOnClickListener {
                        // selectedDate is read when the row is clicked, not when it is bound.
                        control.onTripConnectionClickListener?.invoke(trip.tripSummaryItem, index, trips, control.selectedDate.get() ?: return@setOnClickListener)
                    }
                } else {
                    binding.root.visibility = View.INVISIBLE
                }
            }
        }

        // The closed-POI warning applies only to Approach. For Return both warnings are hidden
        // once here. The already-planned visibility observer registered above stays active for
        // both types.
        if (control.searchViewType == TourDetailCompactTripSearchControl.SearchViewType.Approach) {
            control.closedPois.onChanged(runnables) { result ->
                val pois = result.get()
                if (pois.isNullOrEmpty()) {
                    view.binding.textviewWarningClosedPoi.visibility = View.GONE
                } else {
                    // A single closed POI is named in the text, and two or more give the generic
                    // message.
                    val warningText = if (pois.size > 1) {
                        view.context.getString(R.string.tour_details_multiple_pois_closed_on_selected_day)
                    } else {
                        view.context.getString(R.string.tour_details_poi_closed_on_selected_day, pois.first().name)
                    }
                    view.binding.textviewWarningClosedPoi.text = warningText
                    view.binding.textviewWarningClosedPoi.visibility = View.VISIBLE
                }
            }
        } else {
            view.binding.textviewWarningClosedPoi.visibility = View.GONE
            view.binding.textviewWarningAlreadyPlanned.visibility = View.GONE
        }
    }

    private fun TourDetailCompactTripSearchView.updateErrorMessage(
        distanceToStart: Distance?,
        isOnline: Boolean
    ) {
        // Offline always gives the no-internet text, whatever the distance. Online, CloseEnough
        // picks the near-start variant, and every other distance, including null, picks the
        // generic text.
        binding.textviewError.text = context.getString(
            if (isOnline) {
                when (distanceToStart) {
                    is Distance.CloseEnough -> {
                        R.string.error_no_connections_found_near_start
                    }

                    is Distance.Unknown,
                    null,
                    is Distance.FarAway -> {
                        R.string.error_no_connections_found
                    }
                }
            } else {
                R.string.error_no_internet
            }
        )
    }

    private fun TextView.applyContainedButtonStyle() {
        // Sets the button_red drawable as the background and colorPrimary as the text color.
        background = ContextCompat.getDrawable(context, R.drawable.button_red)
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private fun TextView.applyTextButtonStyle() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
