/*
 * Static binding adapters for general view properties: visibility, a numeric layout height, a
 * pop-in scale animation and rounded-corner clipping.
 */
package com.welletix.ausflug.utils.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.databinding.BindingAdapter;

import com.welletix.ausflug.utils.extensions.ViewExtensions;

public class ViewBindings {

    /**
     * Sets the view visibility.
     *
     * @param view      the view instance.
     * @param isVisible determines if view is visible or gone.
     */
    @BindingAdapter("isVisible")
    public static void setVisibility(View view, boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast drops the fraction, so 120.7 becomes 120 pixels; setLayoutParams makes the view
        // lay out again with the new height.
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("scaleAnimate")
    public static void scaleAnimate(View view, boolean scaleUp) {
        if (scaleUp) {
            // Grows both axes from 0 to full size around the view's center over 800 ms, and the
            // overshoot briefly passes full size; a false value leaves the view untouched.
            Animation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(800);
            scaleAnim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(scaleAnim);
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("roundedCorners")
    public static void roundedCorners(View view, boolean showRounded) {
        if (showRounded) {
            ViewExtensions.withRoundedCorners(view);
        } else {
            // Without outline clipping the view's content is no longer cut to its outline shape.
            view.setClipToOutline(false);
        }
    }
}
