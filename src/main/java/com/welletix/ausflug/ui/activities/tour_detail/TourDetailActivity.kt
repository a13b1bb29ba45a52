package com.welletix.ausflug.ui.activities.tour_detail

/**
 * Intent extra keys; senders and receivers must use the same strings.
 */
const val KEY_TOUR_ID = "key.tour.id"
const val KEY_TOUR_NAME = "key.tour.name"
const val KEY_TOUR_TYPE = "key.tour.category"
const val KEY_TOUR_SUBTITLE = "key.tour.subtitle"
const val KEY_MESSAGE_TOUR_SAVED = "key.message.tour.saved"
