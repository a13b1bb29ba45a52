/*
 * Wraps a Mapbox map behind the MapController interface: it creates the sub-controllers for
 * markers, lines, buttons, info windows and call-outs, configures style, location display, zoom
 * limits and compass, and exposes camera operations. Camera moves, animations and padding changes
 * are not applied right away but queued as suspend actions on an unbounded channel. A single
 * coroutine on the main dispatcher drains that channel, and an animation suspends it until its
 * callback fires. Later camera requests therefore wait until earlier ones are done.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.controllers.MapButtonsController
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.ui.CustomMapView
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.PermissionHelper
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MapboxMapController(
    private val context: Context,
    val map: MapboxMap,
    private val mapView: CustomMapView,
    buttonsContainer: ViewGroup
): MapController {

    override val markersController = MapboxMarkersController(context, map)
    override val linesController = MapboxLinesController(context)
    override val buttonsController = MapButtonsController(buttonsContainer, this)
    override val infoWindowsController = MapboxInfoWindowsController(mapView, map)
    override val callABikeCallOutController = MapboxCallABikeCallOutController(mapView, map)

    override var onMapCenteredOnUserListener: (() -> Unit)? = null

    /**
     * SupervisorJob keeps the scope itself alive if a child coroutine fails; the only child
     * launched here is the queue drainer.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The channel is unlimited, so trySend from the camera methods does not fail for lack of space
     * while the channel stays open.
     */
    private val pendingActions: Channel<suspend () -> Unit> = Channel(Channel.UNLIMITED)

    init {
        val styleBuilder = Style.Builder().fromUri(context.getString(R.string.mapbox_style_url))
        map.setStyle(styleBuilder
            .withMapLinesController(linesController)
            .withMapMarkersController(markersController))
        // The location component needs a loaded style, so it is set up in this callback; it is
        // only switched on if location permission is already granted.
        map.getStyle {
            map.locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(context, it)
                .useDefaultLocationEngine(true)
                .build())
            if (PermissionHelper.hasLocationPermission()) {
                map.locationComponent.isLocationComponentEnabled = true
            }
        }
        // Users can zoom only between levels 5 and 19, and the camera target stays inside the
        // default bounds from LocationProvider.
        map.setMaxZoomPreference(19.0)
        map.setMinZoomPreference(5.0)
        map.setLatLngBoundsForCameraTarget(LocationProvider.getInstance().defaultLatLngBounds)
        map.uiSettings.let {
            ContextCompat.getDrawable(context, R.drawable.ic_compass)?.let { drawable ->
                it.setCompassImage(drawable)
            }
            it.isCompassFadeFacingNorth = false
            it.setCompassMargins(
                0,
                context.resources.getDimensionPixelSize(R.dimen.compass_button_top_margin),
                context.resources.getDimensionPixelSize(R.dimen.space_16),
                0
            )
            it.isLogoEnabled = false
            it.isTiltGesturesEnabled = false
            it.isAttributionEnabled = false
        }

        // Camera actions run one after another in the order they were queued
        scope.launch {
            // The loop suspends while the queue is empty and handles one action at a time in send
            // order. Any Exception from an action, including the CancellationException from a
            // cancelled animation, is caught, so the loop keeps running.
            for (action in pendingActions) {
                try {
                    action()
                } catch (_: Exception) {

                }
            }
        }

        setUpMapButtons()
    }

    private fun setUpMapButtons() {
        mapView.compassView?.let { compass ->
            compass.scaleType = ImageView.ScaleType.FIT_CENTER
            compass.elevation = compass.context.resources.getDimension(R.dimen.space_8)
            compass.background = ContextCompat.getDrawable(
                compass.context,
                R.drawable.map_control_background_circle
            )
            with(compass) {
                val paddingOffset = context.resources.getDimensionPixelOffset(R.dimen.space_6)
                setPadding(paddingOffset, paddingOffset, paddingOffset, paddingOffset)
                // The cast assumes the compass sits in a parent whose layout params carry margins.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = context.resources.getDimensionPixelOffset(R.dimen.compass_button_size)
                    height = context.resources.getDimensionPixelOffset(R.dimen.compass_button_size)
                }
            }
        }
    }

    /**
     * Runs directly rather than through the queue. Does nothing if no last known location exists;
     * otherwise it resets bearing to north and animates to zoom 13.
     */
    override fun centerMapOnUser() {
        val position = map.locationComponent.lastKnownLocation?: return
        val latLng = LatLng(position.latitude, position.longitude)
        map.resetNorth()
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0))
    }

    override fun addOnCameraIdleListener(listener: MapboxMap.OnCameraIdleListener) {
        map.addOnCameraIdleListener(listener)
    }

    override fun removeOnCameraIdleListener(listener: MapboxMap.OnCameraIdleListener) {
        map.removeOnCameraIdleListener(listener)
    }

    override val visibleArea: LatLngBounds
        get() = map.projection.visibleRegion.latLngBounds

    override val currentCameraPosition: CameraPosition
        get() = map.cameraPosition

    /**
     * Queued so the padding change comes after any earlier camera actions. Only the bottom inset
     * is set; the left, top and right insets become 0.
     */
    override fun setBottomPadding(padding: Int) {
        pendingActions.trySend {
            map.moveCamera(CameraUpdateFactory.paddingTo(0.0, 0.0, 0.0, padding.toDouble()))
        }
    }

    override fun animateCamera(cameraPosition: CameraPosition, onFinishedCallback: () -> Unit) {
        animateCamera({ cameraPosition }, onFinishedCallback)
    }

    /**
     * The factory runs when the action is dequeued, not at call time. It therefore sees the camera
     * as left by earlier queued actions. Both onFinish and onCancel call onFinishedCallback, so
     * the caller is notified either way.
     */
    override fun animateCamera(
        cameraPositionFactory: (MapboxMap) -> CameraPosition,
        onFinishedCallback: () -> Unit
    ) {
        pendingActions.trySend {
            suspendCancellableCoroutine<Unit> { cont ->
                val cameraPosition = cameraPositionFactory(map)
                // The coroutine stays suspended until one of the callbacks fires, so later queued
                // actions wait for this animation to end.
                map.animateCamera(buildCameraUpdate(cameraPosition), object : MapboxMap.CancelableCallback {
                    override fun onFinish() {
                        cont.resume(Unit)
                        onFinishedCallback.invoke()
                    }
                    override fun onCancel() {
                        cont.cancel()
                        onFinishedCallback.invoke()
                    }
                })
            }
        }
    }

    override fun moveCamera(cameraPosition: CameraPosition) {
        pendingActions.trySend {
            map.moveCamera(buildCameraUpdate(cameraPosition))
        }
    }

    /**
     * Copies the target position but takes the map's current padding. A padding set with
     * setBottomPadding is therefore kept, whatever padding the caller's position holds.
     */
    private fun buildCameraUpdate(cameraPosition: CameraPosition): CameraUpdate {
        return CameraUpdate {
            CameraPosition.Builder(cameraPosition)
                .padding(map.cameraPosition.padding)
                .build()
        }
    }

    /**
     * Only line and marker layers are cleared here; info windows and call-outs are not touched.
     */
    override fun clearAllLayers() {
        linesController.clearAllLines()
        markersController.clearAllLayers()
    }
}
