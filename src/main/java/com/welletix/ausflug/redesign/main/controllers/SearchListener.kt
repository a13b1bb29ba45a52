/*
 * Single callback that receives each updated search view state.
 */
package com.welletix.ausflug.redesign.main.controllers

interface SearchListener {
    fun onSearchStateUpdated(searchViewState: SearchViewState)
}
