/*
 * Hosts the inflated panel content as a bottom sheet inside a CoordinatorLayout. The nested
 * Behavior records the expanded offset it is given. onMeasure reads that offset and measures the
 * layout and its children with the height reduced by it. The Behavior also intercepts any touch
 * that lands on the thumb view, and the thumb is brought to the front each time a child is added,
 * so it stays above the other children.
 */
package com.welletix.ausflug.redesign.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.welletix.ausflug.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.LazyThreadSafetyMode

/**
 * A material design persistent bottom sheet implementation.
 *
 */
class SlidingPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use, which comes from touch interception. The NONE mode means the lookup
     * takes no lock.
     */
    private val thumb: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.thumb)
    }

    init {
        inflate(context, R.layout.view_sliding_panel_layout, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lp = (layoutParams as? CoordinatorLayout.LayoutParams)
        lp?.behavior?.let { b ->
            if (b is Behavior) {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                val heightMode = MeasureSpec.getMode(heightMeasureSpec)
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
                // The layout is measured against the height minus topOffset, in the same mode: for
                // example, 1000px with an offset of 100 gives 900px.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize - b.topOffset, heightMode))
                return
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        // The safe call covers children added while no view with the thumb id exists yet.
        findViewById<View>(R.id.thumb)?.apply {
            bringToFront()
        }
    }

    /**
     * Bottom sheet behavior implementation as a static class to use with coordinate layout.
     */
    class Behavior(context: Context, attrs: AttributeSet?) :
        BottomSheetBehavior<SlidingPanelLayout>(context, attrs) {
            /**
             * Changed only by setExpandedOffset, so it stays 0 until that is called.
             */
            var topOffset = 0

        override fun setExpandedOffset(offset: Int) {
            super.setExpandedOffset(offset)
            topOffset = offset
        }

        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: SlidingPanelLayout,
            event: MotionEvent
        ): Boolean {
            // A touch inside the thumb's bounds is always intercepted; anywhere else, the bottom
            // sheet logic decides.
            val consume = parent.isPointInChildBounds(child.thumb, event.x.toInt(), event.y.toInt())
            return consume || super.onInterceptTouchEvent(parent, child, event)
        }
    }
}
