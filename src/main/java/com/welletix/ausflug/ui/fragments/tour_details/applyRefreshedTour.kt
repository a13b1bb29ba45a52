/*
 * Forwards a refreshed tour detail item unchanged to setTour.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.presenter.model.TourDetailItem

internal fun TourDetailInfoViewModel.applyRefreshedTour(tour: TourDetailItem) {
    setTour(tour)
}
