/*
 * Draws POI markers from a clustered marker source, with a cluster radius of 30, as a symbol layer
 * topped by the base class's cluster layer. Each drawable category registers a normal icon and a
 * "selected_" icon, and features choose between them with their iconId and isSelected properties.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

import android.content.Context
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.utils.enums.PoiCategory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.*
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions

class MapboxPoisLayerController(
    map: MapboxMap,
    context: Context
) : MapboxMarkersLayerController<MapMarkersController.MarkerInfo.Poi>("pois", map, context, GeoJsonOptions().withCluster(true).withClusterRadius(30)) {

    /**
     * Images are registered first, then the marker layer, then withClusterLayer. The layers are
     * added in that order.
     */
    override fun onApplyToStyle(builder: Style.Builder) {
        getAllPoisMarkerImages().forEach { (id, drawable) -> builder.withImage(id, drawable) }
        builder.withPoisLayer()
            .withClusterLayer()
    }

    private fun Style.Builder.withPoisLayer(): Style.Builder {
        val symbolLayer = SymbolLayer(layerId, sourceId)
        // Overlap is allowed so that icons which collide are all drawn and none is hidden.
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
     * A category whose tourDetailDrawableId is 0 or below gets no image at all. Each kept category
     * yields two entries: its key with the detail drawable, and "selected_" plus its key with the
     * active drawable.
     */
    private fun getAllPoisMarkerImages() = PoiCategory.values()
        .filter { it.tourDetailDrawableId > 0 }
        .flatMap { category -> listOf(
            category.key to category.tourDetailDrawableId.asDrawable(),
            "selected_${category.key}" to category.tourDetailActiveDrawableId.asDrawable()
        )}
}
