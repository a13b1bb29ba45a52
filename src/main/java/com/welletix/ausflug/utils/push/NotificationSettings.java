/*
 * Holds the hub name and listen connection string read during token registration. The private
 * constructor blocks instantiation.
 */
package com.welletix.ausflug.utils.push;

public class NotificationSettings {

	private NotificationSettings() {
	}

	public static final String HubName = "YOUR_NOTIFICATION_HUB_NAME";
	public static final String HubListenConnectionString = "Endpoint=sb://notification-hub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
	public static final String SenderId = "YOUR_SENDER_ID";
}
