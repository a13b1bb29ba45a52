/*
 * Suspend helpers that change a tour item's favorite or planned state through the shared
 * TourProvider and then update the item's own flags. They switch to the main thread only for the
 * toast and the download cancellation. Tour overviews are also mapped to tour-typed search
 * results.
 */
package com.welletix.ausflug.redesign.utils.extensions

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.redesign.main.ui.search.SearchResultItem
import com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes
import com.welletix.ausflug.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun TourItem.toggleFavorite() {
    withContext(Dispatchers.Default) {
        Timber.d("Clicked favorite icon for %s", mTour.name)
        // The new value comes from the item's current flag, so each call flips it.
        val newFavoriteValue = !mIsFavorite.get()

        TourProvider.getInstance().setTourFavorite(newFavoriteValue, mTour.id)
        // The local flag is set only after the provider call returns, so an exception there leaves
        // it unchanged.
        mIsFavorite.set(newFavoriteValue)

        withContext(Dispatchers.Main) {
            // Only adding a favorite shows a toast; removing one is silent.
            if (newFavoriteValue) {
                ToastUtils.showCustomToast(
                    DBRegioApp.getStringFromRes(
                        R.string.toast_add_favorites,
                        mTour.name
                    )
                )
            }
        }
    }
}

suspend fun TourItem.cancelIfPlanned() {
    withContext(Dispatchers.Default) {
        TourProvider.getInstance().clearTourPlan(tourId)

        // The download is cancelled on the main thread, after the plan has been cleared.
        withContext(Dispatchers.Main) {
            TourDownloadStateMachine.cancelDownload(tourId)
        }
        // Runs back on the default dispatcher, once both clearing and cancellation are done.
        mIsCancellable.set(false)
    }
}

/**
 * Copies the overview's id and name into a result tagged as a tour.
 */
fun TourOverviewItem.toSearchResult() = SearchResultItem(id, name, SearchResultItemTypes.TOUR)
