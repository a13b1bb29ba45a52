/*
 * Binding adapters for RangeSlider: one adds a change listener, leaving earlier listeners
 * registered, and one sets both thumbs from a min and max pair converted to floats.
 */
package com.welletix.ausflug.utils.bindings

import androidx.databinding.BindingAdapter
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues
import com.google.android.material.slider.RangeSlider

object RangeSliderBindings {

    @BindingAdapter("onChangeListener")
    @JvmStatic
    fun RangeSlider.addListener(listener: RangeSlider.OnChangeListener) {
        addOnChangeListener(listener)
    }

    @BindingAdapter("values")
    @JvmStatic
    fun RangeSlider.setValues(values: RangeFilterMinMaxValues) {
        setValues(listOf(values.min.toFloat(), values.max.toFloat()))
    }

}
