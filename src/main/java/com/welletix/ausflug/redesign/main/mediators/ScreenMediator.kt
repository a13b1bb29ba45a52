/*
 * Gives each mediator a main-thread coroutine scope, and onDestroy cancels it. Subclasses that
 * override onDestroy must call super.
 */
package com.welletix.ausflug.redesign.main.mediators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ScreenMediator {

    /**
     * With SupervisorJob, one failed child does not cancel the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    open fun onDestroy() {
        scope.cancel()
    }
}
