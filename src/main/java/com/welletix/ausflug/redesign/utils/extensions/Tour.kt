/*
 * Tells whether a tour's planned start lies within today's local calendar day.
 */
package com.welletix.ausflug.redesign.utils.extensions

import com.welletix.ausflug.presenter.model.TourDetailItem
import org.joda.time.DateTime

fun TourDetailItem.isPlannedForToday(): Boolean {
    val nowDateTime = DateTime().withTimeAtStartOfDay()
    val tomorrow = nowDateTime.plusDays(1)

    // Half-open range: a start exactly at next midnight counts as tomorrow.
    return (nowDateTime.millis <= plannedStartDateTime && tomorrow.millis > plannedStartDateTime)
}
