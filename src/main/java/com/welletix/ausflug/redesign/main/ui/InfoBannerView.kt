/*
 * Shows a banner with an icon, a title and a message, and a click on the header toggles it between
 * collapsed and expanded. A single collapsed flag, which starts as true, drives every visual
 * change through updateCollapsedState. That method hides the message and the more-info button
 * while collapsed, swaps the arrow icon and sets the bottom padding. The flag is written into a
 * SavedState parcel so it survives a state save and restore. moreButtonVisible only adds a second
 * condition for showing the more-info button.
 */
package com.welletix.ausflug.redesign.main.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welletix.ausflug.R
import com.welletix.ausflug.utils.enums.InfoBannerType

import kotlin.properties.Delegates

/**
 * A view displaying a collapsible header and content banner.
 *
 */
class InfoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var collapsed = true

    /**
     * Every assignment runs updateCollapsedState again, even when the value does not change.
     */
    var moreButtonVisible by Delegates.observable(true) { _, _, _ ->
        updateCollapsedState()
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_info_banner, this)
        findViewById<LinearLayout>(R.id.header).setOnClickListener {
            collapsed = !collapsed
            updateCollapsedState()
        }
        // Applies the collapsed layout once at startup, before any click.
        updateCollapsedState()
    }

    fun setType(type: InfoBannerType) {
        when (type) {
            InfoBannerType.COVID -> {
                findViewById<ImageView>(R.id.title_icon).setImageResource(R.drawable.ic_warning)
            }
            InfoBannerType.SURVEY -> {
                findViewById<ImageView>(R.id.title_icon).setImageResource(R.drawable.ic_survey)
            }
            else -> { }
        }
    }

    fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.title_txt).text = title
    }

    fun setMessage(message: CharSequence) {
        findViewById<TextView>(R.id.message_txt).text = message
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), collapsed)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is skipped entirely, including the superclass part.
        val savedState = state as? SavedState ?: return
        super.onRestoreInstanceState(savedState.superState)
        collapsed = savedState.collapsed
        updateCollapsedState()
    }

    private fun updateCollapsedState() {
        findViewById<TextView>(R.id.message_txt).visibility = if (collapsed) GONE else VISIBLE
        findViewById<TextView>(R.id.more_info_btn).visibility =
            if (collapsed || !moreButtonVisible) GONE else VISIBLE
        findViewById<ImageView>(R.id.arrow_icon).setImageResource(
            if (collapsed) {
                R.drawable.ico_arrow_down
            } else {
                R.drawable.ico_arrow_up
            }
        )
        // Reads back the button visibility set just above. When the banner is expanded without the
        // button, it gets space_12 bottom padding; in every other case the bottom padding is 0,
        // and left, top and right are kept.
        if (findViewById<TextView>(R.id.more_info_btn).visibility != VISIBLE && !collapsed) {
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.space_12)
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
    }

    private class SavedState : BaseSavedState {
        val collapsed: Boolean

        constructor(superState: Parcelable?, collapsed: Boolean) : super(superState) {
            this.collapsed = collapsed
        }

        private constructor(`in`: Parcel) : super(`in`) {
            collapsed = `in`.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as an int, 1 for collapsed and 0 otherwise. The Parcel constructor reads it
            // back after the superclass state, in the same order.
            out.writeInt(if (collapsed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return SavedState(`in`)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
