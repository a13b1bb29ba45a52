/*
 * Shows one event date as a vertically centred horizontal row whose text can carry a second line
 * with the price description. Setting eventDate or priceInfoEnabled re-renders the text through
 * invalidateText, so callers never refresh it themselves.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ViewEventDateItemBinding
import com.welletix.ausflug.presenter.model.EventItemDate
import kotlin.properties.Delegates

class EventDateItemView : LinearLayout {

    /**
     * Inflated into this view in a property initializer, which runs before the init block.
     */
    private val binding = ViewEventDateItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every assignment re-renders the text, even when the new value equals the old one.
     */
    var eventDate by Delegates.observable<EventItemDate?>(null) { _, _, _ -> invalidateText() }
    var priceInfoEnabled by Delegates.observable(true) { _, _, _ -> invalidateText() }


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        // Padding is space_16 at top and bottom and zero at the sides.
        resources.getDimensionPixelSize(R.dimen.space_16).let { vertical ->
            setPadding(0, vertical, 0, vertical)
        }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    fun invalidateText() {
        val itemDate = eventDate

        // A null date clears the text; for text "A" and price "B" the result is "A\nB" when price
        // info is enabled, and just "A" otherwise or when the price is null.
        binding.text.text = if (itemDate == null) {
            ""
        } else if (priceInfoEnabled && itemDate.priceDescription != null) {
            "${itemDate.text}\n${itemDate.priceDescription}"
        } else {
            itemDate.text
        }
    }
}
