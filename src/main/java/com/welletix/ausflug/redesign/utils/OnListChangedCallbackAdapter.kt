package com.welletix.ausflug.redesign.utils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * Mirrors an ObservableArrayList so removal callbacks can still see items the observed list has
 * already dropped. Each lambda is optional.
 */
class OnListChangedCallbackAdapter<T>(
    initialData: List<T>,
    private val onChanged:((List<T>) -> Unit)? = null,
    private val onItemRangeRemoved: ((List<T>) -> Unit)? = null,
    private val onItemRangeInserted: ((List<T>) -> Unit)? = null,
    private val onItemRangeChanged: ((List<T>) -> Unit)? = null
) : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {

    // Copy of the observed list, used to hand removed items to the callback
    private var trackedItems: MutableList<T> = initialData.toMutableList()

    override fun onChanged(sender: ObservableArrayList<T>) {
        // The full new list goes to the callback before the copy is rebuilt from it.
        onChanged?.invoke(sender)
        trackedItems = sender.toMutableList()
    }

    override fun onItemRangeRemoved(
        sender: ObservableArrayList<T>,
        positionStart: Int,
        itemCount: Int
    ) {
        // This is a live view of trackedItems. The callback must not keep it, because clearing it
        // below empties the list it was given.
        val toBeRemoved = trackedItems.subList(positionStart, positionStart + itemCount)
        onItemRangeRemoved?.invoke(toBeRemoved)
        toBeRemoved.clear()
    }

    override fun onItemRangeInserted(
        sender: ObservableArrayList<T>,
        positionStart: Int,
        itemCount: Int
    ) {
        // This view is backed by the observed list, not by the copy. The copy takes the items at
        // the same position, so later removals by position hand over the right items.
        sender.subList(positionStart, positionStart + itemCount).let { toBeAdded ->
            trackedItems.addAll(positionStart, toBeAdded)
            onItemRangeInserted?.invoke(toBeAdded)
        }
    }

    override fun onItemRangeMoved(
        sender: ObservableArrayList<T>,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
    }

    override fun onItemRangeChanged(
        sender: ObservableArrayList<T>,
        positionStart: Int,
        itemCount: Int
    ) {
        // The old slice is swapped for the new items at the same index, so positions in the copy
        // stay aligned with the sender.
        trackedItems.subList(positionStart, positionStart + itemCount).let { toBeRemoved ->
            sender.subList(positionStart, positionStart + itemCount)
                .let { toBeAdded ->
                    toBeRemoved.clear()
                    trackedItems.addAll(positionStart, toBeAdded)
                    onItemRangeChanged?.invoke(toBeAdded)
                }
        }
    }
}
