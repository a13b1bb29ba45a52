/*
 * Walks map.a from the current index, skipping null slots, and exposes each non-null entry in turn
 * until the array ends.
 */
package app.arraymap

import V3.a_2

class ArrayMapIterator<T : Any>(val map: ArrayMapImpl<T>) : a_2<T>() {
    var index: Int = -1
    override fun b() {
        // index starts at -1, so the first call checks slot 0.
        ++index
        while ((index < map.a.size) && (map.a[index] == null)) index++
        if (index >= map.a.size) {
            // no further element
            a = 2
        } else {
            b = map.a[index] as T
            // next element is ready
            a = 1
        }
    }
}
