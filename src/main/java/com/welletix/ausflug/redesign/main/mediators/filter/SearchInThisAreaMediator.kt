/*
 * Drives the map's floating search button, which switches between searching the visible map area
 * and showing everything. The mode field records what the next click will do.
 * handleSearchAreaFilterUpdate sets the mode, label and visibility after a search-area filter
 * event, whenever the camera goes idle, and once at construction. A click either stores the
 * visible area as the handler's search area or clears it, then moves the panel to its middle
 * anchor. onDestroy removes both listeners registered in init.
 */
package com.welletix.ausflug.redesign.main.mediators.filter

import android.content.Context
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterChangedEvent
import com.welletix.ausflug.logic.filter.FilterEventBus
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.ScreenMediator
import com.mapbox.mapboxsdk.maps.MapboxMap

class SearchInThisAreaMediator(
        private val context: Context,
        private val mapController: MapController,
        private val filterHandler: BaseFilterHandler,
        private val slidingPanelController: SlidingPanelController
) : ScreenMediator() {
    
    private enum class FilterMode {
        AREA, ALL
    }
    
    /**
     * AREA means the next click sets the search area to the visible map area; ALL means it clears
     * the area.
     */
    private var filterButtonMode: FilterMode = FilterMode.AREA
    
    private val filterEventListener = object: FilterEventBus.FilterEventListener {
        override fun onEvent(event: FilterChangedEvent) {
            // Only search-area changes matter here; events for other filter types are ignored.
            if (event.filterType == BaseFilterHandler.FilterType.SEARCH_AREA) {
                handleSearchAreaFilterUpdate()
            }
        }
    }
    
    private val onCameraIdleListener = MapboxMap.OnCameraIdleListener {
        // Passing true skips the "show all" branch, so after panning the button offers a search of
        // the newly visible area even if an area is already set.
        handleSearchAreaFilterUpdate(true)
    }
    
    init {
        filterHandler.eventBus.addEventListener(filterEventListener)
        mapController.addOnCameraIdleListener(onCameraIdleListener)

        // The first call makes the button reflect an area that was set before this mediator
        // existed.
        handleSearchAreaFilterUpdate()

        mapController.buttonsController.setFloatingSearchButtonClickListener {
            if (filterButtonMode == FilterMode.AREA) {
                filterHandler.searchArea = mapController.visibleArea
            } else {
                filterHandler.searchArea = null
            }
            slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.MIDDLE) {
                // zoom back out to the default bounds only once the search area has been cleared
                if (filterHandler.searchArea == null) {
                    mapController.animateCamera({
                        val paddingOrNull = it.cameraPosition.padding
                        val cameraForLatLngBounds = if (paddingOrNull != null) {
                            // Each padding side is cut to an int and grown by 70 before fitting
                            // the default bounds, so padding 0, 100, 0, 300 becomes 70, 170, 70,
                            // 370.
                            val paddingForNewPosition = paddingOrNull.map { it.toInt() + 70 }.toIntArray()
                            it.getCameraForLatLngBounds(MapController.DEFAULT_MAP_BOUNDS, paddingForNewPosition)
                        } else {
                            null
                        }
                        cameraForLatLngBounds!!
                    })
                }
            }
        }
    }
    
    override fun onDestroy() {
        filterHandler.eventBus.removeEventListener(filterEventListener)
        mapController.removeOnCameraIdleListener(onCameraIdleListener)
        super.onDestroy()
    }
    
    /**
     * With an area set and no camera move, the mode becomes ALL with the button shown. Otherwise,
     * if the panel is not being dragged, the mode becomes AREA. While the panel is moving, a
     * camera-idle call with no area set changes nothing.
     */
    private fun handleSearchAreaFilterUpdate(cameraMoved: Boolean = false) {
        when {
            filterHandler.searchArea != null && !cameraMoved -> {
                filterButtonMode = FilterMode.ALL
                mapController.buttonsController.setFloatingSearchButtonText(context.getText(R.string.button_show_all))
                mapController.buttonsController.setFloatingSearchButtonVisibility(true)
            }
            !slidingPanelController.isBeingMoved -> {
                filterButtonMode = FilterMode.AREA
                mapController.buttonsController.setFloatingSearchButtonText(context.getText(R.string.button_search_in_area))
                // After a camera move the button shows; after the area is cleared or at start-up
                // it is hidden.
                mapController.buttonsController.setFloatingSearchButtonVisibility(cameraMoved)
            }
        }
    }
    
}
