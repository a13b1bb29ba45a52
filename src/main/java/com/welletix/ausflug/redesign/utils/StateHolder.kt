/*
 * Exposes whether state was restored and the restored value, if any.
 */
package com.welletix.ausflug.redesign.utils

interface StateHolder<T> {

    val wasRestored: Boolean

    val restoredState : T?
}
