/*
 * Fetches bike station areas and available rental objects from a remote API and converts the
 * response models into the app's own station, rental-object, address, coordinate and area-type
 * models. Both public fetch methods use one API client built in init with a Gson instance, and
 * each returns null when the data it needs cannot be obtained. Rental objects arrive in pages: the
 * first page gives the page count and the remaining pages are then requested one after another.
 * Private map extensions do the conversion, and entries without a usable point coordinate are
 * dropped.
 */
package com.welletix.ausflug.networking

import com.welletix.ausflug.logic.model.CallABikeAddress
import com.welletix.ausflug.logic.model.CallABikeAreaType
import com.welletix.ausflug.logic.model.CallABikeCoordinate
import com.welletix.ausflug.logic.model.CallABikeRentalObject
import com.welletix.ausflug.logic.model.CallABikeStation
import com.welletix.ausflug.networking.models.callabike.ApiAvailableRentalObject
import com.welletix.ausflug.networking.models.callabike.ApiAvailableRentalObjectsWrapper
import com.welletix.ausflug.networking.models.callabike.ApiCallABikeGeometry
import com.welletix.ausflug.networking.models.callabike.ApiRentalObjectAddress
import com.welletix.ausflug.networking.models.callabike.ApiRentalObjectAreaType
import com.welletix.ausflug.networking.models.callabike.ApiRentalObjectGeometry
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val BASE_URL = "https://apis.welletix.com/db/apis/dbconnect-b2b-direct/v2/"

class CallABikeClient {

    /**
     * Created once in init and shared by both fetch methods.
     */
    private val client: CallABikeApi

    init {
        // The geometry adapter factories are added to the builder before create(), so the Gson
        // handed to the client includes them.
        val gson = GsonBuilder().apply {
            CallABikeGeometryAdapterFactories.addFactories(this)
        }.create()
        client = ClientProvider.getCallABikeClient(BASE_URL, gson).create(CallABikeApi::class.java)
    }

    suspend fun fetchStations(): List<CallABikeStation>? {
        // A failing request is logged and becomes null, so callers get null instead of an
        // exception. A missing body or missing nested areas also yields null.
        val response = try {
            client.fetchRentalObjectAreas()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch bikes.")
            null
        }
        return withContext(Dispatchers.Default) {
            // An area is kept only if it is non-null and its geometry maps to a coordinate. A
            // successful response can therefore still give an empty list. The address may stay
            // null.
            response?.body()?.areas?.areas?.fold(mutableListOf()) { acc, apiCallABikeArea ->
                val coordinate = apiCallABikeArea?.geometry?.map()
                if (apiCallABikeArea != null && apiCallABikeArea.geometry != null && coordinate != null) {
                    acc.add(
                        CallABikeStation(
                            apiCallABikeArea.name,
                            apiCallABikeArea.uid,
                            apiCallABikeArea.providerAreaId,
                            apiCallABikeArea.address?.map(),
                            coordinate,
                            apiCallABikeArea.areaType.map(),
                            apiCallABikeArea.label
                        )
                    )
                }
                return@fold acc
            }
        }
    }

    suspend fun fetchRentalObjects(): List<CallABikeRentalObject>? = withContext(Dispatchers.Default) {
        val bikes = mutableListOf<ApiAvailableRentalObject>()
        // Page 0 is required: if it fails or has no totalPages, the whole result is null.
        val page1 = fetchPage(0) ?: return@withContext null
        val totalPages = page1.page?.totalPages ?: return@withContext null
        bikes.addAll(page1.objects?.objects.orEmpty())
        // With totalPages = 3, pages 1 and 2 follow page 0. A value of 0 or 1 runs no iteration. A
        // later page that fails is skipped, so the list can be partial.
        for (pageIndex in 1 until totalPages) {
            val page = fetchPage(pageIndex)
            if (page != null) {
                bikes += page.objects?.objects.orEmpty()
            }
        }

        bikes.fold(mutableListOf()) { acc, apiRentalObject ->
            val coordinate = (apiRentalObject.position as? ApiCallABikeGeometry.Point)?.map()
            if (coordinate != null) {
                acc.add(
                    CallABikeRentalObject(
                        apiRentalObject.uid,
                        apiRentalObject.callABikeNr,
                        apiRentalObject.areaUid,
                        coordinate
                    )
                )
            }
            return@fold acc
        }
    }

    /**
     * Null covers both a thrown exception and an empty response body.
     */
    private suspend fun fetchPage(page: Int): ApiAvailableRentalObjectsWrapper? {
        return try {
            client.fetchAvailableRentalObjects(page = page).body()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch rental objects for page $page.")
            null
        }
    }
    
    private fun ApiRentalObjectAddress.map() = CallABikeAddress(city, zip, street, district)

    // Prefers the position point and falls back to the center point
    private fun ApiRentalObjectGeometry.map(): CallABikeCoordinate? {
        // If position is not a Point but center is, center's latitude and longitude are used. If
        // neither is a Point, the result is null and fetchStations drops that area.
        val center = (position as? ApiCallABikeGeometry.Point) ?: (center as? ApiCallABikeGeometry.Point)
        return center?.map()
    }

    private fun ApiCallABikeGeometry.Point.map() = CallABikeCoordinate(latitude, longitude)

    /**
     * A null type maps to UNKNOWN, so every station gets a non-null area type.
     */
    private fun ApiRentalObjectAreaType?.map() = when (this) {
        ApiRentalObjectAreaType.STATION -> CallABikeAreaType.STATION
        ApiRentalObjectAreaType.OPERATION_AREA -> CallABikeAreaType.OPERATION_AREA
        ApiRentalObjectAreaType.PARKING_AREA -> CallABikeAreaType.PARKING_AREA
        ApiRentalObjectAreaType.NO_PARKING_AREA -> CallABikeAreaType.NO_PARKING_AREA
        ApiRentalObjectAreaType.UNKNOWN -> CallABikeAreaType.UNKNOWN
        null -> CallABikeAreaType.UNKNOWN
    }

}
