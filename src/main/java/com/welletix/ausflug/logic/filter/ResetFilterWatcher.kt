/*
 * Resets a filter handler whose last recorded change is more than 48 hours old. After that check,
 * it stores the current time in Options for every event the handler's bus sends.
 */
package com.welletix.ausflug.logic.filter

import com.welletix.ausflug.utils.Options
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ResetFilterWatcher<T>(filter: T, onReset: (filter: T) -> Unit)

where T: BaseFilterHandler {

    /**
     * One stored timestamp per concrete handler class, so two handlers of the same class share it.
     */
    private val lastModifiedKey = "lastChanged_${filter::class.java.name}"

    /**
     * Stored in epoch seconds. With no stored value it defaults to now, so a handler seen for the
     * first time is never reset.
     */
    private val lastModified =
        ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(
                Options.getLong(
                    lastModifiedKey,
                    ZonedDateTime.now().toEpochSecond()
                )
            ),
            ZoneId.systemDefault()
        )

    init {
        // Reset the filter when its last change is older than 48 hours
        if(Duration.between(lastModified, ZonedDateTime.now()) > Duration.ofHours(48))
            onReset(filter)

        // Registered after the reset check, so events sent during onReset are not stamped here.
        filter.eventBus.addEventListener(
            object : FilterEventBus.FilterEventListener {
                override fun onEvent(event: FilterChangedEvent) {
                    Options.setLong(lastModifiedKey, ZonedDateTime.now().toEpochSecond())
                }
            }
        )
    }
}
