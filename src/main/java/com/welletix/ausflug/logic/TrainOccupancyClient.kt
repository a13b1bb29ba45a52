/*
 * Fetches train occupancy data from a remote API and maps the response into app TrainOccupancy
 * models. fetchTrainOccupancies does a blocking call on the IO dispatcher, and the private
 * extensions then convert the API store into a list.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.logic.model.TrainOccupancy
import com.welletix.ausflug.networking.ClientProvider
import com.welletix.ausflug.networking.PixelpointApi
import com.welletix.ausflug.networking.models.pixelpoint.ApiMonthList
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrainOccupancies
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrainOccupancy
import com.welletix.ausflug.networking.models.pixelpoint.convertToApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TrainOccupancyClient {
    /**
     * Built on first use without an HTTP cache, so each call reaches the network.
     */
    private val client: PixelpointApi by lazy {
        ClientProvider
            .getServiceUsingGsonWithoutCaching(
                "https://occupancy.example/",
                false
            )
            .create(PixelpointApi::class.java)
    }

    /**
     * Null if the call throws, the HTTP status is non-success, or the body or store is missing.
     */
    suspend fun fetchTrainOccupancies(): List<TrainOccupancy>? = withContext(Dispatchers.IO) {
        try {
            // execute() is synchronous; running it inside withContext(Dispatchers.IO) keeps the
            // blocking call off the caller's thread.
            val response = client.getTrainOccupancy("YOUR_API_KEY").execute()

            if (response.isSuccessful) {
                response.body()?.store?.convertToApiModel()?.toTrainOccupancies()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch train occupancies.")
            null
        }
    }

    private fun ApiTrainOccupancies.toTrainOccupancies(): List<TrainOccupancy> {
        // A null data list gives an empty list, while a null entry gives a TrainOccupancy whose
        // fields are all null.
        return data?.map { trainOccupancy ->
            TrainOccupancy(
                line = trainOccupancy?.line,
                direction = trainOccupancy?.direction,
                monthList = trainOccupancy?.monthList?.map { monthList ->
                    monthList.toMonthList()
                }
            )
        } ?: emptyList()
    }

    private fun ApiMonthList.toMonthList() = TrainOccupancy.MonthList(
        month = month,
        levels = levels
    )
}
