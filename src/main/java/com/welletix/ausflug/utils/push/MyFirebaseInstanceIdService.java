/*
 * Registers the device's Firebase messaging token with an Azure Notification Hub, then caches the
 * registration id and token in the default shared preferences. onNewToken hands each token to
 * configureNotificationHub. That method registers when no id is stored or when the stored token
 * differs, and otherwise only logs. Any exception is caught and logged before the preferences are
 * written, so the next token event tries again.
 */
package com.welletix.ausflug.utils.push;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.microsoft.windowsazure.messaging.NotificationHub;

import timber.log.Timber;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String refreshedToken) {
		super.onNewToken(refreshedToken);

		// The token given here: FirebaseInstanceId's own store never holds the messaging token.
		String recent_token = refreshedToken;
		Timber.d("Refresh token: " + recent_token);

		configureNotificationHub(recent_token);
	}

	/**
	 * Protected so that the messaging service subclass shares it through the inherited onNewToken.
	 */
	protected void configureNotificationHub(String FCMtoken) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

		try {
			// A null id means this device has never completed a registration.
			String regID = pref.getString("registrationID", null);


			if (regID == null) {

				NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
						NotificationSettings.HubListenConnectionString, this);

				Timber.d("Attempting a new registration with NH using FCM token : " + FCMtoken);
				regID = hub.register(FCMtoken).getRegistrationId();

				Timber.d("New NH Registration Successfully - RegId : " + regID);

				// Written only after register returns, so a failed call leaves no id behind.
				pref.edit().putString("registrationID", regID ).apply();
				pref.edit().putString("FCMtoken", FCMtoken ).apply();
			} else {
				final String oldFCMToken = pref.getString("FCMtoken", "");
				if(!oldFCMToken.equals(FCMtoken)) {
					NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
							NotificationSettings.HubListenConnectionString, this);

					Timber.d("NH Registration refreshing with token : " + FCMtoken);
					// Registering the new token returns a new id, which replaces the stored one
					// below.
					regID = hub.register(FCMtoken).getRegistrationId();

					Timber.d("New NH Registration Successfully - RegId : " + regID);

					pref.edit().putString("registrationID", regID ).apply();
					pref.edit().putString("FCMtoken", FCMtoken ).apply();
				}
				else
				Timber.d("Previously Registered Successfully - RegId : " + regID);
			}
		} catch (Exception e) {
			Timber.e("Failed to complete registration" + e);
		}

		Timber.d("registration finished");
	}
}
