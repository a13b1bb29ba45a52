/*
 * Binding adapters that resolve a color resource id and apply the color either as a view's
 * background or as a TextView's text color.
 */
package com.welletix.ausflug.utils.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.databinding.BindingAdapter;

import timber.log.Timber;

public class ColorResBinding {
    @BindingAdapter("backgroundColorRes")
    public static void setBackgroundRes(View view, @ColorRes int colorId) {
        // An id of 0 stands for no resource, so the view keeps its current color and a warning is
        // logged instead.
        if (colorId != 0) {
            view.setBackgroundColor(view.getResources().getColor(colorId));
        } else {
            Timber.w("colorId was 0");
        }
    }

    @BindingAdapter("textColorRes")
    public static void setTextColorRes(TextView view, @ColorRes int colorId) {
        if (colorId != 0) {
            view.setTextColor(view.getResources().getColor(colorId));
        } else {
            Timber.w("colorId was 0");
        }
    }
}
