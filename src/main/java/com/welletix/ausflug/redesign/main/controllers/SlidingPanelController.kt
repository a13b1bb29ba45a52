/*
 * Wraps the BottomSheetBehavior of a panel view that sits directly in a CoordinatorLayout, and
 * maps three anchors to the collapsed, half-expanded and expanded states. The constructor checks
 * the layout and adds a slide callback that sends pixel offset changes to onPanelOffsetChanged.
 * moveToAnchor asks for a state and runs a completion action once the sheet comes to rest. Other
 * code can add its own behavior callbacks through the add and remove methods.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SlidingPanelController(
    private val slidingPanel: View
) {
    enum class Anchor {
        BOTTOM, MIDDLE, TOP
    }

    private val slidingBehavior: BottomSheetBehavior<View>

    /**
     * True both while the user drags the panel and while it animates to a state.
     */
    val isBeingMoved: Boolean
        get() {
            return slidingBehavior.state == BottomSheetBehavior.STATE_DRAGGING
                    || slidingBehavior.state == BottomSheetBehavior.STATE_SETTLING
        }

    var onPanelOffsetChanged: ((Int) -> Unit)? = null

    val panelOffset: Int
        get() {
            val parent = slidingPanel.parent as ViewGroup

            // Height of the panel above its collapsed position; for example, with parent height
            // 1000, peek 200 and panel top 800 this is 0, and with top 300 it is 500. The cast
            // throws if the panel has no ViewGroup parent.
            return parent.height - slidingPanel.top - slidingBehavior.peekHeight
        }

    init {
        val layoutParams = slidingPanel.layoutParams
        // Both checks throw during construction, so a wrong layout fails at once.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalStateException("Sliding panel has to be a direct child of a CoordinatorLayout")
        }

        val behavior = layoutParams.behavior
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalStateException("No BottomSheetBehavior attached to the sliding panel")
        }

        @Suppress("UNCHECKED_CAST")
        slidingBehavior = behavior as BottomSheetBehavior<View>
        slidingBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            // MAX_VALUE as the start value makes the first slide event always report.
            private var oldOffset = Integer.MAX_VALUE
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // do nothing
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val newOffset = panelOffset
                // onSlide fires for fractional moves, so only changes in the whole-pixel offset
                // are forwarded.
                if (newOffset != oldOffset) {
                    onPanelOffsetChanged?.invoke(newOffset)
                    oldOffset = newOffset
                }
            }
        })
    }

    fun moveToAnchor(anchor: Anchor, onFinished: () -> Unit = {}) {
        val targetState = when (anchor) {
            Anchor.BOTTOM -> BottomSheetBehavior.STATE_COLLAPSED
            Anchor.TOP    -> BottomSheetBehavior.STATE_EXPANDED
            Anchor.MIDDLE -> BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        if (slidingBehavior.state != targetState) {
            // This one-shot callback fires on the first state that is neither settling nor
            // dragging, which may not be the requested anchor if the user interrupts. It then
            // unregisters itself once the behavior has handed the state to every callback, which
            // it does by index.
            slidingBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {
                        onFinished()
                        bottomSheet.post { slidingBehavior.removeBottomSheetCallback(this) }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            slidingBehavior.state = targetState
        } else {
            // Already at the target: onFinished runs at once, on the calling thread, before
            // moveToAnchor returns.
            onFinished()
        }
    }

    val currentAnchor: Anchor
        get() {
            // Every state other than collapsed and half-expanded maps to TOP, including dragging,
            // settling and hidden.
            val targetState = slidingBehavior.state
            return when (targetState) {
                BottomSheetBehavior.STATE_COLLAPSED -> Anchor.BOTTOM
                BottomSheetBehavior.STATE_HALF_EXPANDED -> Anchor.MIDDLE

                else -> Anchor.TOP
            }
        }

    /**
     * Removing needs the same callback instance that was added.
     */
    fun addStateChangeCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        slidingBehavior.addBottomSheetCallback(callback)
    }

    fun removeStateChangeCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        slidingBehavior.removeBottomSheetCallback(callback)
    }
}
