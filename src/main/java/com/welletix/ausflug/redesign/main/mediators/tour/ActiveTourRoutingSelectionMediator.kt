/*
 * Runs a temporary map mode in which the user picks one of several computed routing segments, or
 * backs out. The constructor does all the setup. It shows the dialog, swaps the routing button's
 * icon and click handler and shows the info-window header. Only after the sliding panel settles
 * does it place one numbered info window per segment. Both exits call onDestroy first and then the
 * callback. onDestroy puts back the button icon, removes the windows and header, and closes the
 * dialog.
 */
package com.welletix.ausflug.redesign.main.mediators.tour

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.CustomAlertDialog
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.model.RoutingSegment
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.ScreenMediator
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

/**
 * This mediator shows up an [AlertDialog] with proposal to select routing segment to navigate to and shows calculated routing segments as numbered data points
 * to click on. When user selects segment, mediator is destroyed (the [MapController] state it has been changing is restored)
 * and [onSegmentSelected] callback is being called with selected [RoutingSegment].
 *
 * When user clicks the routing button instead, the selection is cancelled and [onSegmentSelected] is called with null argument.
 */
class ActiveTourRoutingSelectionMediator(
    context: Context,
    private val mapController: MapController,
    slidingPanelController: SlidingPanelController,
    private val segments: List<RoutingSegment>,
    private val tour: TourDetailItem,
    private val onSegmentSelected: (RoutingSegment?) -> Unit
) : ScreenMediator() {

    /**
     * These labels are resolved once here, so that buildInfoWindowText can use them later without
     * holding on to the Context.
     */
    private val stringSegment: String = context.getString(R.string.routeplanning_segment)
    private val stringFrom: String = context.getString(R.string.routeplanning_segment_from)
    private val stringTo: String = context.getString(R.string.routeplanning_segment_until)
    private val tourStartStr = context.getString(R.string.routeplanning_segment_tourStart)
    private val tourEndStr = context.getString(R.string.routeplanning_segment_tourEnd)

    /**
     * show() runs while the property is being initialised, so the dialog is already on screen when
     * the constructor returns. OK has no listener, so it only closes the dialog and the segment
     * windows stay clickable.
     */
    private val dialog: AlertDialog = CustomAlertDialog.Builder(context)
        .setTitle(R.string.routeplanning_segment_selection_title)
        .setMessage(R.string.routeplanning_segment_selection)
        .setCancelable(true)
        .setPositiveButton(R.string.button_ok, null)
        .show()

    init {
        mapController.buttonsController.apply {
            setRoutingButtonIcon(R.drawable.ic_routing_cancel)
            setRoutingButtonClickListener {
                // don't continue - routing will be cancelled
                onDestroy()
                // This runs after onDestroy, so the receiver already sees the map back in its
                // normal state.
                onSegmentSelected(null)
            }
        }

        mapController.infoWindowsController.showHeader()

        // The windows are added in the completion callback, so they appear only once the panel has
        // reached its bottom anchor.
        slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.BOTTOM) {
            addInfoWindows()
        }
    }

    /**
     * The geometry is decoded with precision 6. A segment whose geometry is null gets no window
     * and so cannot be picked.
     */
    private fun addInfoWindows() = segments.forEach { segment ->
        segment.directionsRoute.geometry()?.let { encodedPath ->
            val lineString = LineString.fromPolyline(encodedPath, 6)
            val length = TurfMeasurement.length(lineString, TurfConstants.UNIT_METERS)
            // The anchor lies halfway along the path itself, not halfway between its end points.
            // For example, on a 4,000 m route it is the point 2,000 m along the line.
            val middlePoint = TurfMeasurement.along(lineString, length / 2, TurfConstants.UNIT_METERS)

            val text = buildInfoWindowText(segment)
            // The window id is the segment index as a string. The click listener turns it back
            // into a number with toInt().
            mapController.infoWindowsController.addInfoWindow(segment.index.toString(), LatLng(middlePoint.latitude(), middlePoint.longitude()), text)
        }
    }.also {
        // The listener is set once, after every window has been added. An id that matches no
        // segment index is ignored.
        mapController.infoWindowsController.onInfoWindowClickListener = { id ->
            segments.firstOrNull { it.index == id.toInt() }?.let {
                onDestroy()
                onSegmentSelected(it)
            }
        }
    }

    /**
     * Builds three lines: a display number (index + 1), the start and the end. The first segment
     * always says tour start and the last always says tour end. Blank POI names fall back to the
     * tour's location names. For example, with 4 segments, index 2 with a blank endPoiName shows
     * "3" and tour.endLocationName. trim() removes the trailing newline left by appendLine.
     */
    private fun buildInfoWindowText(segment: RoutingSegment): String = StringBuilder()
            .appendLine("$stringSegment ${segment.index + 1}")
            .appendLine("$stringFrom ${
                when {
                    segment.index == 0 -> tourStartStr
                    segment.startPoiName.isBlank() -> tour.startLocationName
                    else -> segment.startPoiName
                }
            }")
            .appendLine("$stringTo ${
                when {
                    segment.index == segments.lastIndex -> tourEndStr
                    segment.endPoiName.isBlank() -> tour.endLocationName
                    else -> segment.endPoiName
                }
            }")
            .toString()
            .trim()

    override fun onDestroy() = with(mapController) {
        buttonsController.setRoutingButtonIcon(R.drawable.ico_poi_detail_floating_routing)
        infoWindowsController.clearAllWindows()
        infoWindowsController.hideHeader()
        // The check is needed because the user may already have closed the dialog with OK or by
        // cancelling it.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }
}
