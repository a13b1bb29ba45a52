/*
 * Builds a TourDetailViewModel from the tour id, name, subtitle and UI callback it was given.
 * create ignores the requested class and always returns that view model, cast unchecked to T.
 */
package com.welletix.ausflug.ui.activities.tour_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TourDetailViewModelFactory(
    private var mTourId: Long = 0,
    private var mTourName: String = "",
    private var mTourSubtitle: String = "",
    private val mUI: TourDetailViewModel.TourDetailsUI

) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TourDetailViewModel(
            mTourId,
            mTourName,
            mTourSubtitle,
            mUI
        ) as T
    }
}
