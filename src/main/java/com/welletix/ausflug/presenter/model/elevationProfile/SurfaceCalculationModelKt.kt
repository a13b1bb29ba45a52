/*
 * Turns a surface calculation into a chart legend item that holds its distance and the surface
 * type's type and color.
 */
@file:JvmName("SurfaceCalculationModelKt")

package com.welletix.ausflug.presenter.model.elevationProfile

import com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem

fun SurfaceCalculationModel.toLegendItem() = SurfaceChartLegendItem(
	this.distance,
	this.type.type,
	this.type.color
)
