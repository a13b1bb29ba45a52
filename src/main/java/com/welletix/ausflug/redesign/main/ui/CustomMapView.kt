/*
 * Subclasses the Mapbox MapView so that the compass widget built by the base class is kept in a
 * field that outside code can read.
 */
package com.welletix.ausflug.redesign.main.ui

import android.content.Context
import android.util.AttributeSet

import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.widgets.CompassView

/**
 * A custom MapView exposing the Compass View.
 *
 */
class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapView(context, attrs, defStyleAttr) {

    var compassView: CompassView? = null
        private set

    override fun initialiseCompassView(): CompassView {
        // The base result is stored before it is returned, so compassView stays null until this
        // method has run.
        compassView = super.initialiseCompassView()
        return compassView as CompassView
    }

}
