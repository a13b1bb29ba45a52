/*
 * Fetches Call a Bike stations and rental objects through the client, keeps only stations whose
 * position lies inside the BAVARIA feature region, and turns them into map POIs held in an
 * in-memory cache. Loading runs on the object's own background scope under a mutex, so concurrent
 * callers wait for one load and later calls get a copy of the cache.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.logic.model.CallABikeAreaType
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.logic.model.CallABikeRentalObject
import com.welletix.ausflug.logic.model.CallABikeStation
import com.welletix.ausflug.networking.CallABikeClient
import com.welletix.ausflug.utils.enums.FeatureStoreType
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object CallABikeProvider {

    private val client: CallABikeClient by lazy { CallABikeClient() }

    private val areaCache: MutableList<CallABikePoi> = mutableListOf()
    private val mutex = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A failed or empty fetch returns an empty list without filling the cache, so the next call
     * fetches again; an empty merge result also leaves the cache empty.
     */
    suspend fun loadBikePois(): List<CallABikePoi> = scope.async {
        mutex.withLock {
            // load area only when cache is empty
            if (areaCache.isEmpty()) {
                val stations = tryFetch { client.fetchStations() }
                    ?.takeIf { it.isNotEmpty() }
                    ?: return@withLock emptyList()

                val rentalObjects = tryFetch { client.fetchRentalObjects() }
                    ?.takeIf { it.isNotEmpty() }
                    ?: return@withLock emptyList()

                val filteredStations = stations.filter { station ->
                    MapRegionProvider.getInstance().checkLocationWithinFeatureTypes(
                        LatLng(station.position.latitude, station.position.longitude),
                        FeatureStoreType.BAVARIA
                    )
                }

                // apply hands back the merged list itself, while the cache holds the same elements
                // in its own list.
                mergeStationsAndObjects(filteredStations, rentalObjects)
                    .apply {
                        areaCache.clear()
                        areaCache.addAll(this)
                    }
            } else areaCache.toList()
        }
    }.await()

    /**
     * Any thrown Exception becomes null, just like a null response, so callers treat both as a
     * failed fetch.
     */
    private suspend fun <T> tryFetch(call: suspend () -> List<T>?): List<T>? = try {
        call()
    } catch (ex: Exception) {
        null // treat all errors as failed call
    }

    private fun mergeStationsAndObjects(stations: List<CallABikeStation>,
                                        rentalObjects: List<CallABikeRentalObject>): List<CallABikePoi> {

        // Objects are matched by areaUid against station uid; objects whose area was filtered out
        // or never listed are dropped.
        val objectsById = rentalObjects.groupBy { it.areaUid }

        // stations become one marker each, areas one marker per bike
        return stations.flatMap<CallABikeStation, CallABikePoi> {
            val areaObjects = objectsById[it.uid]

            when (it.areaType) {
                CallABikeAreaType.STATION -> {
                    // Example: a station with three matching objects gives one Station POI with
                    // count 3, whereas a parking area with three objects gives three Bike POIs.
                    listOf(CallABikePoi.Station(it, areaObjects?.size ?: 0))
                }
                CallABikeAreaType.PARKING_AREA -> {
                    areaObjects.toBikes(it)
                }
                CallABikeAreaType.OPERATION_AREA -> {
                    areaObjects.toBikes(it)
                }
                else -> emptyList()
            }
        }
    }

    /**
     * A null list, meaning an area with no objects, gives an empty list; each bike carries its
     * area's name.
     */
    private fun List<CallABikeRentalObject>?.toBikes(area: CallABikeStation?): List<CallABikePoi.Bike> =
        this?.map {
            CallABikePoi.Bike(it, area?.name)
        }.orEmpty()
}
