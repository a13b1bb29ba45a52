/*
 * Fetches a remote app configuration and maps it to the app's AppConfig model. fetchAppConfig runs
 * the blocking call on the IO dispatcher and accepts only a successful response whose store key
 * equals STORE_NAME. It then parses that store's value as JSON into ApiAppConfig and converts it,
 * filling defaults for missing fields. A failed response, a wrong key, a null parse result or any
 * thrown exception gives null.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.logic.model.AppConfig
import com.welletix.ausflug.networking.ClientProvider
import com.welletix.ausflug.networking.PixelpointApi
import com.welletix.ausflug.networking.models.pixelpoint.ApiAppConfig
import com.welletix.ausflug.networking.models.pixelpoint.ApiStore
import com.welletix.ausflug.networking.models.pixelpoint.ApiStoreResponseModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

private const val STORE_NAME = "app_configuration"

class AppConfigClient {

    /**
     * The client is built lazily, on the first fetch.
     */
    private val client: PixelpointApi by lazy {
        ClientProvider.getServiceUsingGsonWithoutCaching("https://config.example/", false).create(PixelpointApi::class.java)
    }

    private val gson = Gson()

    suspend fun fetchAppConfig(): AppConfig? {
        return withContext(Dispatchers.IO) {
            try {
                client.getAppConfig("YOUR_API_KEY").execute()
                    .getStoreIfValid()
                    ?.let {
                        // The store value holds a JSON string, so it is parsed a second time here.
                        gson.fromJson(it.value, ApiAppConfig::class.java)?.toAppConfig()
                    }
            } catch (e: Exception) {
                Timber.e(e, "Failed to fetch app config.")
                null
            }
        }
    }

    private fun Response<ApiStoreResponseModel>.getStoreIfValid(): ApiStore? {
        return if (isSuccessful) {
            body()?.store?.takeIf { it.key == STORE_NAME }
        } else {
            null
        }
    }

    private fun ApiAppConfig.toAppConfig(): AppConfig {
        return AppConfig(
            callABike = callABike?.let { AppConfig.CallABike(it.enabled) } ?: AppConfig.CallABike(false),
            bikeTeasers =
                bikeTeaserConfig
                    ?.map {
                        // Missing fields get defaults, e.g. {"tourId":null,"showCallABike":true}
                        // becomes BikeTeaser(0, true, false).
                        AppConfig.BikeTeaser(it.tourId ?: 0, it.showCallABike ?: false, it.showBikePoi ?: false)
                    }
                    ?: emptyList()
        )
    }
}
