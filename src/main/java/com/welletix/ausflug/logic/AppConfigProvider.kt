/*
 * Holds one AppConfig for the process, fetched through AppConfigClient under a mutex on an IO
 * scope. sync() refreshes in the background, while isCallABikeEnabled fetches only if no config is
 * loaded. getTourBikeTeaserIfExists neither locks nor fetches, so it returns null until a fetch
 * has stored a config.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.logic.model.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Uses a synchronized single instance of [AppConfig] for an entire session.
 */
object AppConfigProvider {

    private var appConfig: AppConfig? = null
    private val client: AppConfigClient by lazy { AppConfigClient() }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()

    fun sync() {
        scope.launch { doSync(refresh = true) }
    }

    private suspend fun doSync(refresh: Boolean) {
        mutex.withLock {
            if (appConfig == null) {
                appConfig = client.fetchAppConfig()
            } else if (refresh) {
                // A null fetch result keeps the previous config instead of clearing it.
                client.fetchAppConfig()?.let { appConfig = it }
            }
        }
    }

    suspend fun isCallABikeEnabled(default: Boolean = false): Boolean {
        doSync(refresh = false)
        // Uses default when no config is stored or callABike is null.
        return appConfig?.callABike?.enabled ?: default
    }

    fun getTourBikeTeaserIfExists(tourId: Long): AppConfig.BikeTeaser? {
        return appConfig?.bikeTeasers?.find { it.tourId == tourId }
    }
}
