/*
 * Shows a message's data payload as a notification that opens the tour list, carrying the
 * payload's link as an extra. Each message reuses one notification id and one pending-intent
 * request code, so a newer push replaces the older one's notification and intent extras.
 */
package com.welletix.ausflug.utils.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.activities.TourListActivity;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * Builds a visible notification only for messages with a data payload. A notification-only payload
 * is just logged here. New tokens go to the Notification Hub through the inherited onNewToken: the
 * manifest routes Firebase's messaging events to this service alone.
 */
public class MyFirebaseMessagingService extends MyFirebaseInstanceIdService {

	/**
	 * Channel id used when the channel is created on Android O and later, and again when the
	 * notification is built.
	 */
	private static final String NOTIFICATION_CHANNEL = "1";

	@SuppressWarnings("deprecation")
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Timber.d("From: %s", remoteMessage.getFrom());

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			Timber.d("Message data payload: %s", remoteMessage.getData());

			// Notification channels exist only from Android O. Creating a channel again with the
			// same id does not add a second channel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String channelName = getString(R.string.app_name);
				NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL, channelName, NotificationManager.IMPORTANCE_DEFAULT);
				NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
				if (manager != null) {
					manager.createNotificationChannel(chan);
					Timber.d("new notification channel created");
				}
			}

			Intent intent = new Intent(this, TourListActivity.class);
			// Missing "link", "title" or "message" keys give null extras and null texts.
			intent.putExtra("link", remoteMessage.getData().get("link"));
			intent.putExtra(Intent.EXTRA_REFERRER_NAME, "push");
			// FLAG_UPDATE_CURRENT overwrites the extras of an existing intent with request code 1.
			// FLAG_IMMUTABLE is only added from API 23, where it exists.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent,
					(Build.VERSION.SDK_INT >= 23) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
					.setSmallIcon(R.drawable.ico_notification_audioguide)
					.setContentTitle(remoteMessage.getData().get("title"))
					.setContentText(remoteMessage.getData().get("message"))
					.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")))
					.setAutoCancel(true)
					.setContentIntent(pendingIntent)
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.build();

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			if (notificationManager != null) {
				// The fixed id 0 replaces any earlier push notification.
				notificationManager.notify(0, notification);
			}
		}

		// The body of a notification payload is only logged, never shown.
		if (remoteMessage.getNotification() != null) {
			Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
		}
	}
}
