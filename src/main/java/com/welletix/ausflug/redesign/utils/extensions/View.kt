/*
 * Pops a view in with an overshooting scale animation and an optional end callback. It also keeps
 * a view's top margin equal to its initial top margin plus the system window top inset.
 */
package com.welletix.ausflug.redesign.utils.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

fun View.revealWithScaleAnimation(onAnimationEnd: (() -> Unit)? = null) {
    // Scales both axes from 0 to 1 around the view's centre. Type 1 is Animation.RELATIVE_TO_SELF,
    // so 0.5f means half the view's own size.
    ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f).apply {
        duration = 800
        interpolator = OvershootInterpolator()
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationEnd?.invoke()
                // Detaching the listener keeps the callback from running again if this animation
                // object ends again.
                setAnimationListener(null)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        this@revealWithScaleAnimation.startAnimation(this)
        // The view becomes visible after the animation starts at scale 0, so it does not flash at
        // full size.
        this@revealWithScaleAnimation.visibility = View.VISIBLE
    }
}

fun View.addSystemInsetTopMargin() {
    Insetter.builder().setOnApplyInsetsListener(
        object : OnApplyInsetsListener {
            // Requires the view's layout params to be MarginLayoutParams, otherwise the cast
            // throws.
            override fun onApplyInsets(
                view: View,
                insets: WindowInsetsCompat,
                initialState: ViewState
            ) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Uses the top margin captured at attach time, so repeated inset dispatches
                    // don't accumulate. For example, an initial 16px plus a 24px inset gives 40px
                    // each time.
                    setMargins(
                        leftMargin,
                        initialState.margins.top + insets.systemWindowInsetTop,
                        rightMargin,
                        bottomMargin
                    )
                    // Reassigning the params makes the view pick up the new margin.
                    view.layoutParams = this
                }
            }
        }).applyToView(this)
}
