package com.welletix.ausflug.redesign.main.map

import android.graphics.RectF

import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Each tap is passed to the listener as a 40x40 pixel box, and its return value goes back to
 * Mapbox as the map click listener's result.
 */
fun MapboxMap.addAreaClickListener(listener: (RectF) -> Boolean) {
    addOnMapClickListener {
        val screenPoint = projection.toScreenLocation(it)
        // the click is reported as a square area around the tapped point
        val halfSize = 20f
        listener(RectF(screenPoint.x - halfSize, screenPoint.y - halfSize, screenPoint.x + halfSize, screenPoint.y + halfSize))
    }
}
