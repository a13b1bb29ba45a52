/*
 * Optional app configuration: whether the bike-rental feature is on, plus per-tour bike teaser
 * flags.
 */
package com.welletix.ausflug.logic.model

data class AppConfig(val callABike: CallABike?, val bikeTeasers: List<BikeTeaser>?) {

    data class CallABike(val enabled: Boolean)

    data class BikeTeaser(val tourId: Long, val showCallABike: Boolean, val showBikePoi: Boolean)
}
