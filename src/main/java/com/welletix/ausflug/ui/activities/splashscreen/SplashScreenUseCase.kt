package com.welletix.ausflug.ui.activities.splashscreen

interface SplashScreenUseCase {

    /**
     * Nullable, so callers must handle a missing value as well as true and false.
     */
    val updateWhileNotInWIFI: Boolean?

    /**
     * method that handles restoring of the tours from the backup
     */
    fun restoreBackup()

    /**
     * method that moves tours from "planned" to "past"
     */
    fun transferPlannedToursToPastTours()

    /**
     * method that instantly starts the weather forecast update
     */
    fun updateWeather()

    /**
     * method that starts the POI update
     */
    fun updatePoi()

    /**
     * method that initialises routing, location updates (if enabled) and map regions
     */
    fun initOthers()
}
