/*
 * Data binding adapters for the lineData and pieData attributes; each assigns the new data to its
 * chart and then calls notifyDataSetChanged so the chart takes up the replaced data.
 */
package com.welletix.ausflug.utils.bindings

import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData

object ChartBinding {

    @BindingAdapter("lineData")
    @JvmStatic
    fun setLineChartData(lineChart: LineChart, lineData: LineData) {
        lineChart.data = lineData
        lineChart.notifyDataSetChanged()
    }

    @BindingAdapter("pieData")
    @JvmStatic
    fun setPieChartData(pieChart: PieChart, pieData: PieData) {
        pieChart.data = pieData
        pieChart.notifyDataSetChanged()
    }

}
