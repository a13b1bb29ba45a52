/*
 * Handles the reminder broadcast that EventNotificationsUtil schedules. It scans the favourite
 * events from EventProvider for a date that falls on the day after today and after the day the
 * event was made a favourite. For the first match it posts one notification, then asks
 * EventNotificationsUtil to schedule the alarm again. That way a single alarm steps through the
 * favourites one reminder at a time. Broadcasts with any other action, or with no action, are
 * ignored.
 */
package com.welletix.ausflug.utils.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;

import java.util.ArrayList;

import org.joda.time.DateTime;

import timber.log.Timber;

public class EventNotificationAlarmReceiver extends BroadcastReceiver {

    /**
     * Fixed id, so a new reminder replaces an earlier one that is still shown instead of stacking
     * beside it.
     */
    public static final int NOTIFICATION_ID = 2415;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Received alarm.");

        // The null checks let broadcasts without an action fall through. Only the action set on
        // EventNotificationsUtil's alarm intent goes on.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(EventNotificationsUtil.ACTION_EVENT_REMINDER)) {
            Timber.i("Reminding user of upcoming event tomorrow");

            ArrayList<EventItem> events = EventProvider.getInstance().getFavoriteEvents();

            // Midnight today in the device's default zone, the reference for the 'tomorrow' test
            // below.
            DateTime today = new DateTime().withTimeAtStartOfDay();

            for (EventItem ev : events) {
                for (Long[] eventDate : ev.mEventDates) {
                    // This check does not depend on the date, so an event without a positive
                    // favourite timestamp skips all of its dates.
                    if (ev.mAddedToFavorites.get() > 0) {
                        DateTime dayAddedToFavorites = new DateTime(ev.mAddedToFavorites.get()).withTimeAtStartOfDay();

                        Timber.d("dayAddedToFavorites  %s", dayAddedToFavorites);

                        // A date must be a two-entry pair with neither entry negative; other
                        // shapes are skipped.
                        if (eventDate.length == 2 && eventDate[0] >= 0 && eventDate[1] >= 0) {
                            //find event that should be tomorrow
                            DateTime date = new DateTime(eventDate[0]).withTimeAtStartOfDay();

                            // Example: for an event at 14:00 on day D, date is midnight of D. D
                            // minus one day equals today only when the alarm fires on day D-1. An
                            // event made a favourite on D itself never matches, because isAfter is
                            // strict.
                            Timber.d("received event alarm " + date + " vs " + dayAddedToFavorites);
                            // you cannot assume that this is 'tomorrow':
                            // 1) if date is same as day or before
                            // 2) if today != (site) day of (chosen event-date) - 1
                            if (date.isAfter(dayAddedToFavorites) &&
                                    (date.minusDays(1).getMillis() == today.getMillis())) {
                                Timber.d("send notification " + String.format(DBRegioApp.getStringFromRes(R.string.notification_event_upcoming), ev.mName.get()));
                                // The event id travels with the notification so that tapping it
                                // can open that event.
                                sendNotification(context, String.format(DBRegioApp.getStringFromRes(R.string.notification_event_upcoming), ev.mName.get()), ev.getId());

                                // the one reminder alarm moves on to the next favourite event
                                EventNotificationsUtil.updateEventNotificationsAlarmManager(context);
                                // only send one notification per alarm
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the reminder on the app's notification channel and posts it under NOTIFICATION_ID;
     * auto-cancel removes it once it is tapped.
     */
    private void sendNotification(Context context, String description, Long id) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DBRegioApp.NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ico_notification_audioguide)
                .setContentTitle(DBRegioApp.getStringFromRes(R.string.app_name))
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE);

        // clicking notification opens event
        builder.setContentIntent(GeofenceUtil.getAppStartOpenEventIntent(context, id));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

}
