/*
 * Wraps the activate-tour layout in a LinearLayout, inflating and attaching it on construction.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.welletix.ausflug.databinding.ViewActivateTourBinding

class ActivateTourView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers reach the inflated child views directly.
     */
    val binding = ViewActivateTourBinding.inflate(
        LayoutInflater.from(context), this, true
    )

}
