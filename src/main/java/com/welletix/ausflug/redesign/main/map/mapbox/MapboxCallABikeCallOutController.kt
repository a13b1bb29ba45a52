/*
 * Places call-a-bike callout views over a Mapbox map at given coordinates and keeps them pinned
 * there. Each callout is inflated from a view binding, stored with its coordinate, added as a
 * child of the MapView and positioned once its size is known. A camera listener moves every stored
 * callout whenever the map moves. The plan and navigation buttons report back through the two
 * listener properties.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat

import com.welletix.ausflug.databinding.ViewMapCallABikeWindowBinding
import com.welletix.ausflug.redesign.main.controllers.MapCallABikeCallOutController
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapboxCallABikeCallOutController(
    private val mapView: MapView,
    private val map: MapboxMap
) : MapCallABikeCallOutController {

    override var onNavigationClickListener: ((MapCallABikeCallOutController.CallOut, LatLng) -> Unit)? =
        null

    override var onPlanClickListener: ((String) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(mapView.context)

    private var headerView: View? = null
    /**
     * The callouts now on the map, each with the coordinate it is anchored to; update walks this
     * list.
     */
    private val windows = mutableListOf<CalloutHolder>()

    init {
        // A coordinate's screen position changes with every pan, zoom or rotation, so all callouts
        // are moved on each camera change.
        mapView.addOnCameraDidChangeListener {
            update()
        }
    }

    override fun addInfoWindow(callOut: MapCallABikeCallOutController.CallOut, position: LatLng) {
        val view = inflateCallABikeWindow(callOut, position)
        windows += CalloutHolder(position, view)
        mapView.addView(view)

        // The offsets in update use the view's measured width and height, which are zero before
        // layout. Positioning therefore waits for the first layout pass, and the listener removes
        // itself so it runs only once.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            update()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    update()
                }
            })
        }

        headerView?.bringToFront()
    }

    override fun clearAllWindows() {
        windows.forEach {
            mapView.removeView(it.view)
        }
        windows.clear()
    }

    private fun inflateCallABikeWindow(
        callOut: MapCallABikeCallOutController.CallOut,
        position: LatLng
    ): View {
        val viewBinding = ViewMapCallABikeWindowBinding.inflate(layoutInflater, mapView, false);

        viewBinding.title.text = callOut.title
        viewBinding.subtitle.text = callOut.subtitle
        // A null or empty subtitle takes no space in the layout.
        viewBinding.subtitle.visibility = if (callOut.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.address.text = callOut.address
        viewBinding.number.text = callOut.availability

        viewBinding.planButton.setOnClickListener {
            // Nothing is reported when the callout has no deep link id.
            callOut.deepLinkId?.let { onPlanClickListener?.invoke(it) }
        }

        viewBinding.navButton.setOnClickListener {
            onNavigationClickListener?.invoke(callOut, position)
        }

        return viewBinding.root
    }

    // anchors each callout with its bottom center on the map position
    private fun update() {
        // Example: a coordinate projected to (500, 300) with a 200 by 120 view gives x = 400 and y
        // = 180, so the view's bottom edge centre sits on the point.
        windows.forEach {
            val pos = map.projection.toScreenLocation(it.position)
            it.view.x = pos.x - it.view.width / 2
            it.view.y = pos.y - it.view.height
        }
    }

    private class CalloutHolder(
        val position: LatLng,
        val view: View
    )
}
