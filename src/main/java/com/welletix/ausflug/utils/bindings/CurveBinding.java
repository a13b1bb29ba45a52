package com.welletix.ausflug.utils.bindings;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import com.welletix.ausflug.ui.views.Curve;

import java.util.List;

/**
 * The Data Binding Adapter for the Curve custom view.
 */
public class CurveBinding {

    // Handler must be public & static.
    // Called whenever app:setColor is set in the XML file
    @BindingAdapter("setColor")
    public static void onColorSet(Curve curve, @ColorInt int color) {
        // The bound value is an already resolved color int, not a resource id.
        curve.setColor(color);
    }

    // Handler must be public & static.
    @BindingAdapter(value = {"dataSelected"})
    public static void onDataSelected(Curve curve, List<Integer> data) {
        // The list is handed to Curve as is, so Curve decides how null or empty data is handled.
        curve.setData(data);
    }
}
