/*
 * Keeps per-tour like ratings in sync between a remote key-value store and the local Realm Tour
 * records. Remote entries are keyed "tour_<id>" and hold a small JSON object with a rating field,
 * which Gson parses into LikeData. loadAllLikes copies every remote rating into Realm.
 * loadLikeData returns a flow that emits the locally stored rating and then the remote one or
 * API_ERROR. updateLikeCounter and createLikeCounter write the local Tour first and then send the
 * value, so local state changes even when the request fails.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.networking.ClientProvider
import com.welletix.ausflug.networking.PixelpointApi
import com.welletix.ausflug.networking.models.pixelpoint.ApiStore
import com.welletix.ausflug.persistence.Tour
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.realm.Realm
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import timber.log.Timber

object LikeProvider {
    private const val PIXELPOINT_URL = "https://db.ratings.example/"
    private const val DO_CACHE = false
    private const val SHARED_SECRET = "YOUR_API_KEY"
    private const val MAX_LIKES = 10000

    internal val client = ClientProvider.getServiceUsingGsonWithoutCaching(PIXELPOINT_URL, DO_CACHE).create(PixelpointApi::class.java)

    /**
     * Example: tour 42 becomes key "tour_42", and a rating of 3 becomes the value {"rating": 3}.
     */
    private const val TOUR_ID = "tour_%s"
    private const val RATING = "{\"rating\": %s}"

    /**
     * Sentinel that loadLikeData emits when the remote rating is missing or unreadable.
     */
    const val API_ERROR = -1

    data class LikeTourData(val tourId: Long,
                             val rating: Int)

    data class LikeData(val rating: Int)

    suspend fun loadAllLikes() = withContext(Dispatchers.IO) {
        try {
            val response = client.getAllTourLikes(SHARED_SECRET, MAX_LIKES).execute()
            val likeDataEntries = response.body()
            // A null body gives an empty list, so the database is not touched. Keys without the
            // tour_ prefix are skipped. A prefixed key whose rest is not a number throws
            // NumberFormatException, which is rethrown below.
            val ratings: List<LikeTourData> = likeDataEntries?.stores?.filter {
                val key = it.key
                key.startsWith("tour_")
            }?.map {
                LikeTourData(it.key.removePrefix("tour_").toLong(), Gson().fromJson(it.value, LikeData::class.java).rating)
            } ?: emptyList()

            // Add ratings to DB
            val realm = Realm.getDefaultInstance()
            try {
                // Each rating gets its own transaction, and tours with no local record are
                // skipped.
                ratings.forEach { ratingData ->
                    realm.executeTransaction {
                        val tour = it.where(Tour::class.java).equalTo("mId", ratingData.tourId).findFirst()
                        tour?.rating = ratingData.rating
                    }
                }
            } finally {
                realm.close()
            }
        } catch (e: Exception) {
            // Parse and network failures are logged and swallowed, and any other exception reaches
            // the caller.
            when (e) {
                is JsonSyntaxException, is IOException -> {
                    Timber.e(e)
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * withContext only covers building the flow; the body below runs on each collection, in the
     * collector's context.
     */
    suspend fun loadLikeData(tourId: Long) = withContext(Dispatchers.IO) {
        return@withContext flow {
            val storedRating = Realm.getDefaultInstance().use { realm ->
                realm.where(Tour::class.java).equalTo("mId", tourId).findFirst()?.rating
            }
            // A tour with no local record emits nothing here, so a collector receives one or two
            // values.
            storedRating?.let {
                emit(it)
            }
            try {
                val response = client.getLikesForTour(String.format(TOUR_ID, tourId), SHARED_SECRET).execute()
                val likeData = response.body()
                val value = likeData?.store?.value
                // Example: a store value of {"rating": 5} emits 5, while a missing body, store or
                // value emits API_ERROR.
                val rating = if (likeData != null && likeData.store != null && value != null) {
                    Gson().fromJson(value, LikeData::class.java).rating
                } else {
                    API_ERROR
                }
                emit(rating)
            } catch (e: Exception) {
                when (e) {
                    is JsonSyntaxException, is IOException -> {
                        Timber.e(e)
                        emit(API_ERROR)
                    }
                    else -> {
                        // Other exceptions are only logged, and the flow then completes without
                        // emitting a value for the remote result.
                        Timber.e("Exception is not recognized %s", e.message)
                    }
                }
            }
        }
    }

    suspend fun updateLikeCounter(tourId: Long, currentValue: Int, isLiked: Boolean) = withContext(Dispatchers.IO) {
        val likeStore = ApiStore().apply {
            key = String.format(TOUR_ID, tourId)
            value = String.format(RATING, currentValue)
        }
        // The local save runs before the request, so the Tour shows the new status even if the
        // request fails.
        saveLikeStatusToTour(tourId, isLiked, currentValue)
        try {
            // Only IOException is caught, so other failures from execute reach the caller.
            client.updateLikeCounter(String.format(TOUR_ID, tourId), SHARED_SECRET, likeStore).execute()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    suspend fun createLikeCounter(tourId: Long) = withContext(Dispatchers.IO) {
        val likeStore = ApiStore().apply {
            key = String.format(TOUR_ID, tourId)
            value = String.format(RATING, 1)
        }
        // A new counter starts at 1 and marks the tour as liked.
        saveLikeStatusToTour(tourId, true, 1)
        try {
            client.createLikeCounter(SHARED_SECRET, likeStore).execute()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    private fun saveLikeStatusToTour(tourId: Long, isLiked: Boolean, rating: Int) {
        val realm = Realm.getDefaultInstance()
        // The lookup runs before the transaction, and a missing tour turns the transaction into a
        // no-op.
        var tour = realm.where(Tour::class.java).equalTo("mId", tourId).findFirst()
        try {
            realm.executeTransaction {
                tour?.liked = isLiked
                tour?.rating = rating
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            realm.close()
        }
    }
}
