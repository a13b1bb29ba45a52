/*
 * Carries a Parcelable value through the view hierarchy's save and restore cycle. On save it asks
 * viewStateProducer for the current value and wraps it in SavedState. On restore it unwraps the
 * value, stores it in viewState and hands it to viewStateConsumer. An ON_CREATE observer calls the
 * consumer with viewState only if no restore has set restored first. The fixed id is what lets the
 * framework match saved state back to this view.
 */
package com.welletix.ausflug.redesign.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welletix.ausflug.R

class StateHolderView<T : Parcelable>(
    context: Context,
    private val viewStateProducer: () -> T?,
    private val viewStateConsumer: (state: T?) -> Unit,
    viewLifecycle: Lifecycle
) : View(context) {

    /**
     * Set by a restore or by the first ON_CREATE; once it is true, the observer does nothing.
     */
    var restored: Boolean = false

    var viewState: T? = null

    init {
        id = R.id.state_holder_view
        viewLifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                if (restored) {
                    return
                }
                restored = true
                // Without a prior restore, viewState is still null here unless it was set from
                // outside, so the consumer gets null.
                viewStateConsumer.invoke(viewState)
            }
        })
    }

    /**
     * The producer runs at save time, so whatever it returns then, null included, is what gets
     * saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), viewStateProducer.invoke())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The view's own super state is not restored
        super.onRestoreInstanceState(null)
        restored = true
        // For any other state type it stops here without calling the consumer, even though
        // restored is already true.
        val savedState = state as? SavedState ?: return
        (savedState.viewState as? T).let {
            viewState = it
            viewStateConsumer.invoke(it)
        }
    }

    private class SavedState : BaseSavedState {

        constructor(superState: Parcelable?, viewState: Parcelable?) : super(superState) {
            this.viewState = viewState
        }

        private constructor(input: Parcel) : super(input) {
            viewState = input.readParcelable(javaClass.classLoader)
        }

        val viewState: Parcelable?

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Must come after the super state so that it matches the read order in the Parcel
            // constructor.
            out.writeParcelable(viewState, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = Array(size) { null }
            }
        }
    }
}
