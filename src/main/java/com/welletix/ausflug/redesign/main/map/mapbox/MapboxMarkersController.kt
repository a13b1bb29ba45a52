/*
 * Bundles four Mapbox marker layer controllers (modality, tours, POIs, Call a Bike), each built
 * over the same MapboxMap and Context. It passes two actions on to all of them: style setup and
 * marker clearing. applyToStyleBuilder registers each controller's images and layers on a
 * Style.Builder, so it belongs in the style-building chain. clearAllLayers empties the markers of
 * all four layers at once.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import android.content.Context
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxCallABikeLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxModalityLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxPoisLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxToursLayerController
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class MapboxMarkersController(
    context: Context,
    map: MapboxMap
) : MapMarkersController {

    override val modalityLayerController: MapboxModalityLayerController = MapboxModalityLayerController(map, context)

    override val toursLayerController: MapboxToursLayerController = MapboxToursLayerController(map, context)

    override val poisLayerController: MapboxPoisLayerController = MapboxPoisLayerController(map, context)

    override val callABikeLayerController: MapboxCallABikeLayerController = MapboxCallABikeLayerController(map, context)

    override fun clearAllLayers() {
        modalityLayerController.clearAllMarkers()
        toursLayerController.clearAllMarkers()
        poisLayerController.clearAllMarkers()
        callABikeLayerController.clearAllMarkers()
    }

    /**
     * The controllers add to the one shared builder in this order, so this order decides the
     * sequence in which their layers enter the style.
     */
    fun applyToStyleBuilder(builder: Style.Builder) {
        modalityLayerController.applyToStyle(builder)
        toursLayerController.applyToStyle(builder)
        poisLayerController.applyToStyle(builder)
        callABikeLayerController.applyToStyle(builder)
    }

}
