package com.welletix.ausflug.redesign.utils

import android.os.Parcelable
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

/**
 * Attaches a hidden view to the fragment's layout that saves and restores the state
 * provided by [viewStateProducer] and hands restored state to [viewStateConsumer].
 */
fun <T : Parcelable> Fragment.addViewStateDelegate(
        viewStateProducer: () -> T?,
        viewStateConsumer: (T?) -> Unit
): StateHolder<T> {
    // Call only once the view exists: requireContext and viewLifecycleOwner throw otherwise, and
    // view must be a ViewGroup.
    val context = requireContext()
    val lifecycle = viewLifecycleOwner.lifecycle
    val holderView = StateHolderView(
            context,
            viewStateProducer,
            viewStateConsumer,
            lifecycle
    )

    (view as ViewGroup).findSuitableContainer().addView(holderView)

    // Getters read the holder view on each access, so they reflect state restored after this call.
    return object : StateHolder<T> {
        override val wasRestored get() = holderView.restored
        override val restoredState get() = holderView.viewState
    }
}

/**
 * A NestedScrollView takes only one child, so the holder goes into that child, which must be a
 * ViewGroup.
 */
private fun ViewGroup.findSuitableContainer(): ViewGroup =
        if (this is NestedScrollView) getChildAt(0) as ViewGroup else this
