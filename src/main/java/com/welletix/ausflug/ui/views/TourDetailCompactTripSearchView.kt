/*
 * Hosts the compact trip search layout and, once inflated from XML, tints the earlier-connection
 * button's top icon and the later-connection button's bottom icon with the accent color.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ViewTourDetailCompactTripSearchBinding

class TourDetailCompactTripSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewTourDetailCompactTripSearchBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // compoundDrawables lists left, top, right, bottom; setCompoundDrawables keeps each
        // drawable's existing bounds and clears the other three slots.
        binding.buttonEarlierConnection.setCompoundDrawables(null,
            tintDrawable(binding.buttonEarlierConnection.compoundDrawables[1]),
            null,
            null
        )
        binding.buttonLaterConnection.setCompoundDrawables(null,
            null,
            null,
            tintDrawable(binding.buttonLaterConnection.compoundDrawables[3])
        )
    }

    private fun tintDrawable(drawable: Drawable): Drawable {
        // mutate gives the drawable its own state, so tinting it does not recolor other drawables
        // loaded from the same resource.
        val wrappedDrawable = drawable.mutate()
        DrawableCompat.setTint(
            drawable, ContextCompat.getColor(context, R.color.colorAccent)
        )
        return wrappedDrawable
    }
}
