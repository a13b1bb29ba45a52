/*
 * Starts or stops a Lottie animation from a bound flag, so the animation runs only while the flag
 * is true and the view is VISIBLE.
 */
package com.welletix.ausflug.utils.bindings;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class CustomViewBindings {

    @BindingAdapter("lottieAnimPlay")
    public static void setLottieAnimationState(final LottieAnimationView view, final boolean animate) {
        if (!animate || view.getVisibility() != View.VISIBLE) {
            view.cancelAnimation();
        } else if (!view.isAnimating()) {
            view.playAnimation();
        }
    }
}
