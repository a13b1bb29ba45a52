/*
 * Draws modality markers from the base controller's marker source as one symbol layer whose icons
 * fade in and grow with zoom. Each Modality constant gets one image, keyed by the constant's name,
 * and a feature's iconId picks which one it shows.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

import android.content.Context
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.*
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class MapboxModalityLayerController(
        map: MapboxMap,
        context: Context
) : MapboxMarkersLayerController<MapMarkersController.MarkerInfo.Modality>("modality", map, context) {

    /**
     * The images are added before the layer so that the icon names the layer's expressions produce
     * can be found in the style.
     */
    override fun onApplyToStyle(builder: Style.Builder) {
        getAllModalityMarkerImages().forEach { (id, drawable) -> builder.withImage(id, drawable) }
        builder.withModalityLayer()
    }

    private fun Style.Builder.withModalityLayer(): Style.Builder {
        val symbolLayer = SymbolLayer(layerId, sourceId)
        // An isSelected value of 1 yields "selected_" plus iconId, and any other value yields
        // iconId alone. Opacity goes linearly from 0 at zoom 11 to 1 at zoom 12, so it is 0.5 at
        // zoom 11.5. Size goes from 0.25 at zoom 11 to 1 at zoom 14, so it is 0.625 at zoom 12.5.
        symbolLayer.setProperties(
            // selected markers use the "selected_" variant of their icon
            iconImage(
                match(
                    get("isSelected"),
                    get("iconId"),
                    stop(1, concat(literal("selected_"), get("iconId"))),
                )
            ),
            iconOpacity(
                interpolate(
                    linear(), zoom(),
                    stop(11f, 0.0f),
                    stop(12f, 1.0f)
                )
            ),
            iconSize(
                interpolate(
                    linear(), zoom(),
                    stop(11f, 0.25f),
                    stop(14f, 1f)
                )
            ),
             iconAllowOverlap(true)
        )
        return withLayer(symbolLayer)
    }

    /**
     * Gives one pair per constant: the constant's name and its segmentIconRes turned into a
     * drawable by asDrawable.
     */
    private fun getAllModalityMarkerImages() = Modality.values()
        .map { modality -> modality.name to modality.segmentIconRes.asDrawable() }
}
