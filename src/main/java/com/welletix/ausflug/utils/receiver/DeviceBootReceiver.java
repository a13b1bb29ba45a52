package com.welletix.ausflug.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welletix.ausflug.utils.InitService;

/**
 * Listen to the standard boot intent and forward to our init service.
 */
public class DeviceBootReceiver extends BroadcastReceiver {

	/**
	 * The boot intent is passed unchanged to InitService, since AlarmManager alarms do not survive
	 * a reboot.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Enqueue and go.
		InitService.enqueue(context, intent);
	}
}
