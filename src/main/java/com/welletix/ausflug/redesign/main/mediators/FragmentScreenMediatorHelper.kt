/*
 * Saves and restores the sliding panel's anchor and the map camera through addViewStateHandle.
 * When there is no saved Bundle, the panel falls back to an optional default anchor and the camera
 * to an optional default position.
 */
package com.welletix.ausflug.redesign.main.mediators

import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController.Anchor
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Both keys share the mediator's one Bundle with every other handler.
 */
private const val KEY_CAMERA_POSITION = "cameraPosition"
private const val KEY_SLIDING_PANEL_ANCHOR = "slidingPanelAnchor"

fun FragmentScreenMediator<*>.handleSlidingPanelState(
    slidingPanelController: SlidingPanelController,
    defaultAnchor: SlidingPanelController.Anchor? = null,
    onHandled: () -> Unit = {}
) {
    // The anchor is saved by its enum name, so it can be read back with valueOf.
    addViewStateHandle({ outState ->
        outState.putString(KEY_SLIDING_PANEL_ANCHOR, slidingPanelController.currentAnchor.name)
    }, { savedInstanceState ->
        if (savedInstanceState == null) {
            if (defaultAnchor != null) {
                // onHandled goes to moveToAnchor in both restore paths. It is called directly only
                // when there is neither saved state nor a default anchor.
                slidingPanelController.moveToAnchor(defaultAnchor, onHandled)
            } else {
                onHandled()
            }
        } else {
            // If the key is missing, TOP is used. A saved name that is not in Anchor makes valueOf
            // throw IllegalArgumentException.
            val anchorName = savedInstanceState.getString(KEY_SLIDING_PANEL_ANCHOR, Anchor.TOP.name)
            val oldAnchor = Anchor.valueOf(anchorName)
            slidingPanelController.moveToAnchor(oldAnchor, onHandled)
        }
    })
}

fun FragmentScreenMediator<*>.handleMapCameraState(mapController: MapController, defaultCameraPositionProvider: ((MapboxMap) -> CameraPosition)? = null) {
    addViewStateHandle({ outState ->
        outState.putParcelable(KEY_CAMERA_POSITION, mapController.currentCameraPosition)
    }, { savedInstanceState ->
        if (savedInstanceState == null) {
            // With no saved state and no provider, the camera is left as it is.
            if (defaultCameraPositionProvider != null) {
                mapController.animateCamera(defaultCameraPositionProvider)
            }
        } else {
            // If there is no stored position, nothing is animated. A stored position is copied
            // through CameraPosition.Builder before it is animated.
            val cameraPosition = savedInstanceState.getParcelable<CameraPosition>(KEY_CAMERA_POSITION)
            cameraPosition?.let { position ->
                mapController.animateCamera(CameraPosition.Builder(position).build())
            }
        }
    })
}
