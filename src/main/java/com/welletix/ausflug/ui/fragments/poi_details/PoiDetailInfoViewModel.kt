/*
 * Drives the POI detail screen. On creation it loads the POI and its favorite flag on the IO
 * dispatcher, and updateViews does nothing until mPoi has a value. Once it has one, updateViews
 * fills the lists, titles, description label and audio guide model and starts the location and
 * weather lookups. Audio, location and weather state live in PoiDetailInfoUseCase: this class
 * shares its LiveData instances and forwards service connection, pause and audio control calls to
 * it. Navigation, sharing, service binding and receiver registration are sent as SingleLiveEvents
 * for the UI to carry out, unless a listener has been set, which is then used instead.
 */
package com.welletix.ausflug.ui.fragments.poi_details

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.view.KeyEvent

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.URLProvider
import com.welletix.ausflug.networking.PixelPointConstants
import com.welletix.ausflug.presenter.ErrorLoadingViewModel
import com.welletix.ausflug.presenter.model.AudioGuideModel
import com.welletix.ausflug.presenter.model.DetailImageItem
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.NearbyToursItem
import com.welletix.ausflug.presenter.model.OpeningHoursItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.PricesItem
import com.welletix.ausflug.presenter.model.WeatherDayItem
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.utils.Constants
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.LocationUpdateEvent
import com.welletix.ausflug.utils.MathUtils
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.SingleLiveEvent
import com.welletix.ausflug.utils.ToastUtils
import com.mapbox.mapboxsdk.geometry.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

private const val HTTPS_SCHEME = "https"

/**
 * Serves as the ServiceConnection for the audio service and as the click presenter for every
 * nearby tour item it creates.
 */
