/*
 * Declares a Retrofit interface with two suspending GET calls: one fetches available rental
 * objects page by page, the other fetches rental object areas. Both send the same Accept, API key
 * and client id headers built from the private constants below, and both share the default size
 * and profile uid.
 */
package com.welletix.ausflug.networking

import com.welletix.ausflug.networking.models.callabike.ApiAvailableRentalObjectsWrapper
import com.welletix.ausflug.networking.models.callabike.ApiRentalObjectsAreasWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Call-A-Bike API
 */
interface CallABikeApi {

    @GET(PATH_OBJECTS)
    @Headers(
        "Accept: application/json",
        "${HEADER_NAME_API_KEY}: ${HEADER_VALUE_API_KEY}",
        "${HEADER_NAME_CLIENT_ID}: ${HEADER_VALUE_CLIENT_ID}",
    )
    /**
     * Page has no default, so every caller must pass it. Size, profileUid and expands fall back to
     * the constants, and Retrofit leaves out a query parameter whose value is null.
     */
    suspend fun fetchAvailableRentalObjects(
        @Query(PARAM_SIZE) size: Int = DEFAULT_SIZE,
        @Query(PARAM_PROFILE_UID) profileUid: String? = DEFAULT_PROFILE_UID,
        @Query(PARAM_EXPANDS) expands: String? = DEFAULT_EXPANDS,
        @Query(PARAM_PAGE) page: Int
    ): Response<ApiAvailableRentalObjectsWrapper>


    @GET(PATH_AREAS)
    @Headers(
        "Accept: application/json",
        "${HEADER_NAME_API_KEY}: ${HEADER_VALUE_API_KEY}",
        "${HEADER_NAME_CLIENT_ID}: ${HEADER_VALUE_CLIENT_ID}",
    )
    /**
     * This call takes no page or expands, so only size and profileUid reach the query.
     */
    suspend fun fetchRentalObjectAreas(
        @Query(PARAM_SIZE) size: Int = DEFAULT_SIZE,
        @Query(PARAM_PROFILE_UID) profileUid: String? = DEFAULT_PROFILE_UID,
    ): Response<ApiRentalObjectsAreasWrapper>
}

private const val HEADER_NAME_API_KEY = "DB-Api-Key"
private const val HEADER_VALUE_API_KEY = "YOUR_API_KEY"

private const val HEADER_NAME_CLIENT_ID = "DB-Client-Id"
private const val HEADER_VALUE_CLIENT_ID = "YOUR_CLIENT_ID"

private const val DEFAULT_PROFILE_UID = "DBAusflug"
private const val DEFAULT_EXPANDS = "name,licensePlate,type,position"
/**
 * Used as the size parameter on both calls unless a caller passes another value.
 */
private const val DEFAULT_SIZE = 2000

private const val PATH_OBJECTS = "availableRentalObjects"
private const val PATH_AREAS = "areas"

private const val PARAM_PROFILE_UID = "profileUid"
private const val PARAM_EXPANDS = "expands"
private const val PARAM_PAGE = "page"
private const val PARAM_SIZE = "size"
