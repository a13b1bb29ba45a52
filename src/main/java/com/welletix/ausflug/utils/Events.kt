/*
 * Defines the messages carried by EventBus. Cases declared as objects carry no data and cases
 * declared as classes carry a payload, so receivers can match on them with an exhaustive when.
 */
package com.welletix.ausflug.utils

import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.model.TourDetailItem

sealed class Events {
    class TourDetails(val tourDetails: TourDetailItem) : Events()
    class MapLegendModality(val modality: Modality) : Events()
    object MapLegendOnCloseModality : Events()
    object TourPlansChanged : Events()
    class SearchQueryChanged(val newQuery: String) : Events()
    class FeedbackSubmitted(val feedbackMessage: String) : Events()
}
