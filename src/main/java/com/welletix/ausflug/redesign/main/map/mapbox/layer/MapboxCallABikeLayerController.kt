/*
 * Draws Call a Bike stations from one clustered GeoJSON source through two symbol layers, one for
 * single stations and one for clusters. While the style is being built, it registers plain and
 * selected pin images and a cluster icon, then adds both layers, which stay hidden below zoom 10.
 * Stations arrive as CallABikePoi and are converted to marker info or marker ids. They are then
 * passed to the base class's addMarkers and removeMarkers. Each station's icon is picked per
 * feature from its iconId and isSelected properties.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

import android.content.Context
import android.graphics.drawable.Drawable
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.utils.extensions.getMapMarkerId
import com.welletix.ausflug.redesign.utils.extensions.toCallABikeMarkerInfo
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions

class MapboxCallABikeLayerController(map: MapboxMap, context: Context) :
        MapboxMarkersLayerController<MapMarkersController.MarkerInfo.CallABikeStation>(
                LAYER_NAME,
                map,
                context,
                GeoJsonOptions().withCluster(true).withClusterRadius(CLUSTER_RADIUS).withClusterMaxZoom(CLUSTER_MAX_ZOOM)
        ) {

    /**
     * These image ids must match the iconId values the features carry, together with the selected_
     * ids built by the station layer expression.
     */
    override fun onApplyToStyle(builder: Style.Builder) {
        getAllCallABikeMarkerImages().forEach { builder.withImage(it.first, it.second) }
        builder.withImage(ICON_ID_CLUSTER, R.drawable.ic_cab_cluster.asDrawable())
        builder.withStationsLayer().withClustersLayer()
    }

    private fun Style.Builder.withStationsLayer(): Style.Builder {
        // match yields the plain iconId unless isSelected equals 1. A feature with iconId
        // call_a_bike_station and isSelected 1 therefore shows selected_call_a_bike_station, and
        // any other or missing value falls back to the plain icon.
        val layer = SymbolLayer(layerId, sourceId)
        // Selected markers use the "selected_" variant of their icon
        layer.setProperties(
                PropertyFactory.iconImage(
                        Expression.match(
                                Expression.get("isSelected"),
                                Expression.get("iconId"),
                                Expression.stop(
                                        1,
                                        Expression.concat(
                                                Expression.literal("selected_"),
                                                Expression.get("iconId")
                                        )
                                )
                        )
                ),
                PropertyFactory.iconAllowOverlap(true)
        )
        layer.minZoom = MIN_ZOOM
        withLayer(layer)
        return this
    }

    private fun Style.Builder.withClustersLayer(): Style.Builder {
        // The _cluster suffix keeps this layer's id apart from the station layer, which reads the
        // same source.
        val layer = SymbolLayer(layerId + "_cluster", sourceId)
        layer.setProperties(
                PropertyFactory.iconImage(ICON_ID_CLUSTER),
                PropertyFactory.iconAllowOverlap(true)
        )
        // Only cluster features carry point_count, so this filter keeps single stations out.
        // Clusters show one fixed icon with no count label.
        layer.filter = Expression.has(PROPERTY_POINT_COUNT)
        layer.minZoom = MIN_ZOOM
        withLayer(layer)
        return this
    }

    /**
     * Each plain id and its selected_ id map to the same drawable, so selection does not change
     * the pin's look.
     */
    private fun getAllCallABikeMarkerImages(): List<Pair<String, Drawable>> {
        return listOf(
                "call_a_bike_type" to R.drawable.ic_cab_pin_bike.asDrawable(),
                "selected_" + "call_a_bike_type" to R.drawable.ic_cab_pin_bike.asDrawable(),
                "call_a_bike_station" to R.drawable.ic_cab_pin_station.asDrawable(),
                "selected_" + "call_a_bike_station" to R.drawable.ic_cab_pin_station.asDrawable()
        )
    }

    /**
     * With clearMap true, every marker on this layer is removed first. Otherwise the new stations
     * are added alongside the existing ones.
     */
    fun addBikeStationsToTheMap(stations: List<CallABikePoi>, clearMap: Boolean) {
        if (clearMap)
            clearAllMarkers()
        addMarkers(stations.map { it.toCallABikeMarkerInfo() })
    }

    /**
     * Removal goes by each station's marker id, so these ids have to match the ones given to the
     * markers when they were added.
     */
    fun removeBikeItemsFromTheMap(stations: List<CallABikePoi>) {
        removeMarkers(stations.map { it.getMapMarkerId() })
    }

    /**
     * Only forwards to the navigator and leaves the map unchanged.
     */
    fun showCallABikePopup(poi: CallABikePoi, navigator: SlidingPanelNavigator) {
        navigator.navigateToCallABikeFragment(poi)
    }

}
