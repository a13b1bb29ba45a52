@file:JvmName("ViewExtensions")

package com.welletix.ausflug.utils.extensions

import android.content.res.ColorStateList
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

private const val CORNER_RADIUS_DP = 8f

/**
 * Clips the view to a rectangle with rounded corners.
 */
fun View.withRoundedCorners() {
    val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, resources.displayMetrics)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * The view group a snackbar attaches to: the nearest CoordinatorLayout above this view, else the
 * window's content frame, else the outermost FrameLayout on the way up.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) {
            return view
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            }
            fallback = view
        }
        view = view.parent as? View
    }
    return fallback
}

/**
 * Tints the text view's compound drawables with the given colour resource.
 */
fun TextView.setDrawablesTint(@ColorRes colorRes: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}
