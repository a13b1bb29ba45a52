/*
 * Holds the audio guide, location and weather state for one POI detail screen and exposes it as
 * LiveData. Once mPoi has a value, getCurrentLocation polls LocationProvider with a growing delay
 * until a location exists, then updateAudioGuidePosition compares the distance against a 400 m
 * radius to decide whether the audio guide moves to the top. Audio control goes through the
 * AudioService received in onServiceConnected, and play/pause and seek calls do nothing while that
 * reference is null. onPause may stop the service and request an unbind, and it cancels any
 * pending location check.
 */
package com.welletix.ausflug.ui.fragments.poi_details

import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp.getDrawableFromRes
import com.welletix.ausflug.app.DBRegioApp.getStringFromRes
import com.welletix.ausflug.logic.WeatherProvider
import com.welletix.ausflug.presenter.model.AudioGuideModel
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.WeatherDayItem
import com.welletix.ausflug.utils.AudioService
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.SingleLiveEvent
import timber.log.Timber

/**
 * poiId is only stored here, and the view model reads it as its own POI id.
 */
class PoiDetailInfoUseCase(val poiId: Long) {

    private var mAudioService: AudioService? = null
    private var mIsServiceBound = false
    private var mLocationHandler: Handler? = null
    private var mLocationRunnable: Runnable? = null
    /**
     * Strict less-than radius in meters, so 350 m shows the audio guide at the top while exactly
     * 400 m does not.
     */
    private val NEARBY_METER = 400.0
    /**
     * Starts true, so onPause tries to stop the service even if play was never pressed. It is
     * changed only in the same-URL branch of onAudioGuidePlayPauseClicked.
     */
    private var mIsPausedByClick = true // pause as start-value

    val mPoi: MutableLiveData<PoiDetailItem?> = MutableLiveData(null)
    var mWeather = MutableLiveData<WeatherDayItem>()
    val mShowAudioGuideAtTopPosition = MutableLiveData(false)
    var mAudioGuideModel: MutableLiveData<AudioGuideModel?> = MutableLiveData(null)
    /**
     * A null POI or a blank address maps to the no-address string, so "  " is shown as that
     * string, not as blank text.
     */
    val address = mPoi.map { poi ->
        if (poi?.address.isNullOrBlank()) getStringFromRes(R.string.poi_no_adress)
        else poi?.address ?: ""
    }
    /**
     * A value with tempMin 3 and tempMax 11 becomes "3° / 11°", and a null value becomes an empty
     * label.
     */
    val minMaxLabel: LiveData<String> = mWeather.map {
        if (it == null) {
            ""
        } else "${(it.tempMin)}° / ${(it.tempMax)}°"
    }
    val weatherIcon: LiveData<Drawable?> = mWeather.map {
        if (it == null) {
            null
        } else {
            // The drawable is looked up by a name built from the wetsym_ prefix and the symbol
            // tag.
            val tag = mWeather.value?.symbolTag
            getDrawableFromRes("wetsym_${tag}")
        }
    }
    /**
     * Retry delay in ms, starting at UPDATE_LOCATION_INTERVAL. It is doubled on every retry and
     * never reset, so a later getCurrentLocation chain continues its retries from the last doubled
     * value.
     */
    private var mLastCheckLocationTimer = UPDATE_LOCATION_INTERVAL

    /**
     * Fired by stopService; this class does not unbind itself but leaves that to whoever observes
     * this event.
     */
    val unbindService: SingleLiveEvent<Void> =
        SingleLiveEvent<Void>()

    val playIcon: Drawable
        get() = getDrawableFromRes(R.drawable.ico_poi_detail_audioguide_play)

    val pauseIcon: Drawable
        get() = getDrawableFromRes(R.drawable.ico_poi_detail_audioguide_pause)

    /**
     * The cast throws ClassCastException for any other binder type. The current model is pushed to
     * the service before the bound flag is set.
     */
    fun onServiceConnected(service: IBinder) {
        mAudioService = (service as AudioService.AudioStreamServiceBinder).service
        updateServiceAudioModel()
        mIsServiceBound = true
    }

    fun onServiceDisconnected() {
        mAudioService = null
        mIsServiceBound = false
    }


    /**
     * Drops only the reference; the service is neither stopped nor unbound here.
     */
    fun onCleared() {
        mAudioService = null
    }

    /**
     * Nothing happens while the service is playing. The unbind event fires only while the bound
     * flag is set, and the flag is cleared afterwards, so a repeated call stops the service again
     * but does not fire a second event.
     */
    private fun stopService() {
        if (mAudioService != null) {
            if (!mAudioService!!.isPlaying) {
                mAudioService?.stopForeground(true)
                mAudioService?.stopSelf()
                if (mAudioService != null && mIsServiceBound) {
                    unbindService.call()
                    mIsServiceBound = false
                }
            }
        }
    }


    fun onAudioGuideBackClicked() = mAudioService?.seekBackward()

    fun onAudioGuideForwardClicked() = mAudioService?.seekForward()

    fun onAudioGuideSeekbarProgressChangedByUser(progress: Int) = mAudioService?.seekTo(progress)

