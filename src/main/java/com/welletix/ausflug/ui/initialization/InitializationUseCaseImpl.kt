/*
 * Carries out each start-up step by forwarding to a provider singleton or object, keeping no state
 * of its own. updateWhileNotInWIFI is read from Session on every access, so it reflects the
 * current setting rather than a value captured once. restoreBackup is the only suspending step;
 * the others return as soon as their provider call returns.
 */
package com.welletix.ausflug.ui.initialization

import com.welletix.ausflug.logic.AppConfigProvider
import com.welletix.ausflug.logic.CategoryProvider
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.RegionProvider
import com.welletix.ausflug.logic.RoutingProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.TrainOccupancyProvider
import com.welletix.ausflug.logic.WeatherProvider
import com.welletix.ausflug.persistence.RealmBackupRestore
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.Session

class InitializationUseCaseImpl : InitializationUseCase {

    override val updateWhileNotInWIFI: Boolean?
        get() = Session.getInstance().updateWhileNotInWIFI

    override suspend fun restoreBackup() {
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

    override fun initOthers() {
        // getInstance is called only to create these singletons early; the returned objects are
        // not kept.
        RoutingProvider.getInstance()
        // Recurring location updates start only when tracking is enabled in Session.
        if (Session.getInstance().isLocationTrackingEnabled) {
            LocationProvider.getInstance().startRecurringLocationUpdates()
        }

        MapRegionProvider.getInstance()
    }

    override fun updateAppConfig() {
        AppConfigProvider.sync()
    }

    override fun updateTrainOccupancies() {
        TrainOccupancyProvider.sync()
    }

    override fun updateRegions() {
        RegionProvider.getInstance().updateRegions()
    }

    override fun updateCategories() {
        CategoryProvider.getInstance().updateTourCategories()
    }
}
