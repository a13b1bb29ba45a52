/*
 * Keeps a list of marker features in memory and mirrors it into one GeoJSON source on a Mapbox
 * map, then reports marker and empty-map clicks to optional callbacks. Every add, remove, clear or
 * selection change edits the list in memory and then pushes the whole collection back to the
 * source. applyToStyle must run while the style is built so the source exists; subclasses add
 * their own layers through onApplyToStyle, and can add cluster layers with withClusterLayer.
 * Clicks are matched only against features drawn in the layer named by layerId.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.map.addAreaClickListener
import com.welletix.ausflug.redesign.main.map.mapbox.id
import com.welletix.ausflug.redesign.main.map.mapbox.isSelected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

abstract class MapboxMarkersLayerController<T : MapMarkersController.MarkerInfo>(
    name: String,
    private val map: MapboxMap,
    private val context: Context,
    geoJsonOptions: GeoJsonOptions = GeoJsonOptions()
) {

    companion object {
        const val PROPERTY_SELECTED_PREFIX = "selected_"
        const val PROPERTY_ICON_ID = "iconId"
    }

    /**
     * Ids are built from the constructor name, so a name of "poi" gives "poiSourceId" and
     * "poiLayerId"; two controllers on one map need different names or their sources and layers
     * clash.
     */
    protected val sourceId = "${name}SourceId"
    protected val layerId = "${name}LayerId"
    protected val clustersLayerId = "${name}ClustersLayerId"
    protected val clustersTextLayerId = "${name}ClustersTextLayerId"

    protected val features = FeatureCollection.fromFeatures(arrayListOf())
    protected val source = GeoJsonSource(sourceId, features, geoJsonOptions)

    /**
     * Both callbacks are optional; while one is null, the matching click handler reports the click
     * as not handled.
     */
    var onMapClickListener: (() -> Boolean)? = null
    var onMarkerClickListener: ((id: String) -> Unit)? = null

    /**
     * Registering in init means the listeners are active as soon as the controller exists, even
     * before applyToStyle adds the source.
     */
    init {
        map.addAreaClickListener { area ->
            onAreaClicked(area)
        }
        map.addOnMapClickListener {
            onMapClicked()
        }
    }

    /**
     * The source is added before subclass layers, which refer to it by sourceId.
     */
    fun applyToStyle(builder: Style.Builder) {
        builder.withSource(source)
        onApplyToStyle(builder)
    }

    protected open fun onApplyToStyle(builder: Style.Builder) {
        // do nothing
    }

    /**
     * Order follows the feature list, that is, the order in which markers were added.
     */
    fun getSelectedMarkersIds(): List<String> {
        return features.features().orEmpty()
            .asSequence()
            .filter { feature -> feature.isSelected }
            .map { feature -> feature.id }
            .toList()
    }

    private fun getRenderedFeatures(map: MapboxMap, area: RectF): List<Feature> {
        return map.queryRenderedFeatures(area, layerId)
    }

    // Applies the change to the feature list and pushes the result to the map source.
    private fun updateFeatures(body: MutableList<Feature>.() -> Unit) {
        // If features() returns null the body is skipped, but the source is still reset with the
        // collection.
        features.features()?.body()
        source.setGeoJson(features)
    }

    fun addMarker(marker: T) {
        updateFeatures {
            add(createMarkerFeature(marker))
        }
    }

    fun addMarkers(markers: Collection<T>) {
        updateFeatures {
            addAll(markers.map(::createMarkerFeature))
        }
    }

    fun removeMarker(id: String) {
        updateFeatures {
            removeAll { feature -> feature.id == id }
        }
    }

    fun removeMarkers(ids: Collection<String>) {
        updateFeatures {
            // Converting to a set makes each membership check cheap and collapses duplicate ids.
            val idsSet = ids.toSet()
            removeAll { feature -> feature.id in idsSet }
        }
    }

    fun clearAllMarkers() {
        updateFeatures {
            clear()
        }
    }

    /**
     * Only the first feature with this id changes; an unknown id changes nothing, though the
     * source is still refreshed.
     */
    fun setMarkerSelected(id: String, isSelected: Boolean) {
        updateFeatures {
            firstOrNull { feature -> feature.id == id }?.apply {
                this.isSelected = isSelected
            }
        }
    }

    /**
     * Returns false without querying when nobody listens, so the click passes on to other
     * listeners. If several markers lie in the area, only the first rendered one is reported.
     */
    private fun onAreaClicked(area: RectF): Boolean {
        if (onMarkerClickListener == null) {
            return false
        } else {
            val features = getRenderedFeatures(map, area)
            if (features.isNotEmpty()) {
                onMarkerClickListener?.invoke(features.first().id)
            }
            return features.isNotEmpty()
        }
    }

    /**
     * With no map listener the click counts as not handled.
     */
    private fun onMapClicked(): Boolean {
        return onMapClickListener?.invoke() ?: false
    }

    internal fun Style.Builder.withClusterLayer(): Style.Builder {
        val normalColor = ContextCompat.getColor(context, R.color.default_background)
        val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        val clustersLayer = CircleLayer(
            clustersLayerId,
            sourceId
        ).apply {
            setProperties(
                PropertyFactory.circleColor(normalColor),
                PropertyFactory.circleStrokeColor(accentColor),
                PropertyFactory.circleRadius(18f),
                PropertyFactory.circleStrokeWidth(1.7f),
                PropertyFactory.circleStrokeColor(accentColor)
            )
            // Only features carrying the point-count property, which the source puts on clusters,
            // get a circle.
            setFilter(Expression.has(PROPERTY_POINT_COUNT))
        }
        val clustersTextLayer = SymbolLayer(clustersTextLayerId, sourceId)
            .apply {
                setProperties(
                    PropertyFactory.textField(
                        Expression.toString(
                            Expression.get(PROPERTY_POINT_COUNT)
                        )
                    ),
                    PropertyFactory.textSize(13f),
                    PropertyFactory.textColor(accentColor)
                )

            }
        // The text layer is added after the circle layer, so the counts are drawn above the
        // circles.
        return withLayers(clustersLayer, clustersTextLayer)
    }

    /**
     * The !! throws if getDrawable returns null for this resource id.
     */
    protected fun @receiver:DrawableRes Int.asDrawable(): Drawable = ContextCompat.getDrawable(context, this)!!

    /**
     * fromLngLat takes longitude first, so the order of the two position values matters. The
     * marker type is stored as the icon property for style expressions to read.
     */
    private fun createMarkerFeature(markerInfo: T): Feature {
        return Feature.fromGeometry(
            Point.fromLngLat(
                markerInfo.position.longitude,
                markerInfo.position.latitude
            )
        ).also { feature ->
            feature.addStringProperty(PROPERTY_ICON_ID, markerInfo.type)
            // This id is what remove, selection, getSelectedMarkersIds and click callbacks match
            // against.
            feature.id = markerInfo.id
        }
    }
}
