/*
 * Interface for colored polylines keyed by id. Lines can be removed singly or in bulk, and the
 * interface reports which ids are selected.
 */
package com.welletix.ausflug.redesign.main.controllers

import androidx.annotation.ColorInt
import com.mapbox.mapboxsdk.geometry.LatLng

interface MapLinesController {

    fun addLine(line: LineInfo)

    fun addLines(lines: Collection<LineInfo>)

    fun removeLine(id: String)

    fun removeLines(lines: Collection<String>)

    val selectedLinesIds: List<String>

    fun setLineSelected(id: String, isSelected: Boolean)

    fun clearAllLines()

    class LineInfo(val id: String, @ColorInt val color: Int, val points: List<LatLng>)
}
