/*
 * Configures the surface pie chart and its data set. The chart gets a hole covering 40 percent of
 * the radius, tinted with the section background colour, and has no rotation, tap highlighting,
 * entry labels or legend. The data set gets the given slice colours, small gaps between slices and
 * no drawn values or icons.
 */
package com.welletix.ausflug.redesign.main.ui.elevationProfile

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

object PieChartStyle {

    fun styleSurfacePieChart(pieChart: PieChart) = pieChart.apply {
        legend.isEnabled = false
        description.isEnabled = false

        holeRadius = 40f
        transparentCircleRadius = 0f
        rotationAngle = 0f
        isRotationEnabled = false
        isHighlightPerTapEnabled = false

        setHoleColor(DBRegioApp.getColorFromRes(R.color.details_sections_background))
        setDrawEntryLabels(false)
        setDrawSlicesUnderHole(false)
        setUsePercentValues(false)
    }

    fun styleSurfacePieData(pieDataSet: PieDataSet, colors: List<Int>?) = pieDataSet.apply {
        this.colors = colors
        setDrawIcons(false)
        setDrawValues(false)
        sliceSpace = 2f
    }
}
