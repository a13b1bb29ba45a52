/*
 * Turns a tour into list items for its detail screen: the route stations, and per-POI price and
 * opening-hour summaries. The station list is a start item, one item per tour POI in order, and a
 * finish item. Tracks are paired with stations by position: track 0 reaches the start, and track i
 * + 1 reaches POI i. POI items forward clicks to the caller's lambda until clearListeners removes
 * them.
 */
package com.welletix.ausflug.redesign.main.mediators.tour

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem
import com.welletix.ausflug.presenter.model.RouteStationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.utils.Constants
import com.welletix.ausflug.utils.StringUtils
import com.welletix.ausflug.utils.enums.PoiCategory
import kotlin.jvm.JvmStatic

object RouteStationsHelper {
    @JvmStatic
    fun getRouteStationsList(
        tour: TourDetailItem,
        clickListener: (Long, String) -> Unit
    ): List<RouteStationItem> {
        val tracks = tour.trackItemList
        val pois = tour.pois

        // The start item has no POI, so its id is -1. Its icon and track info come from the first
        // track, and its description is the first direction entry or empty.
        val start = RouteStationItem(-1L, null).also {
            val title = StringUtils.concatStrings(",", tour.startLocationAddition, tour.startLocationName)
            it.mModalityId.set(getReachModalityIconId(tracks?.firstOrNull()?.modality))
            it.mTrackInfo.set(tracks?.firstOrNull()?.trackInfo)
            it.mTitle.set(title)
            it.mTourId = tour.id
            it.mDescription.set(tour.directions?.firstOrNull().orEmpty())
            it.setPoiCategory(PoiCategory.STATION)
        }

        val routeStationsList = pois?.mapIndexed { index, itemPOIWithPoiItem ->
            val item = RouteStationItem(itemPOIWithPoiItem.id, PoiCategory.getPoiCategory(itemPOIWithPoiItem.primaryCategoryKey))
            item.mTitle.set(itemPOIWithPoiItem.name)
            item.mDescription.set(itemPOIWithPoiItem.directions)
            item.shortDescription.set(itemPOIWithPoiItem.description)
            item.mImageId.set(itemPOIWithPoiItem.image.imageId)
            // the first track leads to the start, so the track to a poi is the next one
            item.mModalityId.set(getReachModalityIconId(tracks?.getOrNull(index + 1)?.modality))
            item.mTrackInfo.set(tracks?.getOrNull(index + 1)?.trackInfo)
            item.itemContext = Constants.ITEM_CONTEXT_TOUR_DETAIL
            item.mTourId = tour.id
            item.onClickListener = Runnable {
                clickListener(itemPOIWithPoiItem.id, itemPOIWithPoiItem.name)
            }
            return@mapIndexed item
        }.orEmpty()

        // The finish item gets only a title, tour id and category, with no track, icon or
        // description.
        val finish = RouteStationItem(-1L, null).also {
            val title = StringUtils.concatStrings(",", tour.endLocationAddition, tour.endLocationName)
            it.mTitle.set(title)
            it.mTourId = tour.id
            it.setPoiCategory(PoiCategory.STATION)
        }

        // When the tour has no POI list, the result is just start and finish.
        return listOf(start) + routeStationsList + finish
    }

    @JvmStatic
    fun getPoisPrices(tour: TourDetailItem): List<PricesAndOpeningHoursItem> {
        // The provider is queried twice per POI. A POI with neither prices nor opening hours is
        // dropped. A null POI list gives an empty list.
        return tour.pois?.mapNotNull {
            val pricesList = PoiProvider.getInstance().getPricesForPoi(it.id)
            val openingHoursList = PoiProvider.getInstance().getOpeningHoursForPoi(it.id)
            return@mapNotNull if (pricesList.isEmpty() && openingHoursList.isEmpty()) {
                null
            } else {
                PricesAndOpeningHoursItem(it.name, openingHoursList, pricesList)
            }
        }.orEmpty()
    }

    @JvmStatic
    fun clearListeners(stations: List<RouteStationItem>) {
        for (station in stations) {
            // Removes each Runnable, so the items no longer hold on to the caller's lambda.
            station.onClickListener = null
        }
    }

    private fun getReachModalityIconId(modality: Modality?): Int =
        when (modality) {
            Modality.BIKING -> R.drawable.ico_tracktype_bicycle_list
            Modality.CANOE -> R.drawable.ico_tracktype_kanu_list
            Modality.RAFTING -> R.drawable.ico_tracktype_raft_list
            // A track with no modality is shown with the walking icon.
            Modality.WALK, null -> R.drawable.ico_tracktype_walk_list
            Modality.SKATING -> R.drawable.ico_tracktype_skating_list
            Modality.RIDING -> R.drawable.ico_tracktype_riding_list
            Modality.PUBLICTRANSPORT -> R.drawable.ico_tracktype_opnv_list
            Modality.DRAISINE -> R.drawable.ico_tracktype_draisine_list
            Modality.TRAIN -> R.drawable.ico_tracktype_railway_list
            Modality.SHUTTLE -> R.drawable.ico_tracktype_shuttle_list
            Modality.SHIP -> R.drawable.ico_tracktype_ship_list
        }
}
