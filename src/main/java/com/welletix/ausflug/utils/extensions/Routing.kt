package com.welletix.ausflug.utils.extensions

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.utils.enums.TourType

/**
 * Bicycle tours are routed for cycling, all others on foot.
 */
val TourDetailItem.routingProfile: String
    get() = if (TourType.getTourType(tourTypeKey) == TourType.BICYCLE) {
        DirectionsCriteria.PROFILE_CYCLING
    } else {
        DirectionsCriteria.PROFILE_WALKING
    }
