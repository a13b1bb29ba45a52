/*
 * Declares the start-up steps as one contract, so callers can run them without knowing which
 * providers do the work.
 */
package com.welletix.ausflug.ui.initialization

interface InitializationUseCase {

    abstract val updateWhileNotInWIFI: Boolean?

    fun initOthers()
    suspend fun restoreBackup()
    fun transferPlannedToursToPastTours()
    fun updateWeather()
    fun updatePoi()
    fun updateAppConfig()
    fun updateTrainOccupancies()
    fun updateRegions()
    fun updateCategories()
}
