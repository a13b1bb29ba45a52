package com.welletix.ausflug.utils.bindings

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Views are weakly held keys, and the list is held only by a WeakReference. So a list can be
 * collected while its view lives, and a new empty one is then made.
 */
val disposeRunnables = WeakHashMap<View, WeakReference<MutableList<Runnable>>>()

// Runs the pending disposals of this view and returns its list, or creates a new one.
fun View.disposeRunnables(): MutableList<Runnable> {
    val ref = disposeRunnables[this]?.get()
    return if (ref != null) {
        ref.forEach { it.run() }
        ref
    } else {
        ArrayList<Runnable>().also { disposeRunnables[this] = WeakReference(it) }
    }
}

/**
 * Adds handler as a property callback, queues its removal in the given list, and runs it once now
 * so the view shows the current state.
 */
fun <T : BaseObservable> T.onChanged(viewDisposableRunnables: MutableList<Runnable>, handler: (T) -> Unit) {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            handler(this@onChanged)
        }
    }
    addOnPropertyChangedCallback(callback)
    viewDisposableRunnables.add(Runnable {
        removeOnPropertyChangedCallback(callback)
    })

    handler(this)
}
