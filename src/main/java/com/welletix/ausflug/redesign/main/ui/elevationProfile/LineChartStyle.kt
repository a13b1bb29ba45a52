/*
 * Applies fixed visual settings for the elevation chart. One function configures the LineChart
 * view: it hides the legend, description, x axis, right axis, grid and left-axis drawing, and
 * turns off dragging and double-tap zoom. The other styles the LineDataSet with the given colours,
 * a drawable fill, no circles or values, and a 3-pixel linear line. ElevationProfileSettings calls
 * the data styler when it builds the line data.
 */
package com.welletix.ausflug.redesign.main.ui.elevationProfile

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet

object LineChartStyle {
    fun styleElevationLineChart(lineChart: LineChart) = lineChart.apply {
        legend.isEnabled = false
        description.isEnabled = false

        isDragEnabled = false
        isDoubleTapToZoomEnabled = false
        isClickable = false

        xAxis.isEnabled = false

        axisRight.isEnabled = false
        setDrawGridBackground(false)
        setDrawBorders(false)
        setPinchZoom(false)
        // Scaling stays on while pinch zoom is off, so the x and y axes scale independently.
        setScaleEnabled(true)
        setAutoScaleMinMaxEnabled(true)

        axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawLimitLinesBehindData(false)
        }
    }

    fun styleElevationLineData(lineDataSet: LineDataSet, colors: List<Int>?) = lineDataSet.apply {
        this.colors = colors
        isHighlightEnabled = true
        setDrawHighlightIndicators(false)

        setDrawFilled(true)
        fillDrawable = DBRegioApp.getDrawableFromRes(R.drawable.bg_line_chart)

        setDrawCircles(false)
        setDrawValues(false)

        mode = LineDataSet.Mode.LINEAR
        lineWidth = 3f
    }
}
