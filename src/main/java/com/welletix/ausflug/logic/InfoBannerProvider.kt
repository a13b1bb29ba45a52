/*
 * Fetches banner content from a remote service on the IO dispatcher and parses it into
 * InfoBannerData. loadBannerData picks the endpoint by banner type, runs the call synchronously,
 * then decodes a JSON string nested in the response body with one shared Gson instance.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.networking.ClientProvider
import com.welletix.ausflug.networking.PixelpointApi
import com.welletix.ausflug.utils.enums.InfoBannerType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Object to provide info banner texts from the cloud.
 */
object InfoBannerProvider {

    private const val API_KEY = "YOUR_API_KEY"

    private val client: PixelpointApi = ClientProvider.getServiceUsingGsonWithoutCaching(
        "https://banner-api.example/",
        false,
    ).create(PixelpointApi::class.java)

    private val gson = Gson()

    /**
     * Load banner JSON data into a [InfoBannerData] object.
     */
    suspend fun loadBannerData(type: InfoBannerType): InfoBannerData? = withContext(Dispatchers.IO) {
        // execute() blocks the thread, hence the IO dispatcher; any network or parsing exception
        // yields null.
        try {
            val response = when (type) {
                InfoBannerType.COVID  -> client.getInfoBanner(API_KEY).execute()
                InfoBannerType.SURVEY -> client.getSurveyBanner(API_KEY).execute()
            }

            // The store value is itself a JSON string, so it is parsed again; a missing body,
            // store or value returns null.
            response.body()?.store?.value?.let { gson.fromJson(it, InfoBannerData::class.java) }
        } catch (e: Exception) { null }
    }


    /**
     * Data object for parsing the JSON response from the Pixelpoint API.
     */
    data class InfoBannerData(
        @SerializedName("title") val title: String,
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String?,
        @SerializedName("active") val isActive: Boolean,
    )
}
