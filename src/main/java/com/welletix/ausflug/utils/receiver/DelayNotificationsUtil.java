/*
 * Schedules, and cancels, one repeating half-hour alarm for each trip of the next planned tour.
 * Scheduling cancels both alarms before setting new ones, and then records the update time in
 * Session whatever the outcome. The IfNecessary entry point repeats this at most once per 24
 * hours. The approach and return alarms send the same receiver intent and differ only in request
 * code, so each can be cancelled on its own.
 */
package com.welletix.ausflug.utils.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Session;

import timber.log.Timber;

/**
 * Schedules and cancels the repeating alarms that check the next planned tour for delays.
 */

public class DelayNotificationsUtil {
	public static final boolean TOUR_NOTIFICATIONS_ACTIVE = true;

    /**
     * Lead time in hours for each trip's first alarm. It matches the two-hour start of the
     * receiver's check window.
     */
    static final int START_X_HOURS_BEFORE_APPROACH_TRIP_STARTS = 2;
    static final int START_X_HOURS_BEFORE_RETURN_TRIP_STARTS = 2;
    /**
     * The receiver notifies only when the delay changes by more than this, so by at least 5
     * minutes.
     */
    public static final int DELAY_NOTIFICATION_MIN_MINUTES_DELAYED = 4;
	/**
	 * Distinct request codes keep the two alarms apart as separate PendingIntents.
	 */
	private static final int APPROACH_DELAY_NOTIFICATION_ALARM_REQUEST_CODE = 4675;
	private static final int RETURN_DELAY_NOTIFICATION_ALARM_REQUEST_CODE = 8413;

	/**
	 * This method updates the delay notification Alarm List if its the protocol getLastDelayNotificationsAlarmManagerUpdate is longer than 24h ago
	 *
	 * @param context
	 */
	public static void updateDelayNotificationsAlarmManagerIfNecessary(Context context) {
		// 86400000 ms is 24 hours since the last recorded update.
		if (System.currentTimeMillis() - Session.getInstance().getLastDelayNotificationsAlarmManagerUpdate() > 86400000L) {
			updateDelayNotificationsAlarmManager(context);
		}
	}

