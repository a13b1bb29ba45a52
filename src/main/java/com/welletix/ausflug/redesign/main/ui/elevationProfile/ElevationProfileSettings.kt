/*
 * Turns a possibly null ElevationProfile into display values for an elevation screen: formatted
 * ascent, descent and maximum-height strings, axis limit labels, line chart data, surface pie
 * chart data and legend rows. The text values are computed once at construction and wrapped in
 * MutableLiveData. Chart data and legend items are built lazily on first access. With a null
 * profile, each builder falls back to empty or zero values instead of failing.
 */
package com.welletix.ausflug.redesign.main.ui.elevationProfile

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.model.elevationProfile.ElevationProfile
import com.welletix.ausflug.presenter.model.elevationProfile.SurfaceCalculationModel
import com.welletix.ausflug.presenter.model.elevationProfile.toLegendItem
import com.welletix.ausflug.utils.DistanceUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import kotlin.math.max

class ElevationProfileSettings(val elevationProfile: ElevationProfile?) {

    val showElevationProfile = MutableLiveData(true)

    val totalAscent = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.tour_details_elevation_ascent,
            DistanceUtils.getDistanceAsMeterOrKilometer(elevationProfile?.totalAscent?.toFloat())
        )
    )

    val totalDescent = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.tour_details_elevation_descent,
            DistanceUtils.getDistanceAsMeterOrKilometer(elevationProfile?.totalDescent?.toFloat())
        )
    )

    val maxElevation = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.tour_details_elevation_max_height,
            DistanceUtils.getDistanceAsMeterOrKilometer(elevationProfile?.maxElevation?.toFloat())
        )
    )

    /**
     * Adds LIMIT_VALUES_SHIFT metres above the highest point, so a maximum of 480 gives 505. A
     * null profile gives 0.
     */
    val upperLimit = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.general_distance_in_meters,
            elevationProfile?.maxElevation?.plus(LIMIT_VALUES_SHIFT) ?: 0
        )
    )

    /**
     * Subtracts the shift from the lowest point but clamps at zero. A minimum of 10 gives 0 rather
     * than -15, and a minimum of 300 gives 275.
     */
    val lowerLimit = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.general_distance_in_meters,
            (max(
                0,
                (elevationProfile?.minElevation ?: 0) - LIMIT_VALUES_SHIFT
            ))
        )
    )

    val elevationLineChartData by lazy { createLineChartData() }
    val surfacesPieChartData by lazy { createPieChartData() }

    val surfacePieChartLegendItems by lazy { createLegendData() }

    private fun createLineChartData(): LineData {
        // Concatenates the points of every segment in order and uses the running index as the x
        // value. So x counts points, not distance.
        val elevationData = elevationProfile
            ?.elevationSegments
            ?.flatMap { section -> section.dataPoints }
            ?.mapIndexed { index: Int, value: Int ->
                Entry(index.toFloat(), value.toFloat())
            }

        // A null profile yields an empty data set because the elvis falls back to an empty list.
        val dataSet = LineDataSet(elevationData ?: listOf(), "")

        val colorsData = elevationProfile
            ?.lineChartSurfaceData
            ?.flatMap { surface ->
                val color = DBRegioApp.getColorFromRes(surface.type.color)
                // Each surface contributes one copy of its colour per whole unit of distance,
                // since toInt drops the fraction; a distance of 3.7 gives three copies. The
                // flattened list becomes the line data set's colour list.
                List(surface.distance.toInt()) { color }
            }

        LineChartStyle.styleElevationLineData(dataSet, colorsData)

        return LineData(dataSet as ILineDataSet)
    }

    private fun createPieChartData(): PieData {
        // Creates one slice per surface, sized by its percentage. Labels are blank because the pie
        // chart style hides entry labels and a separate legend list is used instead.
        val pieData = elevationProfile
            ?.pieChartData
            ?.map { surface ->
                PieEntry(surface.percentage.toFloat(), "")
            }
        val dataSet = PieDataSet(pieData, "")

        // Colours are mapped in the same order as the entries, so slice i gets the colour of
        // surface i.
        val colors = elevationProfile
            ?.pieChartData
            ?.map { surface ->
                DBRegioApp.getColorFromRes(surface.type.color)
            }

        PieChartStyle.styleSurfacePieData(dataSet, colors)

        return PieData(dataSet as IPieDataSet)
    }

    private fun createLegendData(): ObservableArrayList<SurfaceChartLegendItem> {
        val legendData = elevationProfile
            ?.pieChartData
            ?.map(SurfaceCalculationModel::toLegendItem)

        // Always returns a list, which is empty when there is no profile or no pie data.
        return ObservableArrayList<SurfaceChartLegendItem>().apply {
            legendData?.let { addAll(it) }
        }
    }
}
