/*
 * Interface for the central map object. It exposes the button, callout, info window, line and
 * marker sub-controllers, along with camera state, padding and idle listeners. Camera moves are
 * either immediate or animated. Animated moves take a fixed position or a factory that builds one
 * from the MapboxMap, and an optional callback on finish that defaults to doing nothing.
 */
package com.welletix.ausflug.redesign.main.controllers

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

interface MapController {

    val buttonsController: MapButtonsController

    val callABikeCallOutController: MapCallABikeCallOutController

    val infoWindowsController: MapInfoWindowsController

    val linesController: MapLinesController

    val markersController: MapMarkersController

    val currentCameraPosition: CameraPosition

    val visibleArea: LatLngBounds?

    fun setBottomPadding(padding: Int)

    fun moveCamera(cameraPosition: CameraPosition)

    fun animateCamera(
        cameraPositionFactory: (MapboxMap) -> CameraPosition,
        onFinishedCallback: OnMapMovedCallback = {}
    )

    fun animateCamera(
        cameraPosition: CameraPosition,
        onFinishedCallback: OnMapMovedCallback = {}
    )

    fun centerMapOnUser()

    var onMapCenteredOnUserListener: OnMapCenteredOnUserListener?

    fun clearAllLayers()

    fun addOnCameraIdleListener(listener: MapboxMap.OnCameraIdleListener)

    fun removeOnCameraIdleListener(listener: MapboxMap.OnCameraIdleListener)

    companion object {

        // Mapbox reads these as north latitude, east longitude, south latitude, west longitude.
        // The box therefore spans latitudes 50.296358 to 54.380557 and longitudes 9.6646 to
        // 14.820557.
        val DEFAULT_MAP_BOUNDS: LatLngBounds = LatLngBounds.from(
            54.380557, 14.820557,
            50.296358, 9.6646
        )

        const val MIN_ZOOM = 5.0
        const val MAX_ZOOM = 19.0
        // Lies between MIN_ZOOM and MAX_ZOOM.
        const val CENTER_ON_USER_ZOOM = 13.0

    }
}

typealias OnMapCenteredOnUserListener = () -> Unit
typealias OnMapMovedCallback = () -> Unit
