/*
 * Interface giving access to the four Mapbox layer controllers for tours, POIs, modalities and
 * Call a Bike. It also defines MarkerInfo, which pairs each marker's id and position with a type
 * string. Each subclass derives that string differently from its source value.
 */
package com.welletix.ausflug.redesign.main.controllers

import com.welletix.ausflug.networking.models.pixelpoint.Modality as ModalityType
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxCallABikeLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxModalityLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxPoisLayerController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxToursLayerController
import com.welletix.ausflug.utils.enums.PoiCategory
import com.welletix.ausflug.utils.enums.TourType
import com.mapbox.mapboxsdk.geometry.LatLng

interface MapMarkersController {

    val toursLayerController: MapboxToursLayerController

    val poisLayerController: MapboxPoisLayerController

    val modalityLayerController: MapboxModalityLayerController

    val callABikeLayerController: MapboxCallABikeLayerController

    fun clearAllLayers()

    /**
     * The private constructor means only the nested subclasses below can extend MarkerInfo.
     */
    sealed class MarkerInfo private constructor(
        val id: String,
        val type: String,
        val position: LatLng
    ) {

        // Type comes from tourType.key.
        class Tour(
            id: String,
            tourType: TourType,
            position: LatLng,
        ) : MarkerInfo(id, tourType.key, position)

        // Type comes from poiCategory.key.
        class Poi(
            id: String,
            poiCategory: PoiCategory,
            position: LatLng,
        ) : MarkerInfo(id, poiCategory.key, position)

        // Type comes from the modality's name.
        class Modality(
            id: String,
            modality: ModalityType,
            position: LatLng,
        ) : MarkerInfo(id, modality.name, position)

        // Unlike the other subclasses, the type is passed in as a raw string. TYPE_STATION and
        // TYPE_BIKE are the values defined for it.
        class CallABikeStation(
            id: String,
            position: LatLng,
            type: String
        ) : MarkerInfo(id, type, position) {

            companion object {
                const val TYPE_STATION = "call_a_bike_station"
                const val TYPE_BIKE = "call_a_bike_type"
            }
        }

        // Every pin gets the fixed type "pin".
        class Pin(
            id: String,
            position: LatLng
        ) : MarkerInfo(id, TYPE, position) {

            companion object {
                const val TYPE = "pin"
            }
        }

    }

}