class PoiDetailInfoViewModel(private val useCase: PoiDetailInfoUseCase) :
    ErrorLoadingViewModel(), ServiceConnection, NearbyToursItem.INearbyToursPresenter, LocationUpdateEvent {

    /**
     * Pairs a receiver with its filter, so registration can be handed to the UI as one event.
     */
    sealed class Receiver {
        class BroadcastReceiver(
            val brodcastReceiver: android.content.BroadcastReceiver,
            val filter: IntentFilter
        ) : Receiver()
    }

    interface OnTourDetailsClickListener {
        fun navigateToTourDetails(tourId: Long)
    }

    /**
     * Runs when weather details can be shown. If it is unset, openWeather shows a toast instead.
     */
    private var onNavigateToWeatherDetailsListener: Runnable? = null
    /**
     * When set, clickedOnNearbyItem calls it instead of posting a TourDetail activity.
     */
    private var onNavigateToTourDetailsListener: OnTourDetailsClickListener? = null

    fun setOnNavigateToWeatherDetailsListener(listener: Runnable?) {
        onNavigateToWeatherDetailsListener = listener
    }

    fun getOnNavigateToWeatherDetailsListener(): Runnable? {
        return onNavigateToWeatherDetailsListener
    }

    fun setOnNavigateToTourDetailsListener(listener: OnTourDetailsClickListener?) {
        onNavigateToTourDetailsListener = listener
    }

    fun getOnNavigateToTourDetailsListener(): OnTourDetailsClickListener? {
        return onNavigateToTourDetailsListener
    }

    val mPoiId: Long = useCase.poiId
    /**
     * These are the same LiveData objects the use case writes to, so its updates show up here
     * without any copying.
     */
    val mPoi: MutableLiveData<PoiDetailItem?> = useCase.mPoi
    var mWeather: MutableLiveData<WeatherDayItem> = useCase.mWeather

    /**
     * Collapsed line limit for the description. updateViews and onMoreClick compare the current
     * limit with it to choose the read-more or read-less label.
     */
    private val MAX_LINES_DEFAULT = 7
    /**
     * Int.MAX_VALUE serves as no limit in the expanded state.
     */
    private val MAX_LINES_EXPANDED = Int.MAX_VALUE

    val mDescriptionMaxLines = MutableLiveData(MAX_LINES_DEFAULT)
    /**
     * Set to an empty string when there is nothing to expand, either because the description is
     * empty or because it has fewer than 7 lines.
     */
    val mDescriptionLabel = MutableLiveData("")

    val mOpeningHoursItems = ObservableArrayList<OpeningHoursItem>()
    val mPricesItems = ObservableArrayList<PricesItem>()
    val mNearByTours = ObservableArrayList<NearbyToursItem>()

    val mPoiImages = ObservableArrayList<DetailImageItem>()
    val mImageUrl = MutableLiveData("")
    val mPoiTitle = MutableLiveData("")
    val mPoiSubtitle = MutableLiveData("")
    val mShowAudioGuideAtTopPosition: MutableLiveData<Boolean> = useCase.mShowAudioGuideAtTopPosition
    val mIsFavorite = MutableLiveData(false)

    val registerReceiver = SingleLiveEvent<Receiver>()
    val bindService = SingleLiveEvent<Void>()
    val startActivity = SingleLiveEvent<StartActivity>()
    val unbindService = useCase.unbindService
    val favoriteToggledEvent = SingleLiveEvent<Boolean>()
    val shareEvent = SingleLiveEvent<Unit>()
    val addressSelectedEvent = SingleLiveEvent<Unit>()

    var mAudioGuideModel: MutableLiveData<AudioGuideModel?> = useCase.mAudioGuideModel


    val mIdLabel = MutableLiveData<String>("")

    /**
     * Rewritten on each updateViews call: true for an empty audioUrl, false otherwise.
     */
    var noAudio = true

    // Headset media buttons control the audio guide on key down
    val mHeadsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("mHeadsetReceiver: onReceive() called")
            val intentAction = intent.action
            if (Intent.ACTION_MEDIA_BUTTON != intentAction) {
                return
            }
            val event = intent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT) ?: return
            val action: Int = event.getAction()
            val keycode: Int = event.getKeyCode()
            Timber.d("keycode: %s", keycode.toString())
            Timber.d("action: %s", action.toString())

            // Acting on key down only keeps one press from toggling twice, once for down and once
            // for up.
            if (action != KeyEvent.ACTION_DOWN) return

            if ((keycode == KeyEvent.KEYCODE_HEADSETHOOK) || (keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                || (keycode == KeyEvent.KEYCODE_MEDIA_PLAY) || (keycode == KeyEvent.KEYCODE_MEDIA_PAUSE)
            ) {
                onAudioGuidePlayPauseClicked()
            }
            if (keycode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                onAudioGuideForwardClicked()
            }
            if (keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                onAudioGuideBackClicked()
            }
        }
    }


    val address: LiveData<String?>
        get() = useCase.address

    val minMaxLabel: LiveData<String> = useCase.minMaxLabel

    val weatherIcon: LiveData<Drawable?> = useCase.weatherIcon

    val playIcon: Drawable
        get() = useCase.playIcon

    val pauseIcon: Drawable?
        get() = useCase.pauseIcon

    /**
     * Loading starts as soon as the view model is built, so mPoi can still be null when the UI
     * first observes it.
     */
    init {
        refreshPoiDetails()
    }

    /**
     * Both provider calls run on the IO dispatcher. The POI is sent with postValue even after the
     * switch to Main, so its delivery is still queued for a later main-loop pass.
     */
    private fun refreshPoiDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            mIsFavorite.postValue(PoiProvider.getInstance().isFavorite(mPoiId))
            val detailItem = PoiProvider.getInstance().getPoiDetails(mPoiId)
            withContext(Dispatchers.Main) {
                mPoi.postValue(detailItem)
            }
        }
    }

    /**
     * Prices, opening hours and images are cleared before being refilled, and nearby tours are
     * cleared too when the coordinates qualify, so repeated calls do not duplicate entries.
     * Provider calls here run on the calling thread.
     */
    fun updateViews() {
        if (mPoi.value != null) {
            Timber.d("updateViews, mPoi != null")
            mPricesItems.clear()
            mOpeningHoursItems.clear()

            val prizesforpoi =
                PoiProvider.getInstance().getPricesForPoi(mPoi.value!!.id)
            val openingHoursForPoi = PoiProvider.getInstance()
                .getOpeningHoursForPoi(mPoi.value!!.id)
            Timber.v("prizesforpoi: %s", prizesforpoi.size)
            Timber.v("openingHoursForPoi: %s", openingHoursForPoi.size)
            mPricesItems.addAll(prizesforpoi)

            mOpeningHoursItems.addAll(openingHoursForPoi)
            LocationProvider.getInstance().refreshLocationIfNecessary()

            // The audio model is created only once, and later calls keep the existing one.
            if (mAudioGuideModel.value == null) {
                mAudioGuideModel.postValue(
                    AudioGuideModel(
                        mPoi.value!!.name,
                        PixelPointConstants.getImageURL(mPoi.value!!.imageId),
                        mPoi.value!!.audioUrl
                    )
                )
            }

            mPoiTitle.postValue(mPoi.value!!.name)
            mPoiSubtitle.postValue(mPoi.value!!.regionName)
            mImageUrl.postValue(PixelPointConstants.getImageURL(mPoi.value!!.imageId))

            mPoiImages.clear()
            // Each item stores its position and the total image count, so the third of five images
            // gets index 2 and size 5.
            mPoi.value?.images?.mapIndexed { index, any ->
                val item = DetailImageItem(
                    mPoi.value!!.id,
                    index,
                    any.mImageUrl.get(),
                    mPoi.value!!.images!!.size,
                    true
                )
                item.itemContext = Constants.ITEM_CONTEXT_POI_DETAIL
                mPoiImages.add(item)
            }

            // Both lookups read mPoi, which is non-null inside this branch.
            useCase.getCurrentLocation()
            useCase.getWeatherForToday()

            // A limit of 7 gives read more, and any other limit gives read less.
            if (mDescriptionMaxLines.value != null && mDescriptionLabel.value != null) {
                mDescriptionLabel.postValue(
                    if (MAX_LINES_DEFAULT == mDescriptionMaxLines.value) {
                        DBRegioApp.getStringFromRes(R.string.read_more)
                    } else {
                        DBRegioApp.getStringFromRes(R.string.read_less)
                    }
                )
            }
            // This is posted after the label above, and postValue keeps only the latest pending
            // value, so an empty description always ends with an empty label.
            if (TextUtils.isEmpty(mPoi.value?.description)) {
                mDescriptionLabel.postValue("");
            }

            if (TextUtils.isEmpty(mPoi.value?.audioUrl)) {
                noAudio = true
            } else {
                // Binding and headset receiver registration are requested only when the POI has
                // audio, and they are requested again on every call.
                noAudio = false
                bindService.call()

                val mHeadsetFilter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
                mHeadsetFilter.priority = 1000000000

                registerReceiver.postValue(Receiver.BroadcastReceiver(mHeadsetReceiver, mHeadsetFilter))
                Timber.d("Registered Headset Button Broadcast Receiver.")
            }

            // Only strictly positive latitude and longitude load tours, so a POI at latitude 48.1
            // and longitude -1.5 gets none.
            if ((mPoi.value?.latitude ?: 0.0) > 0 && (mPoi.value?.longitude ?: 0.0) > 0) {
                mNearByTours.clear()
                val tours = TourProvider.getInstance()
                    .getToursNearbyLocation(
                        mPoi.value!!.latitude,
                        mPoi.value!!.longitude,
                        false
                    )
                for (item in tours) {
                    mNearByTours.add(
                        NearbyToursItem(
                            item.id,
                            item.tourImage.mImageUrl.get(),
                            item.name,
                            this
                        )
                    )
                }
            }
        }
    }

    fun onPause() {
        useCase.onPause()
    }

    /**
     * Releases the use case's service reference after the base class has run; viewModelScope
     * coroutines are cancelled by the framework on clear.
     */
    override fun onCleared() {
        super.onCleared()
        useCase.onCleared()
    }

    /* Media Player (Audio Guide) */

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        useCase.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        useCase.onServiceDisconnected()
    }

    /* Weather */
    fun onClickOpenWeather(): Job {
        // The returned Job lets the caller wait for the check or cancel it.
        return viewModelScope.launch(Dispatchers.IO) {
            openWeather()
        }
    }

    /**
     * A null POI throws inside the try and takes the same logging path as a provider failure. When
     * details are not possible, nothing is shown.
     */
    private suspend fun openWeather() {
        try {
            val possibleWeatherDetails =
                PoiProvider.getInstance().possibleToShowWeatherDetails(mPoi.value!!.id)
            withContext(Dispatchers.Main) {
                if (possibleWeatherDetails) {
                    val navigateToWeatherDetails = onNavigateToWeatherDetailsListener
                    if (navigateToWeatherDetails != null) {
                        navigateToWeatherDetails.run()
                    } else {
                        ToastUtils.showCustomToast(
                            DBRegioApp.getStringFromRes(R.string.weather_outdated)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("PoiProvider failed. Could not check if weather is available: %s", e.message)
            e.printStackTrace()
        }
    }

    fun onMoreClick() {
        // When either value is null, nothing happens. Otherwise 7 lines switch to unlimited with
        // the read-less label, and any other limit switches back to 7 with read more.
        if (mDescriptionMaxLines.value != null && mDescriptionLabel.value != null) {
            if (MAX_LINES_DEFAULT == mDescriptionMaxLines.value) {
                mDescriptionMaxLines.postValue(MAX_LINES_EXPANDED)
                mDescriptionLabel.postValue(DBRegioApp.getStringFromRes(R.string.read_less))
            } else {
                mDescriptionMaxLines.postValue(MAX_LINES_DEFAULT)
                mDescriptionLabel.postValue(DBRegioApp.getStringFromRes(R.string.read_more))
            }
        }
    }

    /**
     * Receives the rendered line count. Fewer than 7 lines, for example 5, empties the label,
     * while 7 or more leaves it unchanged.
     */
    fun updateActualLineCount(lineCount: Int) {
        if (lineCount < MAX_LINES_DEFAULT) {
            mDescriptionLabel.postValue("")
        }
    }

    fun onAddressClicked() {
        addressSelectedEvent.call()
        planRoute()
    }

    fun planRoute() {
        // Route planning needs location permission, an active provider and a last known position,
        // and a missing one shows an error toast instead.
        val lastLatLng = LocationProvider.getInstance().lastKnownLocationAsLatLng

        if (PermissionHelper.hasLocationPermission()
            && LocationProvider.getInstance().checkLocationProviderActive()
            && lastLatLng != null
        ) {

            // The city is the last comma-separated part of the address, so "Main St 1, Town" gives
            // " Town" with its leading space kept. A single-part address gives an empty city.
            val addressSplit =
                mPoi.value?.address?.split(",".toRegex())
                    ?.toTypedArray()
            var city = ""
            if (addressSplit != null && addressSplit.isNotEmpty()) {
                if (addressSplit.size > 1) {
                    city = addressSplit[addressSplit.size - 1]
                }
            }
            if (mPoi.value != null) {
                // The start label is the current-position text followed by the coordinates rounded
                // by MathUtils.round to 3.
                val start = LocationItem(
                    DBRegioApp.getStringFromRes(R.string.planning_current_position) +
                            ", " + MathUtils.round(
                        lastLatLng.latitude.toFloat(),
                        3
                    ) +
                            ", " + MathUtils.round(
                        lastLatLng.longitude.toFloat(),
                        3
                    ), lastLatLng, ""
                )

                // the POI id is passed along with the route
                val destination = LocationItem(
                    mPoi.value!!.name + ", " + city,
                    LatLng(mPoi.value!!.latitude, mPoi.value!!.longitude),
                    ""
                )
                startActivity.postValue(
                    StartActivity.RoutePlanning(
                        start,
                        destination,
                        mPoi.value!!.id
                    )
                )
            }
        } else {
            ToastUtils.showCustomToast(
                DBRegioApp.getStringFromRes(R.string.error_location_could_not_be_retrieved)
            )
        }
    }

    fun onPhoneClicked() {
        // The phone number may be null and is passed on unchanged.
        startActivity.postValue(StartActivity.Phone(mPoi.value?.phone))
    }

    fun onMailClicked() {
        // The mail address may be null and is passed on unchanged.
        startActivity.postValue(StartActivity.Mail(mPoi.value?.mail))
    }

    fun onWebsiteClicked() {
        var uri: Uri? = null
        // Any parsing exception is logged and nothing is opened.
        try {
            uri = Uri.parse(mPoi.value?.website)
        } catch (e: Exception) {
            Timber.e(e, "Could not parse website url %s", mPoi.value?.website)
            return
        }
        if (TextUtils.isEmpty(uri?.getScheme())) {
            uri = Uri.parse(HTTPS_SCHEME + "://" + uri.toString().removePrefix("//"))
        }

        startActivity.postValue(StartActivity.OpenExternalBrowser(uri))
    }

    /* Audio Guide */
    fun onAudioGuidePlayPauseClicked() {
        useCase.onAudioGuidePlayPauseClicked()
    }

    fun onAudioGuideBackClicked(): Unit? {
        return useCase.onAudioGuideBackClicked()
    }

    fun onAudioGuideForwardClicked(): Unit? {
        return useCase.onAudioGuideForwardClicked()
    }

    fun onAudioGuideSeekbarProgressChangedByUser(progress: Int): Unit? {
        return useCase.onAudioGuideSeekbarProgressChangedByUser(progress)
    }

    /* Nearby Tours */
    override fun clickedOnNearbyItem(tourId: Long) {
        // Tours missing from the database are ignored, and a set listener takes precedence over
        // the TourDetail activity event.
        val tour = TourProvider.getInstance().getTourFromDB(tourId)

        if (tour != null) {
            val navigateToTourDetails = onNavigateToTourDetailsListener
            if (navigateToTourDetails != null) {
                navigateToTourDetails.navigateToTourDetails(tourId)
            } else {
                startActivity.postValue(
                    StartActivity.TourDetail(
                        tourId,
                        tour.name,
                        tour.bahnSubtitle,
                        tour.tourTypeName
                    )
                )
            }
        }
    }

    override fun onLocationUpdate(location: Location) {
        // The passed location is not used. The use case reads the provider's last known location
        // and checks the 400 m radius again.
        useCase.updateAudioGuidePosition()
    }

    fun onShareButtonClicked() {
        shareEvent.call()
        mIsLoading.postValue(true)
        try {
            // If building the link throws, the share request still goes out with a null link.
            val sharedPoiLink = URLProvider.getPoiUrl(mPoi.value?.id)
            startActivity.postValue(StartActivity.ShareLinkForPOI(sharedPoiLink, mPoi.value))
        } catch (e: Exception) {
            Timber.e("Failed to create share link")
            startActivity.postValue(StartActivity.ShareLinkForPOI(null, mPoi.value))
        } finally {
            mIsLoading.postValue(false)
        }
    }

    fun onFavoriteButtonClick() {
        Timber.d("clicked favorite icon")
        // The new value is computed before the thread switch: false becomes true, while true and
        // null both become false.
        val newIsFavoriteValue = mIsFavorite.value == false
        viewModelScope.launch(Dispatchers.IO) {
            // The value is saved on the IO dispatcher first, and both observers are updated on
            // Main afterwards, where setting the event directly is allowed.
            PoiProvider.getInstance().setFavorite(mPoiId, newIsFavoriteValue)
            withContext(Dispatchers.Main) {
                mIsFavorite.postValue(newIsFavoriteValue)
                favoriteToggledEvent.value = newIsFavoriteValue
            }
        }
    }
}
