/*
 * Pairs a category key with a name; equality compares both.
 */
package com.welletix.ausflug.presenter.model

data class TourCategoryData(
        val key: String,
        val name: String
)
