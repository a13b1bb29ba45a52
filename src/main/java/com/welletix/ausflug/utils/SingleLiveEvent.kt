package com.welletix.ausflug.utils

import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each set value to an observer at most once, so it is not redelivered after a
 * configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    @MainThread override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only forward a value once after it has been set
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread override fun setValue(@Nullable value: T?) {
        // Set before super.setValue so the wrapped observer sees the pending flag during dispatch.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread fun call() {
        value = null
    }
}
