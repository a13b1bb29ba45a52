package com.welletix.ausflug.utils.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for single margins given in pixels. The view must sit in a parent whose layout
 * params carry margins; fractions are truncated.
 */
public class MarginBindings {

    @BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = (int) margin;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) margin;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = (int) margin;
        view.setLayoutParams(layoutParams);
    }
}
