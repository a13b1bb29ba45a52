@file:JvmName("ViewExtensions")

package com.welletix.ausflug.utils.extensions

import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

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
