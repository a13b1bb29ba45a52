/*
 * Carries a distance and a percentage for one surface type.
 */
package com.welletix.ausflug.presenter.model.elevationProfile

import com.welletix.ausflug.utils.enums.SurfaceType

data class SurfaceCalculationModel(
	val distance: Double,
	val percentage: Double,
	val type: SurfaceType
)
