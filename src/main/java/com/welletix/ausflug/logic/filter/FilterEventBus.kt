/*
 * Broadcasts filter changes: notify wraps its arguments in one FilterChangedEvent and passes it to
 * every registered listener in the order they were added.
 */
package com.welletix.ausflug.logic.filter

import java.util.concurrent.CopyOnWriteArrayList

class FilterEventBus {

    /**
     * Copy-on-write, so a listener may add or remove listeners while notify runs; the running loop
     * keeps its own snapshot.
     */
    private val listeners = CopyOnWriteArrayList<FilterEventListener>()

    fun addEventListener(listener: FilterEventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: FilterEventListener) {
        listeners.remove(listener)
    }

    fun notify(
        filterHandler: BaseFilterHandler,
        filterType: BaseFilterHandler.FilterType,
        sortType: BaseFilterHandler.SortType?
    ) {
        val event = FilterChangedEvent(filterHandler, filterType, sortType)
        listeners.forEach { it.onEvent(event) }
    }

    interface FilterEventListener {
        fun onEvent(event: FilterChangedEvent)
    }

}
