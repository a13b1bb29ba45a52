/*
 * Decides from location permission, location settings and the last known position whether the bike
 * extras appear on the more screen.
 */
package com.welletix.ausflug.redesign.main.ui.more

import androidx.lifecycle.ViewModel
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.enums.FeatureStoreType

class MoreViewModel(
    private val locationProvider: LocationProvider,
    private val mapRegionProvider: MapRegionProvider
) : ViewModel() {

    /**
     * A false from either of the first two checks returns false. When both pass and no last
     * location is known, the result is true. When a location is known, the result is whether it
     * lies within BAVARIA_EXTENDED.
     */
    fun shouldShowMoreForBikeMenuItems(): Boolean {
        return PermissionHelper.hasLocationPermission() &&
                locationProvider.isLocationEnabled &&
                locationProvider.lastKnownLocationAsLatLng?.let {
                    mapRegionProvider.checkLocationWithinFeatureTypes(
                        it,
                        FeatureStoreType.BAVARIA_EXTENDED
                    )
                } ?: true
    }
}
