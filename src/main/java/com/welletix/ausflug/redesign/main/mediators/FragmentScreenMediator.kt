/*
 * Connects a Fragment's saved view state to any number of handlers, each made of a producer that
 * writes into a Bundle and a consumer that reads the restored Bundle. A lifecycle observer records
 * whether the fragment has resumed. addViewStateDelegate receives one lambda that builds the
 * Bundle and one that gives the restored state to every handler in turn.
 */
package com.welletix.ausflug.redesign.main.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welletix.ausflug.redesign.utils.StateHolder
import com.welletix.ausflug.redesign.utils.addViewStateDelegate

open class FragmentScreenMediator<T>(val screen: T) : ScreenMediator() where T: Fragment {

    /**
     * Set to true on ON_RESUME and back to false on ON_DESTROY. While it is false, the save lambda
     * returns null instead of a Bundle.
     */
    private var wasResumed = false

    /**
     * All handlers write into one shared Bundle, so their keys must not clash.
     */
    private val viewStateHandlers = ArrayList<ViewStateHandler>()

    private val fragmentLifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            wasResumed = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            wasResumed = false
        }
    }

    /**
     * This runs before stateHolder is set up, because Kotlin initializes members in the order they
     * are declared.
     */
    init {
        screen.lifecycle.addObserver(fragmentLifecycleObserver)
    }

    private val stateHolder: StateHolder<Bundle> = screen.addViewStateDelegate(
        { if (wasResumed) {
            Bundle().also { outState ->
                viewStateHandlers.forEach { handler -> handler.viewStateProducer(outState) }
            }
        } else null},
        { state ->
            // A consumer may add a handler (which then gets its state at once), so a copy is walked.
            viewStateHandlers.toList().forEach {  handler -> handler.viewStateConsumer(state) }
        }
    )

    /**
     * The observer is removed before the parent cancels the scope.
     */
    override fun onDestroy() {
        screen.lifecycle.removeObserver(fragmentLifecycleObserver)
        super.onDestroy()
    }

    fun addViewStateHandle(viewStateProducer: (Bundle) -> Unit, viewStateConsumer: (Bundle?) -> Unit) {
        // A handler added after the restore has already happened gets the restored state at once.
        // It is then kept for later saves and restores.
        if (stateHolder.wasRestored) {
            viewStateConsumer(stateHolder.restoredState)
        }
        viewStateHandlers.add(ViewStateHandler(viewStateProducer, viewStateConsumer))
    }

    private class ViewStateHandler(val viewStateProducer: (Bundle) -> Unit, val viewStateConsumer: (Bundle?) -> Unit)

}
