/*
 * Keeps map polylines as one in-memory GeoJSON feature collection shown through a single line
 * layer. applyToStyleBuilder adds the source and layer while the map style is built. After that,
 * each add, remove, clear or selection call edits the feature list through updateFeatures, which
 * re-sends the whole collection to the source so the map redraws. Each line's colour is stored on
 * its feature and read by the layer.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import android.content.Context
import androidx.core.content.ContextCompat
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.controllers.MapLinesController
import com.welletix.ausflug.redesign.main.controllers.MapLinesController.LineInfo
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.toColor
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class MapboxLinesController(context : Context): MapLinesController {

    private val linesFeatures = FeatureCollection.fromFeatures(ArrayList())

    /**
     * The source and layer share SOURCE_ID, which is how the layer finds its data.
     */
    private val linesSource = GeoJsonSource(SOURCE_ID, linesFeatures)

    private val lineLayer = LineLayer(LINES_LAYER_ID, SOURCE_ID)

    private val defaultLineColor = ContextCompat.getColor(context, R.color.map_track_color)

    fun applyToStyleBuilder(builder: Style.Builder) {
        // The source is added before the layer that points at it.
        builder.withSource(linesSource).withLinesLayer()
    }

    private fun Style.Builder.withLinesLayer(): Style.Builder {
        lineLayer.setProperties(
            lineCap(Property.LINE_CAP_ROUND),
            lineJoin(Property.LINE_JOIN_ROUND),
            lineColor(toColor(get(PROPERTY_COLOR))),
            lineOpacity(interpolate(linear(), zoom(), stop(9f, 0f), stop(9.5f, 1f))),
            lineWidth(interpolate(linear(), zoom(), stop(9f, 0f), stop(9.5f, 4f)))
        )
        return withLayer(lineLayer)
    }

    override fun addLine(line: LineInfo) {
        updateFeatures { add(createMarkerFeature(line)) }
    }

    override fun addLines(lines: Collection<LineInfo>) {
        updateFeatures { addAll(lines.map { createMarkerFeature(it) }) }
    }

    override fun removeLine(id: String) {
        updateFeatures { removeAll { it.id == id } }
    }

    override fun removeLines(ids: Collection<String>) {
        updateFeatures {
            val idsSet = ids.toSet()
            // A set makes each per-feature check a constant-time lookup.
            removeAll { idsSet.contains(it.id) }
        }
    }

    override fun clearAllLines() {
        updateFeatures { clear() }
    }

    override fun setLineSelected(id: String, isSelected: Boolean) {
        // An unknown id changes nothing, but the collection is still sent to the source again.
        updateFeatures { find { it.id == id }?.isSelected = isSelected }
    }

    override val selectedLinesIds: List<String>
        get() = (linesFeatures.features() ?: emptyList()).asSequence()
            .filter { it.isSelected }
            .map { it.id }
            .toList()

    // Applies the change to the current features and pushes them to the map source.
    private fun updateFeatures(body: MutableList<Feature>.() -> Unit) {
        // A null feature list skips the edit, but the source is still refreshed.
        linesFeatures.features()?.body()
        linesSource.setGeoJson(linesFeatures)
    }

    internal fun createMarkerFeature(line: LineInfo): Feature {
        val feature = Feature.fromGeometry(LineString.fromLngLats(line.points.map { Point.fromLngLat(it.longitude, it.latitude) }))
        // The mask drops the alpha byte, so 0xFF3366CC becomes "#3366CC".
        feature.addStringProperty(PROPERTY_COLOR, "#%06X".format(0xFFFFFF and line.color))
        feature.id = line.id
        return feature
    }
}

/**
 * Returns the same builder so it can be chained.
 */
fun Style.Builder.withMapLinesController(mapLinesController: MapboxLinesController): Style.Builder {
    mapLinesController.applyToStyleBuilder(this)
    return this
}

private const val SOURCE_ID = "polylinesSourceId"

private const val LINES_LAYER_ID = "polylinesLayer"

private const val PROPERTY_COLOR = "color"
private const val PROPERTY_COLOR_ENABLED = "colorEnabled"
