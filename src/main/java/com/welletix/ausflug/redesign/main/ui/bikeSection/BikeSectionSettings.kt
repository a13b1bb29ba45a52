/*
 * Holds the observable state behind a tour's bike section: headline and body texts, visibility
 * flags for the bike POI and Call a Bike entries, the button infos, and the list of Call a Bike
 * stations. The init block sets both visibility flags from the bike teaser config. handleTabChange
 * then rewrites the texts and flags whenever the rent or take-away tab is chosen.
 * loadCallABikeStations fills bikeItems once, gated by shouldLoadCallABikeStations, and empties it
 * whenever that check fails.
 */
package com.welletix.ausflug.redesign.main.ui.bikeSection

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.AppConfigProvider
import com.welletix.ausflug.logic.CallABikeProvider
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.model.AppConfig
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.logic.model.ImageButtonInfo
import com.welletix.ausflug.networking.PixelPointConstants
import com.welletix.ausflug.presenter.model.TourPoiItem
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.enums.FeatureStoreType

/**
 * The bikeTeaser flags act as an upper bound: handleTabChange can hide the POI and Call a Bike
 * entries but can never show one the teaser disables.
 */
class BikeSectionSettings(
    private val bikeTeaser: AppConfig.BikeTeaser,
    val tourStartingPOIItem: TourPoiItem?,
    val tourBikeRentPOIItem: TourPoiItem?,
) {
    val bikeItems = ObservableArrayList<CallABikePoi>()
    val showBikeSection = MutableLiveData(true)
    val showBikePOI = MutableLiveData(false)
    val showCallABike = MutableLiveData(false)

    /**
     * Built on first read and null when there is no starting POI; the subtitle is always empty.
     */
    val tourStartingPOIButtonInfo: ImageButtonInfo? by lazy {
        tourStartingPOIItem?.let {
            ImageButtonInfo(
                title = it.name,
                subTitle = "",
                image = PixelPointConstants.getImageURL(it.image.imageId)
            )
        }
    }

    val tourBikeRentPOIButtonInfo: ImageButtonInfo? by lazy {
        tourBikeRentPOIItem?.let {
            ImageButtonInfo(
                title = it.name,
                subTitle = "",
                image = PixelPointConstants.getImageURL(it.image.imageId)
            )
        }
    }
    val bikeSectionTitleText = MutableLiveData(DBRegioApp.getStringFromRes(R.string.tour_details_bike_segment_rent_headline))
    val bikeSectionSubTitleText = MutableLiveData(DBRegioApp.getStringFromRes(R.string.tour_details_bike_segment_rent_body))
    /**
     * No image URL is given, so the button depends on the placeholder drawable.
     */
    val tourCallABikeButtonInfo: ImageButtonInfo by lazy {
        ImageButtonInfo(
            title = DBRegioApp.getStringFromRes(R.string.tour_details_bike_call_a_bike),
            subTitle = "",
            image = null,
            placeholder = R.drawable.image_call_a_bike
        )
    }

    init {
        showBikePOI.value = bikeTeaser.showBikePoi
        showCallABike.value = bikeTeaser.showCallABike
    }

    fun handleTabChange(takeAwayBike: Boolean, hideCallABike: Boolean) {
        val title = if (takeAwayBike) R.string.tour_details_bike_segment_take_away_headline
        else R.string.tour_details_bike_segment_rent_headline

        val body = if (takeAwayBike) R.string.tour_details_bike_segment_take_away_body
        else R.string.tour_details_bike_segment_rent_body
        bikeSectionTitleText.value = DBRegioApp.getStringFromRes(title)
        bikeSectionSubTitleText.value = DBRegioApp.getStringFromRes(body)
        // For example, the rent tab (takeAwayBike false) with showBikePoi true yields true, while
        // the take-away tab always yields false.
        showBikePOI.value  = !takeAwayBike && bikeTeaser.showBikePoi
        // True only on the rent tab, when the caller does not ask to hide it and the teaser allows
        // it.
        showCallABike.value  = !takeAwayBike && !hideCallABike && bikeTeaser.showCallABike
    }

    suspend fun loadCallABikeStations() {
        // Clearing here also drops stations loaded by an earlier call, for instance once the
        // feature is disabled or the user is outside the region.
        if (shouldLoadCallABikeStations().not()) {
            bikeItems.clear()
            return
        }
        // Stations are fetched at most once per instance; later calls keep the existing list, and
        // addAll notifies list observers in one batch.
        if (bikeItems.isEmpty()) {
            val list = CallABikeProvider.loadBikePois()
            bikeItems.addAll(list)
        }
    }

    private suspend fun shouldLoadCallABikeStations(): Boolean {
        if (AppConfigProvider.isCallABikeEnabled().not()) {
            return false
        }

        // Without usable location access stations are always loaded; otherwise only inside Bavaria.
        val locationProvider = LocationProvider.getInstance()
        return if (!PermissionHelper.hasLocationPermission() || !locationProvider.isLocationEnabled) {
            true
        } else {
            // With permission and location enabled but no last known location, the result is false
            // and no stations load.
            locationProvider.lastKnownLocationAsLatLng?.let {
                MapRegionProvider.getInstance().checkLocationWithinFeatureTypes(it, FeatureStoreType.BAVARIA)
            } ?: false
        }
    }
}
