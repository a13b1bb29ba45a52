/*
 * Models the search UI's states; only Opened.Active and Hidden carry a query, and
 * currentSearchQuery returns only the active one.
 */
package com.welletix.ausflug.redesign.main.controllers

sealed class SearchViewState {
    sealed class Opened : SearchViewState() {
        object Empty : Opened()
        class Active(val query: String) : Opened()
    }

    class Hidden(val query: String = "") : SearchViewState()

    object Closed : SearchViewState()

    val currentSearchQuery: String
        get() = (this as? Opened.Active)?.query.orEmpty()
}
