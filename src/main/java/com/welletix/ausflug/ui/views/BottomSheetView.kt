/*
 * Turns a NestedScrollView into a hideable bottom sheet by giving it CoordinatorLayout params that
 * carry its own BottomSheetBehavior, so it works only as a child of a CoordinatorLayout. The
 * inflated data-binding layout receives this view as its variable and reads model from it.
 * showModality sets model, rebinds and expands the sheet; close collapses it.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ViewBottomSheetBinding
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var binding: ViewBottomSheetBinding? = null
    private var mBottomSheetBehaviour: BottomSheetBehavior<*>? = null
    var model: Modality = Modality.BIKING

    init {
        init(context)
    }

    private fun init(context: Context) {
        val params = CoordinatorLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // The behavior is created here and kept, so later state changes reach the same instance
        // the CoordinatorLayout uses.
        mBottomSheetBehaviour = BottomSheetBehavior<BottomSheetView>()
        params.behavior = mBottomSheetBehaviour
        mBottomSheetBehaviour?.isHideable = true
        layoutParams = params
        setBackgroundColor(ContextCompat.getColor(context, R.color.caldroid_white))
        clipToPadding = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 50f
        }
        binding = ViewBottomSheetBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        binding?.view = this
    }

    fun showModality(modality: Modality) {
        model = modality
        // Assigning view again makes the binding re-read model after it changed.
        binding?.view = this
        mBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun close() {
        mBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
