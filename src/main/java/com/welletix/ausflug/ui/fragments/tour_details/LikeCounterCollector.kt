/*
 * Collects an Int flow and posts each value, as text, to the view model's liked-counter live data.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import kotlinx.coroutines.flow.FlowCollector

internal class LikeCounterCollector(private val viewModel: TourDetailInfoViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.mLikedCounter.postValue(value.toString())
    }
}
