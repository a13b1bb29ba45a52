/*
 * Draws tour markers from a clustered marker source, with a cluster radius of 30, as a symbol
 * layer followed by the base class's cluster layer. Every TourType adds two images, a plain one
 * and a "selected_" one, and each feature's iconId and isSelected properties choose which one is
 * drawn.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

import android.content.Context
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.utils.enums.TourType
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.*
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions

class MapboxToursLayerController(map: MapboxMap, context: Context) :
    MapboxMarkersLayerController<MapMarkersController.MarkerInfo.Tour>(
        "tours",
        map,
        context,
        GeoJsonOptions().withCluster(true).withClusterRadius(30)) {

    /**
     * The images must be in the builder before the layer that refers to them by name. The cluster
     * layer is added after the marker layer.
     */
    override fun onApplyToStyle(builder: Style.Builder) {
        getAllTourMarkerImages().forEach { (id, drawable) -> builder.withImage(id, drawable) }
        builder.withMarkersLayer()
            .withClusterLayer()
    }

    private fun Style.Builder.withMarkersLayer(): Style.Builder {
        val symbolLayer = SymbolLayer(layerId, sourceId)
        // A feature with isSelected equal to 1 and iconId "k" shows "selected_k". With any other
        // isSelected value it shows "k".
        symbolLayer.setProperties(
            // selected markers use the "selected_" variant of their icon
            iconImage(
                match(
                    get("isSelected"),
                    get("iconId"),
                    stop(1, concat(literal("selected_"), get("iconId"))),
                )
            ),
            iconAllowOverlap(true)
        )
        return withLayer(symbolLayer)
    }

    /**
     * Unlike the POI list, nothing is filtered here. A type with key "k" yields "k" with its
     * tourDrawableId and "selected_k" with its activeTourDrawableId.
     */
    private fun getAllTourMarkerImages() = TourType.values().flatMap { tourType ->
        listOf(
            tourType.key to tourType.tourDrawableId.asDrawable(),
            "selected_${tourType.key}" to tourType.activeTourDrawableId.asDrawable()
        )
    }
}