    /**
     * A null service or a different URL starts the current model without touching
     * mIsPausedByClick. With the same URL the call toggles between pause and resume and records
     * which one the user chose.
     */
    fun onAudioGuidePlayPauseClicked() {
        // if service or url changed, stop old stream
        if (mAudioService == null || !mAudioService!!.isSameUrl(mAudioGuideModel.value)) {
            Timber.d("new url")
            mAudioService?.stopStream()
            mAudioService?.playStream(mAudioGuideModel.value)
        } else {
            Timber.d("same url")
            if (mAudioService?.isPlaying == true) {
                mAudioService?.pauseStream()
                mIsPausedByClick = true
            } else {
                mAudioService?.playStream(mAudioGuideModel.value)
                mIsPausedByClick = false
            }
        }
    }

    /**
     * A latitude or longitude of exactly 0.0, on either the user or the POI, counts as missing.
     * The result is sent with postValue, which works from any thread.
     */
    fun updateAudioGuidePosition() {
        val lastKnownLocation: Location? = LocationProvider.getInstance().lastKnownLocation
        if (lastKnownLocation == null || lastKnownLocation.latitude == 0.0
            || lastKnownLocation.longitude == 0.0 || mPoi.value == null
            || mPoi.value?.latitude == 0.0 || mPoi.value?.longitude == 0.0
        ) {
            Timber.e("Could not update Audio guide position, because data is missing.")
        } else {
            val distanceMeters = DistanceUtils.getDistance(
                mPoi.value!!.latitude, mPoi.value!!.longitude,
                lastKnownLocation.latitude, lastKnownLocation.longitude
            )
            Timber.d("Current distance to POI (m): %s", distanceMeters)
            if (distanceMeters < NEARBY_METER) {
                mShowAudioGuideAtTopPosition.postValue(true)

            } else {
                mShowAudioGuideAtTopPosition.postValue(false)
            }
        }
    }

    /**
     * Stopping is attempted only after a user pause or before any user resume, and stopService
     * itself still skips a playing service.
     */
    fun onPause() {
        if (mIsPausedByClick) {
            stopService()
        }
        if (mLocationRunnable != null && mLocationHandler != null) {
            mLocationHandler?.removeCallbacks(mLocationRunnable!!)
        }
    }

    /**
     * The weather is fetched synchronously for the POI coordinates with a third argument of 0 and
     * assigned with setValue, so this must run on the main thread.
     */
    fun getWeatherForToday(): Unit? {
        if (mPoi.value != null) {
            mWeather.value = WeatherProvider.getInstance().getWeather(
                mPoi.value!!.latitude, mPoi.value!!.longitude,
                0
            )
        }
        return Unit
    }

    /**
     * The model reaches the service only when the service reports the same URL, so a service
     * holding another stream keeps its own model.
     */
    private fun updateServiceAudioModel() {
        if (mAudioService != null && mAudioService!!.isSameUrl(mAudioGuideModel.value)) {
            mAudioService?.setAudioModel(mAudioGuideModel.value)
        }
    }

    /**
     * Does nothing if the POI is missing or has a 0.0 coordinate. Each call creates a new Handler
     * on the calling thread's Looper and a new runnable, replacing the pair that onPause cancels.
     */
    fun getCurrentLocation() {
        if (mPoi.value != null && mPoi.value!!.latitude != 0.0 && mPoi.value!!.longitude != 0.0) {
            mLocationHandler = Handler()
            // retries with a doubled delay while no location is known yet
            mLocationRunnable = object : Runnable {
                override fun run() {
                    Timber.d("Checking Location...")
                    // Retries stop once a location exists or permission or provider is missing.
                    // Once a location exists, the runnable updates the audio guide position.
                    if (LocationProvider.getInstance().lastKnownLocation == null
                        && PermissionHelper.hasLocationPermission() && LocationProvider.getInstance()
                            .checkLocationProviderActive()
                    ) {
                        LocationProvider.getInstance().refreshLocation()
                        // Trace: the first run comes after 3000 ms and doubles the delay to 6000,
                        // then to 12000, 24000 and so on. When permission or the provider is
                        // missing, the chain ends without updating the position.
                        mLastCheckLocationTimer *= 2
                        Timber.d(
                            "Checking Location..., raise timer to %s", mLastCheckLocationTimer
                        )
                        if (mLocationHandler != null) {
                            mLocationHandler!!.postDelayed(
                                this, mLastCheckLocationTimer.toLong()
                            )
                        }
                    } else if (LocationProvider.getInstance().lastKnownLocation != null) {
                        updateAudioGuidePosition()
                    }
                }
            }

            // The first check waits the base interval instead of running at once, while a known
            // location updates the position immediately and schedules nothing.
            if (LocationProvider.getInstance().lastKnownLocation == null) {
                if (mLocationRunnable != null) {
                    mLocationHandler?.postDelayed(
                        mLocationRunnable!!,
                        UPDATE_LOCATION_INTERVAL.toLong()
                    )
                }
            } else {
                updateAudioGuidePosition()
            }
        }
    }
}

/**
 * Base delay in ms for the first location check and the starting value of the retry timer.
 */
private const val UPDATE_LOCATION_INTERVAL = 3000
