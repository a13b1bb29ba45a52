package com.welletix.ausflug.utils.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Session;

import java.util.ArrayList;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Schedules the reminder alarm that EventNotificationAlarmReceiver handles.
 */
public class EventNotificationsUtil {

    public final static String ACTION_EVENT_REMINDER = "com.welletix.ausflug.ACTION_EVENT_REMINDER";
    private static final int EVENT_NOTIFICATION_ALARM_REQUEST_CODE = 2489;

    /**
     * 86400000 ms is 24 h. Example: an update at 08:00 blocks refreshes until after 08:00 the next
     * day. A stored value of 0 always triggers an update.
     */
    public static void updateEventNotificationsAlarmManagerIfNecessary(Context context) {
        long lastUpdate = Session.getInstance().getLastEventNotificationsAlarmManagerUpdate();
        long now = System.currentTimeMillis();

        // at most once a day
        if (now - lastUpdate > 86400000L) {
            updateEventNotificationsAlarmManager(context);
        }
    }

    /**
     * Updates currently set Alarm in AlarmManager
     * @param context Context to get AlarmManager.
     */
    public static void updateEventNotificationsAlarmManager(Context context) {
        Timber.i("Updating event notification alarms...");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            //always cancel existing alarms
            alarmManager.cancel(getAlarmPendingIntent());
            Timber.d("Cancelled old event alarms.");

            ArrayList<EventItem> events = EventProvider.getInstance().getFavoriteEvents();

            // One alarm serves all favourites: it is set for the earliest reminder, and the
            // receiver sets the next one when it fires.
            long nextReminder = 0;
            for (EventItem event : events) {
                if (event.mEventDates != null && event.mEventDates.size() > 0) {

                    for (Long[] date : event.mEventDates) {
                        // Only pairs with a positive start are used. The second value is ignored.
                        if (date.length == 2 && date[0] > 0) {
                            // The reminder is at 09:00 German time the day before the start.
                            // Example: a start on the 15th at 14:00 gives the 14th at 09:00.
                            DateTime eventStartMorningBefore = new DateTime(date[0])
                                    .withZone(DateUtils.germanCorrectTimeZone)
                                    .withTimeAtStartOfDay()
                                    .minusDays(1)
                                    .withHourOfDay(9)
                                    .withMinuteOfHour(0);

                            // Dates whose reminder time has already passed are skipped in favor of
                            // later dates.
                            if (System.currentTimeMillis() < eventStartMorningBefore.getMillis()) {
                                // trigger one second after 9:00
                                long reminder = eventStartMorningBefore.getMillis() + 1000;
                                if (nextReminder == 0 || reminder < nextReminder) {
                                    nextReminder = reminder;
                                }
                                Timber.d("set event alarm for " + event.mName.get() + eventStartMorningBefore);

                                // only set alarm for first date, that has not happened yet
                                break;
                            }
                        }
                    }
                }
            }
            if (nextReminder > 0) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextReminder, getAlarmPendingIntent());
            }
        } else {
            Timber.e("Cannot set event notifications alarm, because alarm manager is null!");
        }

        // The timestamp is stored even when the alarm manager is null, so the daily throttle
        // applies then too.
        Session.getInstance().setLastEventNotificationsAlarmManagerUpdate();
    }
    /**
     *  Export, because Alarm Receiver must also have direct access to needed info.
     */
    static PendingIntent getAlarmPendingIntent() {
        return PendingIntent.getBroadcast(DBRegioApp.getContext(), EVENT_NOTIFICATION_ALARM_REQUEST_CODE, getAlarmIntent(), PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent getAlarmIntent() {
        Intent i = new Intent(EventNotificationsUtil.ACTION_EVENT_REMINDER);
        // Since Android 8 a manifest receiver only gets broadcasts aimed at its app.
        i.setPackage(DBRegioApp.getContext().getPackageName());
        // Lets the broadcast reach the app even while it is in the stopped state.
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return i;
    }


}
