/*
 * Treats a bound android:textColor int as a color resource id, resolves it through the context's
 * resources and applies it.
 */
package com.welletix.ausflug.utils.bindings;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindings {
    @BindingAdapter("android:textColor")
    public static void setTextColor(final TextView view, final int colorId) {
        view.setTextColor(view.getContext().getResources().getColor(colorId));
    }
}
