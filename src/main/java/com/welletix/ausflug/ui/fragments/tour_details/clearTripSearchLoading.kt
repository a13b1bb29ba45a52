package com.welletix.ausflug.ui.fragments.tour_details

/** Clears the loading spinner on both compact trip-search controls. */
internal fun TourDetailInfoViewModel.clearTripSearchLoading() {
    // Both controls are reset whichever direction was searched.
    mApproachTripSearchControl.isLoading.set(false)
    mReturnTripSearchControl.isLoading.set(false)
}
