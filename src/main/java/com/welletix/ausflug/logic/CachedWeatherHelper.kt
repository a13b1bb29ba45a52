package com.welletix.ausflug.logic

import com.welletix.ausflug.persistence.WeatherLocation
import com.mapbox.mapboxsdk.geometry.LatLng
import io.realm.Realm

/**
 * Allows caching the weather data for a realm instance.
 * Retrieve weather forecasts from cache with [getWeatherTag].
 * If not present, this method will fetch the forecasts.
 */
class CachedWeatherHelper(realm: Realm) {

    private val weatherProvider: WeatherProvider = WeatherProvider.getInstance()
    /**
     * Read once at construction, so locations added to the realm later are not seen by this
     * instance.
     */
    private val weatherLocations: List<WeatherLocation> = weatherProvider.getAllWeatherLocations(realm)
    private var weatherTagsByCoordinates: HashMap<LatLng, String> = hashMapOf()

    fun getWeatherTag(lat: Double, lon: Double): String {
        // Rounding first lets nearby coordinates share one cache entry and one lookup.
        val rounded = weatherProvider.roundCoordinates(lat, lon)
        return weatherTagsByCoordinates[rounded] ?: weatherProvider
            .getTodaysWeatherTag(weatherLocations, rounded)
            .also { weatherTagsByCoordinates[rounded] = it }
    }
}
