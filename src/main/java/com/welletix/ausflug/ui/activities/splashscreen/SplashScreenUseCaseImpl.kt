/*
 * Runs the splash-screen start-up steps by forwarding each one to an app-wide singleton: restoring
 * the tour backup, moving planned tours to past tours, and updating the weather and POIs.
 * initOthers accesses the routing and map-region singletons and starts recurring location updates
 * only when tracking is enabled in the session.
 */
package com.welletix.ausflug.ui.activities.splashscreen

import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.RoutingProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.WeatherProvider
import com.welletix.ausflug.persistence.RealmBackupRestore
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.Session

class SplashScreenUseCaseImpl : SplashScreenUseCase {

    /**
     * Read once when the object is built, so later changes in Session are not seen through this
     * property.
     */
    override val updateWhileNotInWIFI: Boolean? = Session.getInstance().updateWhileNotInWIFI

    override fun restoreBackup() {
        // restore backup of the tours
        RealmBackupRestore.restore()

    }

    override fun transferPlannedToursToPastTours() {
        TourProvider.getInstance().transferPlannedToursToPastTours()
    }

    override fun updateWeather() {
        WeatherProvider.getInstance().updateWeatherInstantly()
    }

    override fun updatePoi() {
        PoiProvider.getInstance().startAsyncTaskPoiUpdate()
    }

    /**
     * The results of the routing and map-region calls are discarded, so their only effect is
     * whatever getInstance does when it is accessed.
     */
    override fun initOthers() {
        // init routing
        RoutingProvider.getInstance()

        // Start recurring location updates
        val enabled = Session.getInstance().isLocationTrackingEnabled
        if (enabled) {
            val provider = LocationProvider.getInstance()
            provider.startRecurringLocationUpdates()
        }

        MapRegionProvider.getInstance()
    }
}
