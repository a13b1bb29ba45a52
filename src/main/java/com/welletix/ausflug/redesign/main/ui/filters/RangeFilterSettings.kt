/*
 * Holds the state behind one range slider on the filter screen, based on the filter type passed
 * in. Length and duration take their limits from the tour provider, and every other type uses a
 * fixed range of 0 to 100. On construction, the value label and selectedRangeValues start from the
 * range stored in TourFilterHandler, or from the limits if none is stored. After that, each slider
 * change rewrites both, so callers read the user's choice from selectedRangeValues.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import androidx.lifecycle.MutableLiveData

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.google.android.material.slider.RangeSlider

import de.appsfactory.mvplib.util.ObservableString

class RangeFilterSettings(private val filterDetailType: BaseFilterHandler.FilterType) {

    /**
     * The value is computed on first access and then cached, so the labels query the provider only
     * once. getLimitValues itself queries again on every call.
     */
    val filterLimitValues: RangeFilterMinMaxValues by lazy {
        getLimitValues()
    }

    val minFilterText: ObservableString by lazy {
        val min = filterLimitValues.min
        // Duration uses the singular text only when the minimum is 1 or less, e.g. 1 gives the
        // singular and 3 gives the plural. Length and distance format the value as a distance, and
        // any other type shows 0.
        return@lazy when (filterDetailType) {
            BaseFilterHandler.FilterType.TOUR_DURATION -> ObservableString(DBRegioApp.getStringFromRes(
                if (min > 1) R.string.filter_duration_plural else R.string.filter_duration_singular,
                min))
            BaseFilterHandler.FilterType.TOUR_LENGTH, BaseFilterHandler.FilterType.TOUR_DISTANCE -> ObservableString(
                    DBRegioApp.getStringFromRes(R.string.tour_journey_distance, min))
            else -> ObservableString(DBRegioApp.getStringFromRes(R.string.tour_journey_distance, 0))
        }
    }

    val maxFilterText: ObservableString by lazy {
        val max = filterLimitValues.max
        return@lazy when (filterDetailType) {
            BaseFilterHandler.FilterType.TOUR_DURATION -> ObservableString(DBRegioApp.getStringFromRes(
                if (max > 1) R.string.filter_duration_plural else R.string.filter_duration_singular,
                max))
            BaseFilterHandler.FilterType.TOUR_LENGTH, BaseFilterHandler.FilterType.TOUR_DISTANCE -> ObservableString(
                    DBRegioApp.getStringFromRes(R.string.tour_journey_distance, max))
            else -> ObservableString(DBRegioApp.getStringFromRes(R.string.tour_journey_distance, 0))
        }
    }

    /**
     * TOUR_DISTANCE has no branch of its own here, so it gets the fixed range of 0 to 100 like any
     * other unmatched type.
     */
    fun getLimitValues(): RangeFilterMinMaxValues {
        when (filterDetailType) {
            BaseFilterHandler.FilterType.TOUR_LENGTH -> {
                return TourProvider.getInstance().getTourMinMaxValues("mLength")
            }
            BaseFilterHandler.FilterType.TOUR_DURATION -> {
                return TourProvider.getInstance().getTourMinMaxValues("mDuration")
            }
            else -> {
                return RangeFilterMinMaxValues(0, 100)
            }
        }
    }

    // Set the current filter values during initialisation if filter was selected
    val userSelectedRangeValues: RangeFilterMinMaxValues
        get() = TourFilterHandler.getFilterStateRange(filterDetailType) ?: getLimitValues()

    /**
     * This runs during construction, after filterDetailType is set, so the label already shows the
     * stored or default range before the slider reports any change.
     */
    val filterValueText: MutableLiveData<String> = MutableLiveData<String>().apply {
        val resId = if (filterDetailType == BaseFilterHandler.FilterType.TOUR_DURATION) R.string.filter_duration_values else R.string.filter_distance_values
        val range = userSelectedRangeValues
        this.value = DBRegioApp.getStringFromRes(resId, range.min, range.max)
    }

    /**
     * It starts from the same range as the label, and the listener replaces it on each slider
     * change.
     */
    var selectedRangeValues: RangeFilterMinMaxValues = userSelectedRangeValues

    /**
     * Because this is a getter, every read builds a new listener. The listener treats the first
     * two slider values as the lower and upper thumb and truncates them, e.g. 2.7 becomes 2.
     */
    val rangeListener: RangeSlider.OnChangeListener
        get() = RangeSlider.OnChangeListener { slider, _, _ ->

            val resId =
                    if (filterDetailType == BaseFilterHandler.FilterType.TOUR_DURATION) R.string.filter_duration_values else R.string.filter_distance_values
            filterValueText.setValue(
                    DBRegioApp.getStringFromRes(resId, slider.values[0].toInt(), slider.values[1].toInt()))
            selectedRangeValues = RangeFilterMinMaxValues(slider.values[0].toInt(), slider.values[1].toInt())
        }
}
