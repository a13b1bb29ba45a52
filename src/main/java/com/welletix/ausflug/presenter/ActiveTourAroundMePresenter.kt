/*
 * Map-list presenter for points of interest that passes the USERLOCATION and POIBOUNDS centering
 * modes to PoiListMapPresenter and overrides only how points are loaded.
 */
package com.welletix.ausflug.presenter

import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.filter.FilterEvents
import com.welletix.ausflug.presenter.event.PoiMapEvent
import com.welletix.ausflug.presenter.event.ShowMapEvent
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment
import com.welletix.ausflug.utils.DistanceUtils
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class ActiveTourAroundMePresenter(parentFragment: BaseMapFragment<*>) : PoiListMapPresenter(
	parentFragment, BaseMapPresenter.Center.USERLOCATION, BaseMapPresenter.Center.POIBOUNDS
), FilterEvents, PoiMapEvent, ShowMapEvent {

	override fun loadPois(latLng: LatLng, lastLocationLatLng: LatLng): List<PoiListItem> {
		// Builds bounds by padding latLng by 100.0 through
		// DistanceUtils.addKilometerPaddingToLatLng, then asks PoiProvider for filtered random
		// points inside them, also passing lastLocationLatLng.
		val latBounds: LatLngBounds = DistanceUtils.addKilometerPaddingToLatLng(latLng, 100.0)
		return PoiProvider.getInstance().getFilteredRandomPoisForBounds(true, latBounds, lastLocationLatLng, 0)
	}
}
