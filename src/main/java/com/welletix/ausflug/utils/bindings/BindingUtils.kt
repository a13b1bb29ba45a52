package com.welletix.ausflug.utils.bindings

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.welletix.ausflug.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Views are weakly held keys, and the list is held by a WeakReference; the view keeps its list in
 * a tag, so the list lives as long as its view.
 */
val disposeRunnables = WeakHashMap<View, WeakReference<MutableList<Runnable>>>()

// Runs the pending disposals of this view and returns its list, or creates a new one.
fun View.disposeRunnables(): MutableList<Runnable> {
    val ref = disposeRunnables[this]?.get()
    return if (ref != null) {
        ref.forEach { it.run() }
        ref
    } else {
        ArrayList<Runnable>().also {
            setTag(R.id.dispose_runnables, it)
            disposeRunnables[this] = WeakReference(it)
        }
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
