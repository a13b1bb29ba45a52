/*
 * Opens the system calendar's insert-event screen, prefilled from an event and one of its dates,
 * through a single ACTION_INSERT intent. The event is not saved here; the calendar app shows the
 * entry for the user to confirm.
 */
package com.welletix.ausflug.logic

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.welletix.ausflug.presenter.model.EventItem
import com.welletix.ausflug.presenter.model.EventItemDate
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS

object CalendarHelper {
    @JvmStatic
    fun addEventToCalendar(context: Context, eventItem: EventItem, eventDate: EventItemDate) {
        // The end time is the date's own end only when it is after the start; otherwise it is
        // start plus two hours, e.g. a start of 10:00 with an end of 10:00 gives 12:00.
        context.startActivity(
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventItem.mVenueLabel.get())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventDate.from)
                .putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    if (eventDate.to > eventDate.from) eventDate.to else eventDate.from + HOURS.toMillis(
                            2
                    )
                ).let {
                    // Spans of one whole day or more are marked all-day, e.g. 86,400,000 ms gives
                    // 1 day; equal or reversed times give 0 days and stay timed.
                    if (MILLISECONDS.toDays(eventDate.to - eventDate.from) >= 1)
                        it.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                    else it
                }
                .putExtra(CalendarContract.Events.TITLE, eventItem.mName.get())
        )
    }


}
