/*
 * Overlays text info windows and an optional header view on a Mapbox map, and keeps each window
 * centred on its coordinate. Windows are tracked by id, so they can be removed one at a time or
 * all at once. Each camera change re-centres them from their projected screen positions. A tap on
 * a window reports its id through the click listener.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.controllers.MapInfoWindowsController
import com.welletix.ausflug.utils.extensions.withRoundedCorners
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapboxInfoWindowsController(
    private val mapView: MapView,
    private val map: MapboxMap
) : MapInfoWindowsController {

    override var onInfoWindowClickListener: ((String) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(mapView.context)

    private var headerView: View? = null
    /**
     * The windows now shown, in the order they were added. Adding an id twice gives two entries,
     * and removeInfoWindow removes only the first.
     */
    private val windows = mutableListOf<InfoWindow>()

    init {
        // Re-centres the windows whenever the map moves, because their screen positions shift with
        // the camera.
        mapView.addOnCameraDidChangeListener {
            update()
        }
    }

    override fun addInfoWindow(id: String, position: LatLng, text: String) {
        val view = inflateInfoWindow(text)
        view.setOnClickListener {
            onInfoWindowClickListener?.invoke(id)
        }
        windows += InfoWindow(id, position, view)
        mapView.addView(view)

        // Centring uses the measured size, so when the view is not laid out yet, positioning waits
        // for its first layout.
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

        // Children added later draw above earlier ones, so the header is brought back in front of
        // the new window.
        headerView?.bringToFront()
    }

    override fun removeInfoWindow(id: String) {
        // An unknown id is ignored.
        val window = windows.firstOrNull { it.id == id }
        if (window != null) {
            windows.remove(window)
            mapView.removeView(window.view)
        }
    }

    override fun clearAllWindows() {
        windows.forEach {
            mapView.removeView(it.view)
        }
        windows.clear()
    }

    override fun showHeader() {
        // Any current header is removed first, so repeated calls leave only one header on the map.
        hideHeader()
        val view = inflateHeaderView()
        headerView = view
        mapView.addView(view)
    }

    override fun hideHeader() {
        headerView?.let { mapView.removeView(it) }
    }

    private fun inflateInfoWindow(text: String): TextView {
        return (layoutInflater.inflate(R.layout.view_map_info_window, mapView, false) as TextView)
            .apply {
                this.text = text
                withRoundedCorners()
            }
    }

    private fun inflateHeaderView(): View {
        return layoutInflater.inflate(R.layout.view_map_info_header, mapView, false)
    }

    // centers each info window on its map position
    private fun update() {
        // Example: a point projected to (400, 600) with a 120 by 40 window gives x = 340 and y =
        // 580.
        windows.forEach {
            val pos = map.projection.toScreenLocation(it.position)
            it.view.x = pos.x - it.view.width / 2
            it.view.y = pos.y - it.view.height / 2
        }
    }

    private class InfoWindow(
        val id: String,
        val position: LatLng,
        val view: View
    )
}
