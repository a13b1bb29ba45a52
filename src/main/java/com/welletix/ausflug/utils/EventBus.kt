/*
 * Delivers Events to every open subscriber through a BroadcastChannel with capacity 1. send
 * launches a coroutine on the IO dispatcher so the caller never suspends, and it returns that
 * coroutine's Job.
 */
package com.welletix.ausflug.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Deprecated("Change to SharedFlow when it will be released")
object EventBus : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    private val bus = BroadcastChannel<Events>(1)

    fun send(events: Events): Job = launch {
        bus.send(events)
    }

    /**
     * Each call opens a new subscription that gets only events sent after it opens. The subscriber
     * must cancel it to stop receiving.
     */
    fun openSubscription(): ReceiveChannel<Events> {
        return bus.openSubscription()
    }
}
