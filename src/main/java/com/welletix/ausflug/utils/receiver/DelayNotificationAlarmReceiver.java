/*
 * Runs on each delay-check alarm. It loads the next planned tour, and for each of its approach and
 * return trips that lies in the check window it starts a background task. That task refetches the
 * trip, stores it, and notifies when the first transport leg's delay has moved by more than the
 * threshold since the last push. A trip whose window has passed has its alarm cancelled. The
 * intent is not inspected, so either alarm firing checks both trips.
 */
package com.welletix.ausflug.utils.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.TrainNameProvider;
import com.welletix.ausflug.logic.VBBNonVBBRequestHandler;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.enums.LocationType;

import java.util.ArrayList;

import timber.log.Timber;

public class DelayNotificationAlarmReceiver extends BroadcastReceiver {

	/**
	 * Every delay notification uses this id, so a new one replaces the previous one.
	 */
	public static final int NOTIFICATION_ID = 9252;

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.i("Received alarm. Trying to update Delay Information...");
		ActiveTourItem activeTour = TourProvider.getInstance().getNextPlannedTour();
		if (activeTour != null) {
			Timber.d("Active tour: " + activeTour.getName() + ", Hinfahrt ab " + (activeTour.mApproachTripSummary != null ?
					DateUtils.monthTimeFormatter.print(activeTour.mApproachTripSummary.getStartDateTime()) : "-") + ", R\u00fcckfahrt ab " +
					(activeTour.mReturnTripSummary != null ? DateUtils.monthTimeFormatter.print(activeTour.mReturnTripSummary.getStartDateTime()) : "-"));
			// The window runs from 2 h before (7200000 ms) to 1 h after (3600000 ms) the planned
			// approach start. The approach alarm is cancelled once it has passed, not before it.
			if (activeTour.mApproachTripSummary != null &&
					System.currentTimeMillis() > activeTour.mApproachTripSummary.getStartDateTime() - 7200000L &&
					System.currentTimeMillis() < activeTour.mApproachTripSummary.getStartDateTime() + 3600000L) {
				// The task reads the detail's ctxRecon, so it only starts when a detail is stored.
				if (activeTour.mApproachTripDetail != null) {
					new UpdateTripDelaysTask(context, activeTour, true).execute();
				}
			} else if (activeTour.mApproachTripSummary == null || System.currentTimeMillis() >= activeTour.mApproachTripSummary.getStartDateTime() + 3600000L) {
				Timber.i("Removing delay alarm for approach, because approach trip has already started according to plan.");
				DelayNotificationsUtil.removeApproachDelayNotificationsAlarm(context);
			}
			if (activeTour.mReturnTripSummary != null) {
				// A start time of zero or below counts as unknown: the return alarm is neither run
				// nor cancelled.
				if (activeTour.mReturnTripSummary.getStartDateTime() > 0) {
					if (System.currentTimeMillis() > activeTour.mReturnTripSummary.getStartDateTime() - 7200000L &&
							System.currentTimeMillis() < activeTour.mReturnTripSummary.getStartDateTime() + 3600000L) {
						if (activeTour.mReturnTripDetail != null) {
							new UpdateTripDelaysTask(context, activeTour, false).execute();
						}
					} else if (System.currentTimeMillis() >= activeTour.mReturnTripSummary.getStartDateTime() + 3600000L) {
						Timber.i("Removing delay alarm for return trip, because return trip has already started according to plan.");
						DelayNotificationsUtil.removeReturnDelayNotificationsAlarm(context);
					}
				} else {
					Timber.e("Could not get start date and time of return trip.");
				}
			} else {
				Timber.e("No return trip stored.");
			}
		} else {
			Timber.e("Could not get the next tour!");
		}
	}

	/**
	 * Posts on the app-wide channel with the app name as title. The short text shows collapsed and
	 * the full text when expanded.
	 */
	private static void sendNotification(Context context, String smallMsg, String msg, PendingIntent appStartIntent) {
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, DBRegioApp.NOTIFICATION_CHANNEL)
				.setSmallIcon(R.drawable.ico_notification_audioguide)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(smallMsg)
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(msg))
				.setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_VIBRATE);

		notificationBuilder.setContentIntent(appStartIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		//Sending the notification
		if (notificationManager != null) {
			notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
		}
	}

	/**
	 * doInBackground fetches and filters off the main thread. onPostExecute then stores the
	 * fetched trip and posts the notifications on the main thread. mApiTrip carries the trip from
	 * the first step to the second.
	 */
	private class UpdateTripDelaysTask extends AsyncTask<Void, Void, ArrayList<String>> {

		private final boolean mIsApproach;
		private final Context mContext;
		private final ActiveTourItem mTour;
		/**
		 * Null until doInBackground runs, and still null when no destination type is stored or the
		 * fetch fails.
		 */
		private ApiTrip mApiTrip;

		public UpdateTripDelaysTask(Context context, ActiveTourItem tour, boolean isApproach) {
			mContext = context;
			mTour = tour;
			mIsApproach = isApproach;
		}

		@Override
		protected void onPostExecute(ArrayList<String> trainsWithDelays) {
			super.onPostExecute(trainsWithDelays);
			// Picks the same detail as doInBackground, so the update goes to the trip that was
			// fetched.
			final String ctxRcn = (mIsApproach ? mTour.mApproachTripDetail : mTour.mReturnTripDetail).getCtxRecon();
			if (mApiTrip != null) {
				TourProvider.getInstance().updateTrip(ctxRcn, mApiTrip, mTour.getPlannedStartDateTime());
			}
			for (String trainWithDelay : trainsWithDelays) {
				// Each entry is "name delay" with no space inside the delay. For "RE 1 12", the
				// name is "RE 1" and the delay is "12".
				String trainName = trainWithDelay.substring(0, trainWithDelay.lastIndexOf(" "));
				String delay = trainWithDelay.substring(trainWithDelay.lastIndexOf(" ") + 1);
				sendNotification(mContext, trainName + " ist " + delay + "min versp\u00e4tet", DBRegioApp.getStringFromRes(R.string.notification_delayed_trips, trainName, delay), getAppStartIntent(mContext));
			}
		}

		/**
		 * Request code 0 and an identical intent each time, so all delay notifications share one
		 * PendingIntent that opens the splash screen.
		 */
		public PendingIntent getAppStartIntent(Context context) {
			int flag;
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
				flag = PendingIntent.FLAG_UPDATE_CURRENT;
			} else {
				flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
			}

			return PendingIntent.getActivity(context, 0,
					new Intent(context, SplashActivity.class), flag);
		}

		private boolean checkForTransportation(Leg leg) {
			// Legs with a null type, or typed WALK, BIKE or KISS, are not counted as transport.
			return leg.type != null && !(leg.type.equals("WALK") || leg.type.equals("BIKE") || leg.type.equals("KISS"));
		}

		@Override
		protected ArrayList<String> doInBackground(final Void... params) {
			Timber.d("Updating trip info for " + (mIsApproach ? "approach..." : "return trip..."));
			final String ctxRcn = (mIsApproach ? mTour.mApproachTripDetail : mTour.mReturnTripDetail).getCtxRecon();
			final LocationType destinationType = (mIsApproach ? mTour.mApproachTripDetail : mTour.mReturnTripDetail).getLocationType();
			Timber.d("ctxRcn: " + ctxRcn);
			ArrayList<String> trainsWithLargeDelays = new ArrayList<>();
			// Without a destination type the request handler is not called and the list stays
			// empty.
			if (destinationType != null) {
				mApiTrip = VBBNonVBBRequestHandler.getInstance().getTrip(destinationType, ctxRcn);
				if (mApiTrip != null && mApiTrip.legList != null) {
					ArrayList<Leg> legs = mApiTrip.legList.leg;
					for (int i = 0; i < legs.size(); i++) {
						Leg leg = legs.get(i);
						if (!checkForTransportation(leg)) {
							continue;
						}
						// Integer division truncates: 270000 ms gives 4 minutes.
						long delayMins = legs.get(i).getOriginDelayInMillis() / 60 / 1000;
						long lastPushedMinutes = mIsApproach ? Session.getInstance().getLastDelayNotificationsPushedDelayValueApproach() : Session.getInstance().getLastDelayNotificationsPushedDelayValueReturn();
						Timber.d("new delay: " + delayMins);
						Timber.d("old delay: " + lastPushedMinutes);
						// Compares the change since the last pushed value, not the delay itself.
						// If the last push was 3 and the new delay is 9, the change of 6 exceeds
						// 4, so a notification is sent and 9 is stored. A later delay of 7 changes
						// by only 2 and posts nothing. A drop from 9 to 2 also triggers.
						long relevantDurationChange = Math.abs(lastPushedMinutes - delayMins);
						Timber.d("minute diff between last shown delay and updated delay: " + relevantDurationChange);
						if (relevantDurationChange > DelayNotificationsUtil.DELAY_NOTIFICATION_MIN_MINUTES_DELAYED) {
							// Spaces are collapsed so that the split on the last space in
							// onPostExecute finds the delay.
							trainsWithLargeDelays.add(TrainNameProvider.getInstance().prettify(leg.category, leg.getName()).trim().replaceAll(" +", " ") + " " + delayMins);
							if (mIsApproach) {
								Session.getInstance().setLastDelayNotificationsPushedDelayValueApproach(delayMins);
							} else {
								Session.getInstance().setLastDelayNotificationsPushedDelayValueReturn(delayMins);
							}
						}
						// Stops after the first transport leg whether or not it notified, so the
						// list holds at most one entry.
						break;
					}
				}
			}
			return trainsWithLargeDelays;
		}
	}
}