	public static void updateDelayNotificationsAlarmManager(Context context) {
		Timber.i("Updating delay notification alarms...");

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			// Clears alarms left from an earlier tour or schedule before any new ones are set.
			alarmManager.cancel(getAlarmPendingIntent(context, true));
			alarmManager.cancel(getAlarmPendingIntent(context, false));

			ActiveTourItem nextTour = TourProvider.getInstance().getNextPlannedTourInklYesterday(false);

			if (nextTour != null) {
				Timber.d("Delay Notifications for next tour: %s", nextTour);

				if (nextTour.isDelayNotificationOn()) {
					if(nextTour.mApproachTripSummary!=null) {
						// The alarm is still set for a trip that started less than an hour ago. A
						// start at 10:00 qualifies until 11:00, and the receiver cancels the alarm
						// after that.
						if(nextTour.mApproachTripSummary.getStartDateTime() > System.currentTimeMillis()-3600000L) {
							// enable notifications for approach trip, only if the user selected a train trip for approach
								if (nextTour.hasUserSelectedTrainTripForApproach()) {
									// The lead time counts back from the tour's planned start, not
									// from the approach summary's start.
									long firstStartTime = nextTour.getPlannedStartDateTime() - START_X_HOURS_BEFORE_APPROACH_TRIP_STARTS * 3600000L;
									if (System.currentTimeMillis() < firstStartTime) {
										alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstStartTime, AlarmManager.INTERVAL_HALF_HOUR, getAlarmPendingIntent(context, true));
										Timber.i("Set approach delay notification alarm to start at " + DateUtils.monthTimeFormatter.print(firstStartTime) + " and repeat every 30 min from there.");
									} else {
										// The lead time has already passed, so the first check
										// fires one second from now, counted on the
										// elapsed-realtime clock.
										alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
												SystemClock.elapsedRealtime() + 1000,
												AlarmManager.INTERVAL_HALF_HOUR, getAlarmPendingIntent(context, true));
										Timber.i("Set approach delay notification alarm to repeat every 30 min starting in 1 sec.");
									}
								} else {
									Timber.i("Not starting delay notifications alarm for approach, because user did not select train trip");
								}
						}
						else
						{
							Timber.i("Not starting delay notifications alarm for approach, because approach started already in the past.");
						}

					} else {
						Timber.e("No approach trip stored!");
					}

					if (nextTour.mReturnTripSummary != null) {
						// A start of zero or below counts as unknown, and no return alarm is set.
						if (nextTour.mReturnTripSummary.getStartDateTime() > 0) {
							if(nextTour.mReturnTripSummary.getStartDateTime() > System.currentTimeMillis()-3600000L) {
								// enable notifications for return trip, only if the user selected a train trip for return
								if (nextTour.hasUserSelectedTrainTripForReturn()) {
									// A return start of 17:00 gives a first alarm at 15:00,
									// followed by one every 30 minutes.
									long firstStart = nextTour.mReturnTripSummary.getStartDateTime() - START_X_HOURS_BEFORE_RETURN_TRIP_STARTS * 3600000L;
									if (System.currentTimeMillis() < firstStart) {
										alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstStart, AlarmManager.INTERVAL_HALF_HOUR, getAlarmPendingIntent(context, false));
										Timber.i("Set return delay notification alarm to start at " + DateUtils.monthTimeFormatter.print(firstStart) + " and repeat every 30 min from there.");
									} else {
										alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
												SystemClock.elapsedRealtime() + 1000,
												AlarmManager.INTERVAL_HALF_HOUR, getAlarmPendingIntent(context, false));
										Timber.i("Set return delay notification alarm to repeat every 30 min from now.");
									}
								} else {
									Timber.i("Not starting delay notifications alarm for return, because user did not select train trip");
								}
							}
							else
							{
								Timber.i("Not starting delay notifications alarm for return, because return started already in the past.");
							}
						} else {
							Timber.e("Could not get start date and time of return trip.");
						}
					} else {
						Timber.e("No return trip stored.");
					}
				} else {
					Timber.i("Not starting delay notifications alarms, because delay notifications are turned off.");
				}
			} else {
				Timber.i("No tour planned in the next 90 days.");
			}
		} else {
			Timber.e("Cannot set delay notifications alarm, because alarm manager is null!");
		}

		// Runs even when nothing was scheduled or there is no alarm manager, so the IfNecessary
		// path waits another 24 hours either way.
		Session.getInstance().setLastDelayNotificationsAlarmManagerUpdate();
	}

	public static void removeApproachDelayNotificationsAlarm(Context context) {
		Timber.d("Removing all Delay notification alarms.");

		AlarmManager amgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (amgr != null) {
			// Cancels only the approach alarm; the return alarm keeps running.
			amgr.cancel(getAlarmPendingIntent(context, true));
		}
	}

	public static void removeReturnDelayNotificationsAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.cancel(getAlarmPendingIntent(context, false));
		}
	}

	/**
	 * The request code selects which alarm this is. FLAG_IMMUTABLE is added only from API 23,
	 * where it exists.
	 */
	private static PendingIntent getAlarmPendingIntent(Context context, boolean isApproach) {
		int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
		return PendingIntent.getBroadcast(context, isApproach ? APPROACH_DELAY_NOTIFICATION_ALARM_REQUEST_CODE : RETURN_DELAY_NOTIFICATION_ALARM_REQUEST_CODE,
				getAlarmIntent(context), flag);
	}

	private static Intent getAlarmIntent(Context context) {
		return new Intent(context, DelayNotificationAlarmReceiver.class);
	}

}
