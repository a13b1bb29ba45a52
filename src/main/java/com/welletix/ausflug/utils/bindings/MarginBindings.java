/*
 * Data binding adapters that set the left, right or bottom margin of a view from a layout
 * expression. Each one rounds the float to whole pixels, writes it into the view's current layout
 * params and sets those params back on the view.
 */
package com.welletix.ausflug.utils.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters that set one margin of a view, in pixels.
 */
public class MarginBindings {

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float margin) {
        // The cast only works when the view's layout params support margins. Any other kind of
        // params throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Math.round rounds halves up, so 7.5 becomes 8 and 7.4 becomes 7.
        layoutParams.leftMargin = Math.round(margin);
        // Setting the params back makes the view lay out again. Changing the field alone would
        // not.
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = Math.round(margin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = Math.round(margin);
        view.setLayoutParams(layoutParams);
    }
}
