/*
 * Shows a transient message that slides into a parent view and then slides out and removes itself.
 * make finds a parent from the given view and inflates the message layout unattached; the setters
 * forward to the view and return this for chaining. show attaches the view and starts slide-down;
 * its end starts slide-up, whose end removes the view again.
 */
package com.welletix.ausflug.ui.views

import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.welletix.ausflug.R
import com.welletix.ausflug.utils.extensions.findSuitableParent

class DBRegioSnackbar private constructor(
    private val parent: ViewGroup, private val snackbarView: DBRegioSnackbarView
) {
    companion object {
        @JvmStatic
        fun make(view: View): DBRegioSnackbar {
            val suitableParent = view.findSuitableParent()
                ?: throw IllegalArgumentException("Could not find suitable parent from the given view.")
            val inflatedView = LayoutInflater.from(suitableParent.context)
                .inflate(R.layout.snackbar_view, suitableParent, false)

            // The cast throws ClassCastException if the layout's root is not a
            // DBRegioSnackbarView.
            return DBRegioSnackbar(suitableParent, inflatedView as DBRegioSnackbarView)
        }
    }

    fun setText(@StringRes stringId: Int): DBRegioSnackbar {
        snackbarView.setText(stringId)
        return this
    }

    fun setText(spannableString: SpannableString): DBRegioSnackbar {
        snackbarView.setText(spannableString)
        return this
    }

    fun setIcon(@DrawableRes drawableId: Int): DBRegioSnackbar {
        snackbarView.setIcon(drawableId)
        return this
    }

    fun show() {
        val slideDownAnimation =
            AnimationUtils.loadAnimation(parent.context, R.anim.slide_down_enter)
        val slideUpAnimation = AnimationUtils.loadAnimation(parent.context, R.anim.slide_up_exit)

        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            // Slide-up starts when slide-down ends; its start offset keeps the message shown first.
            override fun onAnimationEnd(animation: Animation) {
                snackbarView.startAnimation(slideUpAnimation)
            }

            override fun onAnimationStart(animation: Animation) {}
        })

        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Removal is posted to run after this callback returns rather than detaching the
                // view while its animation is still dispatching.
                Handler().post {
                    parent.removeView(snackbarView)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })

        // Adding the same view while it is still attached throws, so show must not be called again
        // until the view has been removed.
        parent.addView(snackbarView)
        snackbarView.startAnimation(slideDownAnimation)
    }
}
