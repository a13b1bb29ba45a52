/*
 * Connects the weather detail fragment to navigation and analytics. Its back button returns
 * through the sliding panel navigator. At construction, a coroutine launched on the mediator's
 * scope reports a weather screen view tied to a tour or a POI from the screen's view model. If
 * neither id is set, nothing is tracked.
 */
package com.welletix.ausflug.redesign.main.mediators.misc

import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import com.welletix.ausflug.redesign.tracking.trackScreenWithPoi
import com.welletix.ausflug.redesign.tracking.trackScreenWithTour
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailFragment
import kotlinx.coroutines.launch

class WeatherScreenMediator(
    screen: WeatherDetailFragment,
    private val navigator: SlidingPanelNavigator,
    trackingService: TrackingService
) : FragmentScreenMediator<WeatherDetailFragment>(screen) {
    init {
        screen.setOnBackButtonClickListener {
            navigator.back()
        }

        scope.launch {
            // One builder serves both branches and turns the TrackingParameters passed to it into
            // a Weather event.
            val eventBuilder: (TrackingParameters) -> ScreenTrackingEvents.Weather =
                { ScreenTrackingEvents.Weather(it) }

            when {
                // The tour is checked first, so it wins when both ids are 0 or above. An id of -1
                // or lower counts as unset.
                screen.viewModel.getTourId() > -1 -> {
                    trackingService.trackScreenWithTour(
                        screen.viewModel.getTourId(), eventBuilder
                    )
                }
                screen.viewModel.getPoiId() > -1 -> {
                    trackingService.trackScreenWithPoi(
                        screen.viewModel.getPoiId(), eventBuilder
                    )
                }
                else -> {
                }
            }
        }
    }

}
