package com.welletix.ausflug.utils.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.utils.DateUtils;

import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Utility that manages travel notification alarms.
 */

public class TravelNotificationsUtil {

    /** Id of {@link android.app.PendingIntent} used for approach trip notifications. */
    private static final int APPROACH_NOTIFICATION_ALARM_REQUEST_CODE = 2488;
    /** Id of {@link android.app.PendingIntent} used for return trip notifications. */
    private static final int RETURN_NOTIFICATION_ALARM_REQUEST_CODE = 1366;
    // Intent action
    public static final String ACTION_TRAVEL_REMINDER = "com.welletix.ausflug.ACTION_TRAVEL_REMINDER";

    /**
     * Resets the travel notification alarms previously set for each planned tour, if any, and then
     * re-sets up alarms based on the data about the planned tours that exist in the app.
     */
    public static void updateTravelNotificationsAlarmManager(final Context context) {
        // Alarms are set for every planned tour. The receiver still decides from the next planned
        // tour which reminder to show.
        Timber.i("Updating travel notification alarms...");

        // Get the system service for alarms
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // getSystemService may return null. In that case nothing is cancelled or scheduled.
        if(alarmManager != null) {
            // Set new alarms
            Map<Date, TourOverviewItem> plannedTours = TourProvider.getInstance()
                    .getPlannedTours(new DateTime(System.currentTimeMillis())
                                        .withTimeAtStartOfDay()
                            .getMillis(), false);

            // The query starts at the beginning of today, so a tour later today is still included.
            if(plannedTours == null || plannedTours.values().size() <= 0) {
                Timber.i("No tours planned in the next 90 days.");
            } else {

                // schedule alarms for every planned tour
                for (TourOverviewItem tourOverviewItem : plannedTours.values()) {
                    // First cancel this tour's alarms currently scheduled (if any)
                    alarmManager.cancel(getAlarmPendingIntent(true, tourOverviewItem.getId()));
                    alarmManager.cancel(getAlarmPendingIntent(false, tourOverviewItem.getId()));
                    Timber.d("Cancelled old alarms.");

                    // Each overview item is reloaded in full to read its trip summaries.
                    ActiveTourItem nextTour = TourProvider.getInstance().getActiveTourFromDB(tourOverviewItem.getId());

                    if(nextTour != null) {
                        Timber.d(nextTour.getName());
                        Timber.d("Adding travel notifications for next tour: %s", nextTour);

                        // 1.) Set train trip alarm for approach trip (send notification 2 hrs before train departs)
                        long alarmTime;
                        if (nextTour.hasUserSelectedTrainTripForApproach()
                                && nextTour.mApproachTripSummary != null) {

                            // For example, a 10:15 departure gives an 08:15 alarm, which falls
                            // inside the receiver's 3-hour window.
                            alarmTime = nextTour.mApproachTripSummary.getStartDateTime() - (60 * 60 * 1000 * 2);
                        } else {
                            // Without a train trip for the approach, remind at 9 am on the tour day
                            alarmTime = new DateTime(nextTour.getPlannedStartDateTime())
                                    .withHourOfDay(9)
                                    .withMinuteOfHour(0).getMillis();
                        }

                        // Times already past are skipped. RTC_WAKEUP wakes the device. From API
                        // 19, set() is inexact and may fire later than alarmTime.
                        if(System.currentTimeMillis() < alarmTime) {
                            Timber.i(": Set alarm to remind user that approach trip starts for "
                                    + DateUtils.monthTimeFormatter.print(alarmTime) + ". Reminder: "  + alarmTime + ", now: " + System.currentTimeMillis()
                                    + ", diff: " + (alarmTime - System.currentTimeMillis())/(60 * 1000) + " min");

                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, getAlarmPendingIntent(true, nextTour.getId()));
                        }

                        // 2.) Set train trip alarm for return trip (send notification 30 min before train departs)
                        if (nextTour.hasUserSelectedTrainTripForReturn()
                                && nextTour.mReturnTripSummary != null) {
                            // 30 minutes before the return train. For example, a 17:40 departure
                            // gives a 17:10 alarm.
                            long returnAlarmTime = nextTour.mReturnTripSummary.getStartDateTime() - (60 * 1000 * 30);

                            if(System.currentTimeMillis() < returnAlarmTime) {
                                Timber.i(": Set alarm to remind user that return trip starts for "
                                        + DateUtils.monthTimeFormatter.print(returnAlarmTime) + ". Reminder: "  + returnAlarmTime + ", now: " + System.currentTimeMillis()
                                        + ", diff: " + (returnAlarmTime - System.currentTimeMillis())/(60 * 1000) + " min");

                                alarmManager.set(AlarmManager.RTC_WAKEUP, nextTour.mReturnTripSummary.getStartDateTime() - (60 * 1000 * 30), getAlarmPendingIntent(false, nextTour.getId()));
                            }
                        }
                    }
                }
            }
        } else {
            // Without an alarm manager no reminders exist until the next call.
            Timber.e("Cannot set travel notifications alarm, because alarm manager is null!");
        }
    }

    /**
     * Creates an Intent {@link android.app.PendingIntent} that is triggered when an alarm should be created for
     * tour notification alerts.
     * @return PendingIntent object that is delivered when {@link android.app.AlarmManager} is triggered.
     */
    private static PendingIntent getAlarmPendingIntent(boolean isApproach, long tourId) {
        // Add flag FLAG_IMMUTABLE to PendingIntent for devices running Android M or higher
        int alarmIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_IMMUTABLE : 0;
        // Both kind codes are below 10000, so each tour and kind keeps its own request code, and
        // the same one on every update, which replaces or cancels the alarm an earlier update set.
        return PendingIntent.getBroadcast (DBRegioApp.getContext(), (isApproach ? APPROACH_NOTIFICATION_ALARM_REQUEST_CODE : RETURN_NOTIFICATION_ALARM_REQUEST_CODE)
                + ((int) tourId * 10000), getAlarmIntent(), alarmIntentFlags);
    }

    /**
     * Creates an Intent that is fired at an alarm for tour notification alerts.
     *
     * @return Intent that is used for creating a {@link android.app.AlarmManager} alarm.
     */
    private static Intent getAlarmIntent() {
        // Matched by action among this app's receivers. onReceive compares against this same
        // constant.
        Intent alarmIntent = new Intent(ACTION_TRAVEL_REMINDER);
        // Since Android 8 a manifest receiver only gets broadcasts aimed at its app.
        alarmIntent.setPackage(DBRegioApp.getContext().getPackageName());
        // Lets the broadcast reach the app even while it is in the stopped state.
        alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return alarmIntent;
    }
}
