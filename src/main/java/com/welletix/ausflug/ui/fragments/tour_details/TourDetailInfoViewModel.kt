package com.welletix.ausflug.ui.fragments.tour_details

import android.location.Location
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.arch.core.util.Function
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.AppConfigProvider
import com.welletix.ausflug.logic.LikeProvider
import com.welletix.ausflug.logic.MapProvider
import com.welletix.ausflug.logic.MapProviderHelper
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.TrainOccupancyProvider
import com.welletix.ausflug.logic.model.AppConfig
import com.welletix.ausflug.networking.PixelPointConstants
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.persistence.AudioGuidePersister
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.BaseMapPresenter
import com.welletix.ausflug.presenter.TourPlanViewModel
import com.welletix.ausflug.presenter.controls.ActivateTourControl
import com.welletix.ausflug.presenter.controls.TourDetailCompactTripSearchControl
import com.welletix.ausflug.presenter.controls.TourDetailCompactTripSearchControl.SearchViewType
import com.welletix.ausflug.presenter.event.TourPlanEvents
import com.welletix.ausflug.presenter.model.DetailImageItem
import com.welletix.ausflug.presenter.model.ExpertTippItem
import com.welletix.ausflug.presenter.model.ImageGalleryItem
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem
import com.welletix.ausflug.presenter.model.RouteStationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TourPoiItem
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.redesign.main.mediators.tour.RouteStationsHelper
import com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings
import com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings
import com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancySettings
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.trackEventWithTour
import com.welletix.ausflug.redesign.utils.extensions.isPlannedForToday
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.utils.Constants
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.LocationUpdateEvent
import com.welletix.ausflug.utils.MathUtils
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.SingleLiveEvent
import com.welletix.ausflug.utils.ToastUtils
import com.welletix.ausflug.utils.enums.FeatureStoreType
import com.welletix.ausflug.utils.enums.LocationType
import com.welletix.ausflug.utils.enums.OfflineLand
import com.welletix.ausflug.utils.enums.TourType
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.offline.OfflineRegion
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class TourDetailInfoViewModel : TourPlanViewModel, BaseMapPresenter.OnItemSelectedListener, LocationUpdateEvent, TourPlanEvents  {

    /**
     * Gets the tour ID.
     */
    private val mTourId: Long

    val mGeneralInfoTitle: MutableLiveData<String>
    private val todayDateTime: DateTime

    var mTour: MutableLiveData<TourDetailItem?> = MutableLiveData(null)

    val mDescriptionMaxLines: MutableLiveData<Int> = MutableLiveData(MAX_LINES_DEFAULT)

    val mDescriptionLabel: MutableLiveData<String>

    val mExpertTipps: ObservableArrayList<ExpertTippItem>

    val mTourImages: ObservableList<DetailImageItem>

    val mIdLabel: MutableLiveData<String> = MutableLiveData("")

    val mImageUrl: MutableLiveData<String> = MutableLiveData("")

    val mIsTourPlanned: MutableLiveData<Boolean> = MutableLiveData(false)

    val mIsApproachPicked: MutableLiveData<Boolean> = MutableLiveData(false)

    val mIsReturnPicked: MutableLiveData<Boolean> = MutableLiveData(false)

    val mDelayNotificationOn: MutableLiveData<Boolean> = MutableLiveData(false)

    val showDialog: SingleLiveEvent<DialogData> = SingleLiveEvent()

    val startActivity: SingleLiveEvent<StartActivity> = SingleLiveEvent()

    val addToDownloads: SingleLiveEvent<Long?> = SingleLiveEvent()

    /**
     * Used to tell to show the update tour download popup.
     */
    val updateTourDownloadPopup = SingleLiveEvent<Void?>()

    /**
     * A tour is active if it has a planned start date and this date is today.
     */
    val mIsActiveTour: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Indicates whether or not the app is currently clearing offline map data from the device.
     */
    val isRemoving: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The planned start date for this tour.
     */
    private val tourPlannedDate = MutableLiveData<DateTime?>()

    val mIsFavorite: MutableLiveData<Boolean> = MutableLiveData(false)

    val mIsLiked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as "-1", the same value onLikeClick treats as "no counter yet".
     */
    val mLikedCounter: MutableLiveData<String?> = MutableLiveData("-1")

    /**
     * Whether the offline data of this tour is available on the device.
     */
    val isDownloaded: MutableLiveData<Boolean> = MutableLiveData(false)
    val favoriteToggledEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    var mActivateTourControl: ActivateTourControl? = null
    private var mLocationHandler: Handler? = null
    private var mLocationRunnable: Runnable? = null
    /**
     * Current wait in milliseconds between location checks. It is doubled on each failed check and
     * reset to UPDATE_LOCATION_INTERVAL once a location arrives.
     */
    private var mLastCheckLocationTimer = UPDATE_LOCATION_INTERVAL

    /**
     * Obtains the [ViewControl] for when requesting to plan the way toward the tour start.
     */
    val mApproachTripSearchControl: TourDetailCompactTripSearchControl

    /**
     * Obtains the [ViewControl] for when requesting to plan the way back from the tour end.
     */
    val mReturnTripSearchControl: TourDetailCompactTripSearchControl

    /**
     * Obtain the bike section settings [ViewControl],
     * with teaser and POIs for map navigation.
     */
    var bikeSectionSettings: MutableLiveData<BikeSectionSettings> = MutableLiveData()

    /**
     * Obtain the elevation profile settings [ViewControl],
     * with the elevation data available, if any.
     */
    var elevationProfileSettings: MutableLiveData<ElevationProfileSettings> = MutableLiveData()

    var trainOccupancySettings: MutableLiveData<TrainOccupancySettings> = MutableLiveData()

    /**
     * Gets the [Map] of [Tours][TourDetailItem] indexed by the [Date] when the user
     * is planning to attend each of them, those [Tours][TourDetailItem] are concidered to happen
     * in a future or today.
     */
    var mToursPlannedSinceToday: Map<Date, TourOverviewItem> = HashMap()

    var currentTourPlan: TourPlan? = null

    /**
     * Represents the event subscription objects, which has been opened for the ViewModel.
     */
    private var subscription: ReceiveChannel<Events?> = EventBus.openSubscription()

    /**
     * Gets a reference to the [LocationProvider] interface instance.
     */
    private val locationProvider: LocationProvider = LocationProvider.getInstance()

    /**
     * Gets a reference to the [MapRegionProvider] interface instance.
     */
    private val mapRegionProvider: MapRegionProvider = MapRegionProvider.getInstance()

    /**
     * Gets a reference value for the visibility of the overview information bar.
     */
    val overviewBarVisibility: LiveData<Boolean>

    constructor(tourId: Long, onTourListener: TourPlanViewModel.OnTourListener?) : super(onTourListener) {
        this.mTourId = tourId

        mGeneralInfoTitle = MutableLiveData("")
        // Midnight of the creation day. It is used as the lower bound when loading planned tours.
        todayDateTime = DateTime().withTimeAtStartOfDay()
        mDescriptionLabel = MutableLiveData("")
        mExpertTipps = ObservableArrayList<ExpertTippItem>()
        mTourImages = ObservableArrayList<DetailImageItem>()
        // Both controls must exist before refreshActiveTour and the callbacks below, which set
        // their loading flags and observe them.
        mApproachTripSearchControl =
            this.getTripSearchViewControl(TourDetailCompactTripSearchControl.SearchViewType.Approach)
        mReturnTripSearchControl =
            this.getTripSearchViewControl(TourDetailCompactTripSearchControl.SearchViewType.Return)

        // viewModelScope runs on the main dispatcher, so event handlers such as setTour run on the
        // main thread. The loop ends when the subscription is cancelled in onCleared.
        viewModelScope.launch {
            subscription.consumeEach { event ->
                when (event) {
                    is Events.TourPlansChanged -> {
                        tourPlansChanged()
                    }
                    is Events.TourDetails -> {
                        val item = event.tourDetails
                        setTour(item)
                    }
                    else -> {
                        Timber.e("Event type is null or not recognized")
                    }
                }
            }

        }
        /**
         * Load the favorite and delay notification status,
         * and the details of this tour.
         */
        this.refreshActiveTour()

        /**
         * Register the change of the approach planned tour date,
         * to update the start date of the component.
         */
        mApproachTripSearchControl.selectedDate
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    updateStartDate()
                }
            })

        /**
         * Register the change of the approach closed POIs,
         * to update the closed POIs list to show in the component.
         */
        mApproachTripSearchControl.closedPois
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    updatePoiOpenStatus()
                }
            })

        this.overviewBarVisibility =
            mTour.map(object : (TourDetailItem?) -> Boolean {
                // Hidden only when the start location name, duration and length are all null or
                // empty. A null tour hides the bar. For example, with an empty start name, a
                // duration of "2 h" and an empty length, the bar is shown.
                override fun invoke(obj: TourDetailItem?): Boolean {
                    val tour = mTour.value

                    // hide the overview dashboard if it is going to be empty
                    return !(tour?.getStartLocationName().isNullOrEmpty()
                            && tour?.getDuration().isNullOrEmpty()
                            && tour?.getLength().isNullOrEmpty())
                }
            })
    }

    fun updateWeather(): Job = viewModelScope.launch(Dispatchers.IO) {
        updateWeatherData()
    }

    /**
     * Add the current [Tour][TourDetailItem] to the offline download.
     */
    fun addToDownloads() {
        // Posts null when no tour is loaded.
        addToDownloads.value = mTour.value?.getId()
    }

    fun removeFromDownloads() {
        // The order is audio guides, then the region files, then the stored map region. Only the
        // last step is asynchronous.
        removeTourData()
        findOfflineLandAndRemove()
        findOfflineMapAndRemove()
    }

    private fun removeTourData() {
        // isRemoving goes back to false only from the map lookup and removal callbacks.
        isRemoving.value = true
        val tourDetail = mTour.value
        if (tourDetail != null) {
            val pois = tourDetail.getPois()
            if (pois != null) {
                for (poi in pois.indices) {
                    val poiItem =
                        PoiProvider.getInstance().getPoiByID(pois.get(poi).getId())
                    // Audio is removed only for POIs whose audio URL is non-empty and not the
                    // literal text "null" in any case.
                    if (!TextUtils.isEmpty(poiItem.audioUrl) && !"null".equals(
                            poiItem.audioUrl,
                            ignoreCase = true
                        )
                    ) {
                        AudioGuidePersister.getInstance().removeAudioGuide(poiItem.getId())
                    }
                }
            }
        }
    }

    private fun findOfflineLandAndRemove() {
        val tourDetailItem = mTour.value
        if (tourDetailItem != null) {
            val offlineLandOfPins: ArrayList<OfflineLand> =
                mapRegionProvider.checkForRegion(TourDownloadStateMachine.getPoiLatLngs(
                    tourDetailItem
                ))

            for (offlineLand in offlineLandOfPins) {
                val pathname = File(
                    DBRegioApp.getContext().filesDir
                        .absolutePath + "/" + offlineLand.getDestDir()
                )
                if (pathname.exists()) {
                    if (pathname.deleteRecursively()) {
                        // The download flag is cleared only when the directory was actually
                        // deleted.
                        Session.getInstance().setMapDownloadSuccessful(tourDetailItem.getId(), false)
                        println("file Deleted :" + offlineLand.getDestDir())
                    } else {
                        println("file not Deleted :" + offlineLand.getDestDir())
                    }
                }
            }
        }
    }

    private fun findOfflineMapAndRemove() {
        val tourDetailItem = this.mTour.value ?: return
        MapProvider.getInstance()
            .getOfflineMap(tourDetailItem.getId(), object : MapProvider.OnMapFoundCallback {
                override fun onMapFound(offlineRegion: OfflineRegion) {
                    removeSavedMap(offlineRegion)
                }

                override fun onMapNotFound() {
                    Timber.e("Requested map not found in MapBox")
                    isRemoving.value = false
                }
            })
    }

    private fun removeSavedMap(offlineRegion: OfflineRegion) {
        offlineRegion.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
            override fun onDelete() {
                Session.getInstance().setMapDownloadSuccessful(mTour.value?.getId(), false)
                val tourDetailItem = mTour.value
                if (tourDetailItem != null) {
                    // Download and removal state are updated only while a tour is still set.
                    isDownloaded.postValue(
                        TourProvider.getInstance().isOfflineDataAvailable(tourDetailItem.getId())
                    )
                    isRemoving.postValue(false)
                }
            }

            override fun onError(error: String?) {
                Timber.e("Error: %s", error)
                isRemoving.value = false
            }
        })
    }

    /**
     * Loads the favorite and delay notification status and the details of this
     * [Tour][TourDetailItem], and uses them to update the component.
     */
    fun refreshActiveTour() {
        // Reset the approach / return trip components to show loading state.
        mApproachTripSearchControl.isLoading.set(true)
        mReturnTripSearchControl.isLoading.set(true)

        viewModelScope.launch(Dispatchers.IO) {

            try {
                // An exception in any of these reads skips setTour entirely.
                val isFavorite = TourProvider.getInstance().isTourFavorite(mTourId)
                mIsFavorite.postValue(isFavorite)
                val delayNotificationOn =
                    TourProvider.getInstance().isDelayNotificationOn(mTourId)
                mDelayNotificationOn.postValue(delayNotificationOn)

                val activeTourItem = TourProvider.getInstance().getTourDetail(mTourId)
                // setTour writes LiveData with setValue, so it has to run on the main thread.
                withContext(Dispatchers.Main) {
                    setTour(activeTourItem)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mApproachTripSearchControl.isLoading.set(false)
                    mReturnTripSearchControl.isLoading.set(false)
                }
            }
        }
    }

    /**
     * Event handler for when the user changes the planned dates for the approach trip.
     * It updates view controls which are updated/relative to the start date,
     * like closed POIs.
     */
    private fun updateStartDate() {
        // A cleared date (null) keeps the previous tourPlannedDate.
        val approachDate = mApproachTripSearchControl.selectedDate.get()
        if (approachDate != null) {
            tourPlannedDate.postValue(approachDate)
        }
    }

    /**
     * Update the location value in all view controls planning **trip** searches.
     *
     * @param location new [Location] value to update.
     */
    private fun updateControlsLocation(location: Location) {
        mActivateTourControl?.onNewLocation(location)
        mApproachTripSearchControl.onNewLocation(location)
        mReturnTripSearchControl.onNewLocation(location)
    }

    /**
     * Method will update the POIs open / closed status, with closed POIs (that won't be reach)
     * having a *flag false*, and others POIs with a *flag true*.
     */
    private fun updatePoiOpenStatus() {
        // A null or empty list marks every route element as open, POI or not.
        val closedPois = mApproachTripSearchControl.closedPois.get()
        if (closedPois.isNullOrEmpty()) {
            // No closed POIs: every element is open
            for (routeElementItem in mRouteElements) {
                routeElementItem.isOpenOnChosenDay.set(true)
            }
            return
        }

        val checkTime: DateTime? = tourPlannedDate.value
        // Without a planned date, the existing open flags are left as they are.
        if (checkTime == null) return
        //Loop through tour-elements and check if element is closed
        for (routeElementItem in mRouteElements) {
            val isPOI = routeElementItem.isPOIItem()
            // Non-POI elements keep their current flag. POIs are matched by id against the closed
            // list.
            if (isPOI) {
                var isClosed = false
                for (tourPoiItem in closedPois) {
                    if (tourPoiItem.id == routeElementItem.mPoiId.get()) {
                        isClosed = true
                        break
                    }
                }
                routeElementItem.isOpenOnChosenDay.set(!isClosed)
            }
        }
    }

    /**
     * Sets the [TourDetailItem] information to the [TourDetailInfoViewModel].
     */
    fun setTour(tour: TourDetailItem) {
        // Assign the tour POJO
        mTour.value = tour

        // Sets if the current tour had offline data downloaded.
        isDownloaded.setValue(TourProvider.getInstance().isOfflineDataAvailable(tour.getId()))

        // With the stored active tour, let's set its configuration for the tour approach and return.
        // We also set whether the current date signifies an "active tour" status,
        // in order to show/hide corresponding views.
        val activeTourItem = TourProvider.getInstance().getActiveTourFromDB(tour.getId())

        // Set whether the current tour has a date planned, or not.
        val date = activeTourItem?.plannedStartDateTime ?: 0L
        // A missing active tour or a plannedStartDateTime of 0 both mean the tour is not planned.
        mIsTourPlanned.setValue(date > 0)

        // Set true if the active tour has picked an approach or return route.
        mIsApproachPicked.setValue(!activeTourItem?.mApproachTripDetail?.mLegItems.isNullOrEmpty())
        mIsReturnPicked.setValue(!activeTourItem?.mReturnTripDetail?.mLegItems.isNullOrEmpty())

        // The tour is an active tour, if it has a planned date and if this date is "today".
        if (mIsTourPlanned.getValue() == true && date > 0) {
            mIsActiveTour.setValue(
                activeTourItem?.isPlannedForToday()
            )
        } else {
            mIsActiveTour.setValue(false)
        }
        activeTour.value = activeTourItem

        // Check if the current tour has tracks on it.
        mTourHasTracks.setValue(MapProviderHelper.hasTrackMapData(tour))

        // If the tour has tracks, it is passed to the tour listener.
        if (mTourHasTracks.getValue() == true) {
            mOnTourListener?.setTour(tour)
        }

        // Set the tour detail text content.
        mGeneralInfoTitle.postValue(
            if (tour.isRoundTrip()) DBRegioApp.getStringFromRes(R.string.tour_general_info_round_trip) else DBRegioApp.getStringFromRes(
                R.string.tour_general_info
            )
        )

        // Get the weather information for the first day.
        getWeatherForDay(0)

        // Gets the tour images information for the image gallery of the detail view.
        mTourImages.clear()
        val tourImages: MutableList<ImageGalleryItem> =
            TourProvider.getInstance().getImageGallery(tour.getId())
        // Each image gets its index and the total count. Three images yield (0, 3), (1, 3) and (2,
        // 3).
        for (galleryIndex in tourImages.indices) {
            val image = DetailImageItem(
                tour.getId(),
                galleryIndex,
                PixelPointConstants.getImageURL(tourImages[galleryIndex].imageId),
                tourImages.size
            )
            image.itemContext = Constants.ITEM_CONTEXT_TOUR_DETAIL
            mTourImages.add(image)
        }

        // Set the plan section of the tour.
        if (mRouteElements.isEmpty() || mPricesAndOpeningHoursItems.isEmpty() || mIsTourPlanned.getValue() == true) {
            mRouteElements.clear()
            mPricesAndOpeningHoursItems.clear()
            val routeElements: List<RouteStationItem> =
                RouteStationsHelper.getRouteStationsList(tour) { id: Long, name: String ->
                    startActivity.postValue(
                        StartActivity.PoiDetail(id, name)
                    )
                }
            val pricesAndOpeningHoursItems: List<PricesAndOpeningHoursItem> =
                RouteStationsHelper.getPoisPrices(tour)
            mRouteElements.addAll(routeElements)
            mPricesAndOpeningHoursItems.addAll(pricesAndOpeningHoursItems)
        }

        // Set the Expert TIPPs section.
        val expertTippList = tour.getExpertTipps()
        // An empty or null list leaves the previously shown tips in place.
        if (expertTippList != null && !expertTippList.isEmpty()) {
            mExpertTipps.clear()
            // The flag alternates by position: indexes 0, 2, 4 are true and 1, 3 are false.
            for (expertTippIndex in expertTippList.indices) {
                mExpertTipps.add(
                    ExpertTippItem(
                        expertTippList[expertTippIndex],
                        expertTippIndex % 2 == 0
                    )
                )
            }
        }

        // Set the short, snippet description of the tour at the first view.
        val descriptionMaxLines = mDescriptionMaxLines.value
        // The label follows the current state: "read less" when the description is expanded or
        // unset, "read more" at the default limit.
        mDescriptionLabel.postValue(
            if (descriptionMaxLines == null || descriptionMaxLines != MAX_LINES_DEFAULT) DBRegioApp.getStringFromRes(
                R.string.read_less
            ) else DBRegioApp.getStringFromRes(
                R.string.read_more
            )
        )

        // Shows an offline hint if the tour has no track, POIs or gallery images and there is no connection.
        if (TextUtils.isEmpty(tour.getTrack()) && (if (tour.getPois() == null) 0 else tour.getPois().size)
                == 0 && tour.getGalleryImages().isNullOrEmpty()
        ) {
            if (!NetworkUtils.isConnected())
                ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.hint_offline))
        }

        // Set the image URL of the card view, or a placeholder image if there is none.
        val tourImageUrl: String? = tour.tourImage?.mImageUrl?.get()
        if (!TextUtils.isEmpty(tourImageUrl)) mImageUrl.postValue(tourImageUrl)
        else
            mImageUrl.postValue(DBRegioApp.getUriToResource(R.drawable.ico_empty_state_pictures))

        initBikeSection()
        initElevationProfileSection()
        initTrainOccupancySection()
        checkAndInitRoutingData()
    }

    private fun initBikeSection() {
        // Without location permission or enabled location, the bike section stays unset.
        if (!PermissionHelper.hasLocationPermission() || !locationProvider.isLocationEnabled) return

        // Show Bike section only if a bike teaser exists for this tour
        val teaser: AppConfig.BikeTeaser = AppConfigProvider.getTourBikeTeaserIfExists(mTourId) ?: return
        // Show Bike section only if the last known location lies in one of the supported regions
        val location: LatLng = locationProvider.lastKnownLocationAsLatLng ?: return
        val isBavariaRegion =
            mapRegionProvider.checkLocationWithinFeatureTypes(
                location,
                FeatureStoreType.BAVARIA_EXTENDED
            )

        val isBrandenburgRegion = mapRegionProvider.checkLocationWithinFeatureTypes(location,
                FeatureStoreType.BRANDENBURG)

        // `or` does not short-circuit, so both region checks always run.
        if (isBavariaRegion or isBrandenburgRegion) {
            bikeSectionSettings.value =
                BikeSectionSettings(
                    teaser,
                    mTour.value?.pois?.firstOrNull(),
                    mTour.value?.pois?.getOrNull(1)
                )
            // Call a Bike's stations are loaded in Bavaria only, so elsewhere its button is hidden.
            if (!mapRegionProvider.checkLocationWithinFeatureTypes(location, FeatureStoreType.BAVARIA)) hideCallABikeButton()
        }
    }

    /**
     * Loads the Call a Bike stations of the bike section.
     */
    fun loadCallABikeStations() {
        viewModelScope.launch {
            bikeSectionSettings.value?.loadCallABikeStations()
        }
    }

    /**
     * Makes the Call-A-Bike button invisible.
     */
    fun hideCallABikeButton() {
        bikeSectionSettings.value?.showCallABike?.value = false
    }

    private fun initElevationProfileSection() {
        // Only bicycle and hike tours get an elevation profile. Other types leave the previous
        // value.
        if (mTour.getValue()?.getTourTypeKey() == TourType.BICYCLE.key
            || mTour.getValue()?.getTourTypeKey() == TourType.HIKE.key
        ) {
            elevationProfileSettings.postValue(
                ElevationProfileSettings(
                    mTour.getValue()?.getElevationProfile()
                )
            )
        }
    }

    private fun initTrainOccupancySection() {
        viewModelScope.launch(Dispatchers.IO) {
            val occupancyLevels =
                TrainOccupancyProvider.findTrainOccupancy(
                    DBRegioApp.getContext(),
                    mTour.value?.getRailways() ?: listOf()
                )
            if (occupancyLevels.isNotEmpty()) {
                trainOccupancySettings.postValue(
                    TrainOccupancySettings(occupancyLevels)
                )
            }
        }
    }

    /**
     * This method will check if the data to calculate the routing was previously set.
     * If no data is found, will fallback from the current location or default location
     * as a start route position.
     */
    fun checkAndInitRoutingData() {
        // The approach item is rebuilt unless the tour is planned and both the approach and the
        // return have been picked.
        if (mIsTourPlanned.getValue() != true || mIsApproachPicked.getValue() != true || mIsReturnPicked.getValue() != true) {
            initApproachItem()
        }
    }


    fun updateTempTourPlan(
        startLocation: LocationItem?,
        tourPlan: TourPlan,
        toursOverview: Map<Date, TourOverviewItem>
    ) {
        val updatedTourPlan = TourPlan(
            tourPlan.mTourId,
            startLocation,
            tourPlan.mTourStartLocation,
            tourPlan.mTourEndLocation,
            tourPlan.mApproachDeparture,
            tourPlan.mDelayNotificationOn
        )
        updatedTourPlan.mReturnDeparture = tourPlan.mReturnDeparture
        currentTourPlan = updatedTourPlan
        updatedTourPlan.mReturnTrainTrips = tourPlan.mReturnTrainTrips
        updatedTourPlan.mApproachTrainTrips = tourPlan.mApproachTrainTrips
        updatedTourPlan.mSelectedApproachTrip = tourPlan.mSelectedApproachTrip
        updatedTourPlan.mSelectedReturnTrip = tourPlan.mSelectedReturnTrip
        mActivateTourControl?.setTourPlan(updatedTourPlan, toursOverview)
        mToursPlannedSinceToday = toursOverview
        val lastKnownLocation = locationProvider.lastKnownLocation
        if (lastKnownLocation != null) {
            updateControlsLocation(lastKnownLocation)
        }
    }

    /**
     * Gets a string representing the current user position where calculate the routing.
     */
    fun getCurrentLocationItem(location: Location): LocationItem {
        val locationLat = LatLng(location.getLatitude(), location.getLongitude())
        // The label is the localized current-position text, then latitude and longitude, each
        // converted to Float and passed through MathUtils.round with 3, separated by ", ".
        val locationPosition = LocationItem(
            DBRegioApp.getStringFromRes(R.string.planning_current_position) +
                    ", " +
                    MathUtils
                        .round(
                            locationLat.latitude.toFloat(),
                            3
                        ) +
                    ", " +
                    MathUtils
                        .round(
                            locationLat.longitude.toFloat(),
                            3
                        ),
            locationLat, ""
        )
        // Marks the item as a device position rather than a chosen place.
        locationPosition.mLocationType = LocationType.POSITION.name
        return locationPosition
    }

    /* This method will check if a location is available and add it as a default start location for routing. */
    private fun initApproachItem() {
        val location = locationProvider.lastKnownLocation
        if (location == null) {
            // No location yet: the default location serves as the approach start for now, and
            // polling replaces it once a real fix exists.
            updateApproachItem(locationProvider.defaultLocation)
            updateApproachItemAsSoonAsLocationIsAvailable()
        } else {
            updateApproachItem(location)
        }
    }

    private fun updateApproachItemAsSoonAsLocationIsAvailable() {
        // Any pending check is removed before the Handler is replaced. Otherwise two runnables
        // would poll in parallel, and the old one would escape onPause.
        if (mLocationRunnable != null) {
            mLocationHandler?.removeCallbacks(mLocationRunnable!!)
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        mLocationHandler = Handler()
        mLocationRunnable = object : Runnable {
            override fun run() {
                Timber.d("Checking Location...")
                val location = locationProvider.lastKnownLocation
                if (location == null) {
                    if (PermissionHelper.hasLocationPermission()) {
                        locationProvider.refreshLocationIfNecessary()
                        // Each failed check doubles the wait: a base delay of d gives waits of 2d,
                        // 4d, 8d and so on. Polling stops for good once location permission is
                        // missing.
                        mLastCheckLocationTimer = mLastCheckLocationTimer * 2
                        Timber.d("Checking Location..., raise timer to %s", mLastCheckLocationTimer)
                        mLocationHandler?.postDelayed(this, mLastCheckLocationTimer.toLong())
                    }
                } else {
                    updateApproachItem(location)
                    // After success the delay goes back to the base, so a later polling round does
                    // not start from a long wait.
                    mLastCheckLocationTimer = UPDATE_LOCATION_INTERVAL
                    updateControlsLocation(location)
                }
            }
        }
        // The location is checked once right away. Only when it is still missing is a delayed
        // check scheduled.
        val location = locationProvider.lastKnownLocation
        if (location == null) {
            if (PermissionHelper.hasLocationPermission()) mLocationHandler?.postDelayed(
                mLocationRunnable!!, mLastCheckLocationTimer.toLong()
            )
        } else {
            updateApproachItem(location)
            mLastCheckLocationTimer = UPDATE_LOCATION_INTERVAL
        }
    }

    private fun updateApproachItem(location: Location?) {
        // Ignored until a tour is loaded, so early location updates are dropped.
        if (location == null || mTour.value == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val overviews = TourProvider.getInstance()
                    .getPlannedTours(todayDateTime.millis, true)
                val activeTour =
                    TourProvider.getInstance().getTourPlan(mTour.value!!.id)
                withContext(Dispatchers.Main) {
                    updateApproachItem(location, activeTour, overviews)
                }
            } catch (e: Exception) {
                Timber.e(
                    "Failed to load TourPlan.\n%s",
                    e.message
                )
            }
        }
    }

    /**
     * Method to toggle between a short, snippet version of the tour description,
     * and the full version with no limitation or 'expander' component.
     */
    fun onMoreClick() {
        val tourDescriptionMaxLines = mDescriptionMaxLines.value
        // A null limit or the expanded limit collapses to 7 lines. Otherwise the description
        // expands without a limit.
        if (tourDescriptionMaxLines == null ||
            tourDescriptionMaxLines != MAX_LINES_DEFAULT
        ) {
            mDescriptionMaxLines.postValue(MAX_LINES_DEFAULT)
            mDescriptionLabel.postValue(DBRegioApp.getStringFromRes(R.string.read_more))
        } else {
            mDescriptionMaxLines.postValue(MAX_LINES_EXPANDED)
            mDescriptionLabel.postValue(DBRegioApp.getStringFromRes(R.string.read_less))
        }
    }

    /**
     * Evaluates the current shown component status for the tour description.
     * If the display component text limitation is *smaller* than the maximum,
     * then the 'read more' button should not be shown.
     *
     * @param actualDescriptionLineCount the total count of lines shown.
     */
    fun updateActualLineCount(actualDescriptionLineCount: Int) {
        // A description shorter than the default limit needs no toggle, so the label is emptied.
        if (actualDescriptionLineCount < MAX_LINES_DEFAULT) {
            mDescriptionLabel.postValue("")
        }
    }

    /**
     * Obtains the [ViewControl] for when requesting to plan the way toward the tour start
     * or back from the tour end, with its click listeners set.
     *
     * @param searchViewType a value,
     * as defined by [SearchViewType][TourDetailCompactTripSearchControl.searchViewType],
     * with the desired type for the [ViewControl] to return.
     * @return the configured search view control.
     */
    private fun getTripSearchViewControl(searchViewType: SearchViewType): TourDetailCompactTripSearchControl {
        val searchViewControl = TourDetailCompactTripSearchControl(this, searchViewType)
        setOnControlClickListener(searchViewType, searchViewControl)
        searchViewControl.onExtendClick = TripSearchViewControlAction(searchViewType, this)
        return searchViewControl
    }

    fun trackPlanTour(tourId: Long) {
        viewModelScope.launch {
            planTourTracking(tourId)
        }
    }

    /**
     * Defines the behavior for an on-click in the compact trip view control.
     * It opens a dedicated dialog for viewing the search results, that can be
     * saved is the custom tour plan.
     *
     * @param searchViewType type of search (Approach/Return). Changes what
     * property of [TourPlan] will be tied to the search and the view control.
     * @param searchViewControl view control used for both search and results.
     */
    private fun setOnControlClickListener(
        searchViewType: SearchViewType,
        searchViewControl: TourDetailCompactTripSearchControl
    ) {
        // Defines if the view is searching for an Approach or return trip.
        val isApproach = searchViewType == SearchViewType.Approach

        // With a reference to the approach/return trip view control,
        // define the OnClickListener method for opening the results dialog,
        // which configuration depends if it refers to an approach or return.
        searchViewControl.onTripConnectionClickListener = { tripSummary, pickedIndex, trips, selectedDate ->
            val tourPlan = currentTourPlan
            // Clicks are ignored until updateTempTourPlan has built a plan.
            if (tourPlan != null) {
                // Display the dialog responsible for aesthetically showing
                // a connection result detail within a component.
                mOnTourListener?.onShowTripSearchDetailsDialog(tripSummary, tourPlan) {
                    // The trip is saved only when the dialog invokes this callback.
                    this@TourDetailInfoViewModel.onSaveTourTripPlan(
                        isApproach,
                        tripSummary,
                        pickedIndex,
                        trips,
                        selectedDate
                    )
                }
            }
        }
    }

    /**
     * Saves the picked trip of a search into the tour plan.
     *
     * @param isApproach     specify if the user wants to save the Approach or Return data.
     * @param tripSummary    the summary of the picked trip.
     * @param pickedIndex    the index of the chosen 'calculated trip' by API.
     * @param trips          within this is included a given trip route/data as received from API.
     * @param selectedDate the selected date to plan the tour.
     */
    internal fun onSaveTourTripPlan(
        isApproach: Boolean,
        tripSummary: TripSummaryItem,
        pickedIndex: Int,
        trips: List<ApiTrip>,
        selectedDate: DateTime
    ) {

        // Saving runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            this@TourDetailInfoViewModel.saveTourTripPlanForDate(
                selectedDate,
                tripSummary,
                trips,
                isApproach,
                pickedIndex
            )
        }
    }

    fun storeTourPlan(tourPlan: TourPlan, isApproach: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            this@TourDetailInfoViewModel.storeTourPlanData(tourPlan, isApproach)
        }
    }

    /**
     * Callback for updates when the user clics on an item for the POI/Image gallery of the tour.
     *
     * @param position the clicked gallery item 'index' value.
     */
    override fun onItemSelected(position: Int) {
        startActivity.postValue(
            StartActivity.ImageGallery(
                mTour.value?.id,
                position
            )
        )
    }

    /**
     * Method triggered when the app enters on a Pause status, so it might be put on a Background status.
     */
    fun onPause() {
        // Stops pending location polling. It does not restart by itself; it restarts only on the
        // next updateApproachItemAsSoonAsLocationIsAvailable call.
        if (mLocationRunnable != null) {
            mLocationHandler?.removeCallbacks(mLocationRunnable!!)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the event loop started in the constructor.
        subscription.cancel()
        // Route elements were built with a click lambda that posts to startActivity. Their
        // listeners are cleared here.
        RouteStationsHelper.clearListeners(mRouteElements)
    }

    /**
     * Updates the approach item if the last known location is more than 100 m
     * away from the new location, and passes the new location to the view controls.
     */
    override fun onLocationUpdate(location: Location) {
        // Nothing is rebuilt until a location has been stored before. The view controls still get
        // every new location.
        if (locationProvider.lastKnownLocation != null
            && DistanceUtils.getDistance(locationProvider.lastKnownLocation, location) > 100.0f
        ) {
            updateApproachItem(location)
        }
        updateControlsLocation(location)
    }

    /**
     * Toggles the delay notification of this tour.
     */
    fun onReminderButtonClick() {
        // A null state counts as off, so the first click switches the reminder on.
        val reminderNewDesiredBoolState = mDelayNotificationOn.value != true

        viewModelScope.launch(Dispatchers.IO) {
            // Track the current enabling/disabling delay notifications.
            try {
                // If tracking throws, the toggle is not stored and the UI is not changed.
                this@TourDetailInfoViewModel.trackDelayNotificationToggled(reminderNewDesiredBoolState)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            // UI should be updated to reflect new state change.
            val success: Boolean
            try {
                success =
                    TourProvider.getInstance().setTourDelayNotificationOn(mTourId, reminderNewDesiredBoolState)
                withContext(Dispatchers.Main) {
                    applyReminderDelayState(
                        success,
                        reminderNewDesiredBoolState
                    )
                    // the delay alarms read the stored setting, so they are armed again after it
                    if (success) DelayNotificationsUtil.updateDelayNotificationsAlarmManager(DBRegioApp.getContext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Updates current device liked status of the tour, and
     * the counter of how many people added this tour
     * from their device as a like.
     */
    fun updateLikeCounter() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads the like counter data.
            LikeProvider.loadLikeData(mTourId)
                .collect(LikeCounterCollector(this@TourDetailInfoViewModel))

            // Loads the like status of the current device about the current tour.
            mIsLiked.postValue(TourProvider.getInstance().isTourLiked(mTourId))
        }
    }

    /**
     * Update device like status about the current tour,
     * and adjust the general counter of tour likes.
     */
    fun onLikeClick() {
        viewModelScope.launch(Dispatchers.IO) {
            // Get the current like counter.
            val dataCounter = LikeProvider.loadLikeData(mTourId).first()

            val currentLikeStatus = if (mIsLiked.value == null) false else mIsLiked.value
            val newLikeCounter: Int
            // A counter of -1 means no like counter exists yet for this tour. The first like
            // creates it, and the shown count becomes 1.
            if (dataCounter == -1) { // Create the initial tour data like counter.
                newLikeCounter = 1
                mIsLiked.postValue(!(currentLikeStatus)!!)
                mLikedCounter.postValue(newLikeCounter.toString())

                LikeProvider.createLikeCounter(mTourId)
            } else {
                // Update the like counter value for the desired operation.
                newLikeCounter = if (currentLikeStatus!!) dataCounter - 1 else dataCounter + 1
                mIsLiked.postValue(!currentLikeStatus)
                mLikedCounter.postValue(newLikeCounter.toString())

                LikeProvider.updateLikeCounter(
                    mTourId,
                    newLikeCounter,
                    !currentLikeStatus
                )
            }
        }
    }

    /**
     * Tracks toggling the delay notifications of the indicated tour.
     *
     * @param buttonState whether the button is turning on (true) or off (false).
     */
    private suspend fun trackDelayNotificationToggled(buttonState: Boolean) {
        AppTrackingService.trackEventWithTour(
            mTourId,
            DelayNotificationTracking(buttonState)
        )
    }


    /**
     * Toggles the tour favorite status, notifies whether this action was done,
     * and whether this particular tour is identified as a favorite one.
     */
    fun onFavoriteButtonClick() {
        Timber.d("clicked favorite icon")

        // Update the UI.
        val isFavorite = mIsFavorite.value != true
        // favoriteToggledEvent uses setValue, so this must be called on the main thread.
        mIsFavorite.postValue(isFavorite)

        // Update this tour [isFavorite] value state.
        TourProvider.getInstance().setTourFavorite(isFavorite, mTourId)
        favoriteToggledEvent.setValue(isFavorite)

        // The toast is shown only when the tour is added to favorites, not when it is removed.
        if (isFavorite)
            ToastUtils.showCustomToast(
                DBRegioApp.getStringFromRes(
                    R.string.toast_add_favorites,
                    mTour.value?.name
                )
            )
    }

    override fun tourPlansChanged() {
        val tourProvider = TourProvider.getInstance()
        // Without a loaded tour the download flag keeps its current value.
        if (mTour.getValue() != null) {
            isDownloaded.postValue(
                tourProvider.isOfflineDataAvailable(
                    mTour.getValue()?.getId()!!
                )
            )
        }
    }

    /**
     * Handles requesting offline data through the [TourDownloadStateMachine] and all the methods attached to it.
     * Downloads start on Wi-Fi or if downloads without Wi-Fi are allowed; if this was never decided, a dialog is shown.
     *
     * @param activityViewModel view model of the current activity associated to this tour flow, to use downloader logic on this specific class.
     */
    fun startTourDataDownload(
        activityViewModel: BaseActivitySharedViewModel,
        metrics: DisplayMetrics?
    ) {
        startTourDataDownload(mTourId, activityViewModel, metrics)
    }

    private fun startTourDataDownload(
        tourId: Long,
        activityViewModel: BaseActivitySharedViewModel,
        metrics: DisplayMetrics?
    ) {
        // A negative id means there is no tour to download.
        if (tourId < 0) {
            return
        }

        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected() || Session.getInstance().updateWhileNotInWIFI == true) {
                // The no-argument Handler binds to the calling thread's Looper. The popup event
                // fires 100 ms later, and the download below starts right away.
                Handler().postDelayed(
                    { updateTourDownloadPopup.call() },
                    100.toLong()
                )
                // Without display metrics the popup is still shown, but no download is started.
                if (metrics != null) {
                    TourDownloadStateMachine.init(tourId, metrics.density)
                    TourDownloadStateMachine.startDownloads(activityViewModel)
                }
            } else {
                // Only an undecided preference (null) opens the Wi-Fi dialog. An explicit false
                // means mobile downloads were declined, and nothing happens.
                if (Session.getInstance().updateWhileNotInWIFI == null) {
                    showDialog.postValue(DialogData.DownloadingDialog(tourId))
                }
            }
        }
    }

    /**
     * Starts the tour data download if a tour planned since yesterday
     * still needs its offline data and no download is in progress.
     */
    fun downloadTourDataGeneral(actVM: BaseActivitySharedViewModel, metrics: DisplayMetrics?) {
        val overview = TourProvider.getInstance()
            .getPlannedTours(System.currentTimeMillis() - (1000 * 60 * 60 * 24), false)

        if (overview != null) {
            for (tourOverviewItem in overview.values) {
                if (MapRegionProvider.getInstance().featureCollections.isEmpty()) {
                    Timber.v("waiting for geojsons to load...")
                    var i = 0
                    // Blocks the calling thread while waiting for the region geojsons: at most 50
                    // checks 100 ms apart, so about 5 seconds per tour before it carries on
                    // regardless. Because of this, the method must not be called on the main
                    // thread.
                    while (i < 50 && MapRegionProvider.getInstance().featureCollections.isEmpty()) {
                        try {
                            Thread.sleep(100)
                            Timber.d(".")
                            i++
                        } catch (e: InterruptedException) {
                            Timber.w(
                                "Failed to get feature collection: %s",
                                e.message
                            )
                        }
                    }
                }
                Timber.v("Geojsons loaded, checking for tours to download")

                if (!TourProvider.getInstance()
                        .isOfflineDataAvailable(tourOverviewItem.id)
                    && !Session.getInstance()
                        .hasDownloadBeenCancelledBefore(tourOverviewItem.id)
                    && !Session.getInstance().hasErrorOccurredBefore(tourOverviewItem.id)
                ) {
                    if (!TourDownloadStateMachine.areDownloadsInProgress()) {
                        Timber.v("startTourDataDownload")
                        startTourDataDownload(tourOverviewItem.id, actVM, metrics)
                    }
                    // The loop stops at the first tour that still needs offline data, even when a
                    // download is already running. Each call therefore starts at most one
                    // download.
                    break
                }
            }
        }
    }

    /**
     * Sealed Class to manage the different popup types that can emerge from this screen.
     */
    sealed class DialogData {
        /**
         * Requests displaying a dialog to confirm for DB routing service
         * in a device.
         *
         * @param tourPlan structure that contains information
         * with the data of this tour, including text messages, id, etc.
         * @param approach a flag to differentiate between an approach or return.
         */
        class DBNavigatorDialog(val tourPlan: TourPlan, val approach: Boolean) :
            DialogData()

        /**
         * Posted when connected without Wi-Fi and no mobile-download choice has been made.
         */
        class DownloadingDialog(val tourId: Long) : DialogData()

        /**
         * Requests displaying a dialog which contains the current tour plan,
         * and the current device location, to perform a new trip request.
         *
         * @param currentTourPlan current stored plan for a current tour.
         * @param newTourPlan     the tour plan with the new data for requesting the routing.
         * @param approach        a flag to differentiate between an approach or return.
         */
        class TourAlreadyPlannedDialog(
            val currentTourPlan: TourOverviewItem,
            val newTourPlan: TourPlan,
            val approach: Boolean
        ) : DialogData()

        /**
         * Requests displaying a dialog whenever the user is about to perform a tour routing-setup,
         * and detects that he has one or more already scheduled for today.
         *
         * @param anotherTour tour that has been scheduled for today
         * @param newTourPlan the tour plan with the new data for requesting the routing
         * @param approach    a flag to differentiate between an approach or return
         */
        class TourForTodayExistsDialog(
            val anotherTour: TourOverviewItem,
            val newTourPlan: TourPlan,
            val approach: Boolean
        ) : DialogData()
    }

    companion object {
        private const val MAX_LINES_DEFAULT = 7
        /**
         * Int.MAX_VALUE works as "no line limit" for the expanded description.
         */
        private const val MAX_LINES_EXPANDED = Int.MAX_VALUE

        /**
         * Initial time in milliseconds to wait before checking the location again.
         */
        private const val UPDATE_LOCATION_INTERVAL = 3000L
    }
}
