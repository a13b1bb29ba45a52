/*
 * Handles the travel-reminder alarm broadcast by taking the next planned tour and posting at most
 * one notification, for its approach trip or its return trip, depending on the current time. The
 * approach check runs first and returns as soon as it posts. The return check then uses the
 * approach departure time the first step computed as the start of its window. Every notification
 * uses one fixed id, so a new one replaces the one still shown, and tapping it opens the splash
 * screen.
 */
package com.welletix.ausflug.utils.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.utils.DateUtils;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Receiver for alarms that remind the user of his travel plans.
 */

public class TravelNotificationAlarmReceiver extends BroadcastReceiver {

    /**
     * Passed to notify for every reminder, so a later reminder replaces the earlier one instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID =  2415;


    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Received alarm.");

        // Only the action that TravelNotificationsUtil puts on its alarm intents is handled; any
        // other broadcast is just logged above.
        if(intent.getAction().equals(TravelNotificationsUtil.ACTION_TRAVEL_REMINDER)) {
            Timber.i("Reminding user of his travel plans.");

            // The tour may have started yesterday, and the return-trip check below allows for
            // that.
            ActiveTourItem todaysTour = TourProvider.getInstance().getNextPlannedTourInklYesterday(false);
            if(todaysTour != null) {
                // Stays 0 unless the tour starts today. Then the return window below has no useful
                // lower bound, and only the return departure limits it.
                long departureTimeApproachTrip = 0;
                // Approach reminders are only considered when the tour's planned start falls on
                // the current day.
                if (DateUtils.sameDay(todaysTour.getPlannedStartDateTime(), System.currentTimeMillis())) {
                    Timber.d("Todays tour: %s", todaysTour.getName());

                    // 1.) Send approach train trip reminder
                    if (todaysTour.hasUserSelectedTrainTripForApproach()
                            && todaysTour.mApproachTripSummary != null
                            && todaysTour.mApproachTripDetail != null) {
                        departureTimeApproachTrip = todaysTour.mApproachTripSummary.getStartDateTime();

                        // Stays empty unless the first leg has a non-empty origin name, so the
                        // text then ends right after the departure time.
                        String originPlaceName = "";
                        if (todaysTour.mApproachTripDetail.mLegItems != null
                                && todaysTour.mApproachTripDetail.mLegItems.size() > 0
                                && todaysTour.mApproachTripDetail.mLegItems.get(0).mOriginName != null
                                && !TextUtils.isEmpty(todaysTour.mApproachTripDetail.mLegItems.get(0).mOriginName.get())) {

                            originPlaceName = " ab " + todaysTour.mApproachTripDetail.mLegItems.get(0).mOriginName.get();
                        }

                        // Send notification 3 hrs before departure time
                        if (System.currentTimeMillis() < departureTimeApproachTrip
                                && System.currentTimeMillis() > (departureTimeApproachTrip - 60 * 60 * 1000 * 3)) {
                            // The window is the 3 hours before departure: 60*60*1000*3 =
                            // 10,800,000 ms. For a 10:00 departure, an alarm handled between 07:00
                            // and 10:00 posts; outside that, control falls through to the return
                            // check.
                            sendNotification(context, DBRegioApp.getStringFromRes(R.string.notification_travel_approach_trip_with_train_info)
                                    + " " + DateUtils.timeFormatterNoSeconds.print(departureTimeApproachTrip) + originPlaceName + ".");
                            // Returning here keeps the return-trip reminder from being posted in
                            // the same call.
                            return;
                        }

                    } else {
                        // 2.) Send approach trip reminder w/out train information
                        departureTimeApproachTrip = new DateTime(System.currentTimeMillis())
                                .withHourOfDay(9)
                                .withMinuteOfHour(0).getMillis();

                        // TODO remove hard coded times!
                        if (System.currentTimeMillis() < departureTimeApproachTrip + 1000 * 60 * 60
                                && System.currentTimeMillis() > (departureTimeApproachTrip - (3 * 60 * 60 * 1000))) {
                            // The reference is 09:00 today, with seconds and milliseconds taken
                            // from now. The window runs from 3 hours before it to 1 hour after, so
                            // about 06:00 to 10:00.
                            sendNotification(context, DBRegioApp.getStringFromRes(R.string.notification_travel_approach_trip_no_train_info));
                            // Returning here keeps the return check from also posting in this
                            // call.
                            return;
                        }
                    }
                }

                // 3.) Return trip reminder
                if ((DateUtils.sameDay(todaysTour.getPlannedStartDateTime(), System.currentTimeMillis())
                        || DateUtils.sameDay(todaysTour.getPlannedStartDateTime() + (24 * 60 * 60 * 1000), System.currentTimeMillis()))
                        && todaysTour.hasUserSelectedTrainTripForReturn()
                        && todaysTour.mReturnTripSummary != null
                        && todaysTour.mReturnTripDetail != null) {

                    // Built the same way as the approach origin: " ab " plus the first leg's
                    // origin name, or empty.
                    String originPlaceName = "";
                    if (todaysTour.mReturnTripDetail.mLegItems != null
                            && todaysTour.mReturnTripDetail.mLegItems.size() > 0
                            && todaysTour.mReturnTripDetail.mLegItems.get(0).mOriginName != null
                            && !TextUtils.isEmpty(todaysTour.mReturnTripDetail.mLegItems.get(0).mOriginName.get()))
                    {
                        originPlaceName = " ab " + todaysTour.mReturnTripDetail.mLegItems.get(0).mOriginName.get();
                    }

                    // Posts between the approach departure time and the return departure. Example:
                    // approach 08:30 and return 17:00 means an alarm at 16:30 posts, while one at
                    // 17:05 does not.
                    if (System.currentTimeMillis() > departureTimeApproachTrip
                            && System.currentTimeMillis() < todaysTour.mReturnTripSummary.getStartDateTime()) {
                        sendNotification(context, DBRegioApp.getStringFromRes(R.string.notification_travel_return_trip)
                                + " " + DateUtils.timeFormatterNoSeconds.print(todaysTour.mReturnTripSummary.getStartDateTime()) + originPlaceName + ".");
                    }
                }

            } else {
                // Also reached when a tour exists but no window matched, since those cases never
                // get here.
                Timber.e("No tour planned for today!");
            }
        }
    }

    /**
     * Builds an auto-cancelling notification on the app's channel, with big-text style so long
     * texts are not cut off and with the default vibration.
     */
    private void sendNotification(Context context, String text) {
        // Define the notification content
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, DBRegioApp.NOTIFICATION_CHANNEL)
                        .setSmallIcon(R.drawable.ico_notification_audioguide)
                        .setContentTitle(DBRegioApp.getStringFromRes(R.string.app_name))
                        .setContentText(text)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setAutoCancel(true)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        // set intent so when user taps on notification it opens up the SplashActivity
        builder.setContentIntent(getIntent(context));

        // The notification is shown or replaced under NOTIFICATION_ID.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Request code 0 and an intent without extras give the same PendingIntent on every call;
     * FLAG_UPDATE_CURRENT refreshes it, and FLAG_IMMUTABLE is added from API 23 on.
     */
    public PendingIntent getIntent(Context context) {
        Intent startIntent = new Intent(context, SplashActivity.class);

        return PendingIntent.getActivity(context, 0, startIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
