package com.welletix.ausflug.ui.fragments.poi_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [PoiDetailInfoViewModel] on the use case of one POI.
 */
class PoiDetailInfoViewModelFactory(private val useCase: PoiDetailInfoUseCase) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = PoiDetailInfoViewModel(useCase) as T
}
