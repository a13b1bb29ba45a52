package com.welletix.ausflug.ui.activities.poi_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [PoiDetailViewModel] for the POI id and name read from the launching intent.
 */
class PoiDetailViewModelFactory(
    private val mPoiId: Long,
    private val mPoiName: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = PoiDetailViewModel(
        mPoiId,
        mPoiName
    ) as T
}
