/*
 * Per-tour bike teaser settings read by Gson; any flag may be absent, so all three fields are
 * nullable.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiBikeTeaserConfig(
    @SerializedName("tour_id")
    val tourId: Long?,
    @SerializedName("call_a_bike_show")
    val showCallABike: Boolean?,
    @SerializedName("bike_poi_show")
    val showBikePoi: Boolean?
)
