/*
 * Shows the filter screen's apply button while the sliding panel is open and hides it when the
 * panel is collapsed or nearly collapsed. It does this through a bottom sheet callback registered
 * on the panel controller. Construction shows the button, registers the callback and sends clicks
 * to the fragment's onApplyFilterClicked. onDestroy unregisters the callback and hides the button
 * again, because the controls object outlives this screen.
 */
package com.welletix.ausflug.redesign.main.mediators.filter

import android.view.View
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.ui.filters.FilterFragment
import com.welletix.ausflug.redesign.main.ui.filters.FiltersControls
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FilterScreenMediator(
    screen: FilterFragment,
    val filtersControls: FiltersControls,
    val slidingPanelController: SlidingPanelController)
    : FragmentScreenMediator<FilterFragment>(screen) {
    
    private val slidingPanelCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_SETTLING -> {
                    // States still in motion leave visibility unchanged; while dragging, onSlide
                    // handles hiding.
                    return
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    filtersControls.applyButton.visibility = View.GONE
                }
                else -> {
                    // Every other settled state shows the button, so it comes back once the panel
                    // rests anywhere but collapsed.
                    filtersControls.applyButton.visibility = View.VISIBLE
                }
            }
        }
        
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slide offset runs from 0 when collapsed to 1 when expanded. An offset of 0.1 hides
            // the button, while 0.5 leaves it as it is; showing it again is left to
            // onStateChanged.
            if (slideOffset < 0.2f) {
                filtersControls.applyButton.visibility = View.GONE
            }
        }
    }
    
    init {
        // The button starts out visible whatever state the panel is in at construction.
        filtersControls.applyButton.visibility = View.VISIBLE
        slidingPanelController.addStateChangeCallback(slidingPanelCallback)
        filtersControls.applyButton.setOnClickListener { screen.onApplyFilterClicked() }
    }
    
    override fun onDestroy() {
        slidingPanelController.removeStateChangeCallback(slidingPanelCallback)
        filtersControls.applyButton.visibility = View.GONE
        super.onDestroy()
    }
    
}
