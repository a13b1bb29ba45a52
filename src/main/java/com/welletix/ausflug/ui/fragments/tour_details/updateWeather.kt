/*
 * Asks the shared weather provider to refresh its weather data.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.logic.WeatherProvider

fun TourDetailInfoViewModel.updateWeatherData() {
    WeatherProvider.getInstance().updateWeather()
}
