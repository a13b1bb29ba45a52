/*
 * Background job, queued through enqueue, that initializes Realm before rescheduling the delay and
 * travel notification alarms and refreshing the geofences for the tour plans. The steps run in
 * this order, and an exception in one skips the rest and is only printed.
 */
package com.welletix.ausflug.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil;
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil;

import io.realm.Realm;

public class InitService extends JobIntentService {

    public static final int JOB_ID = 1;

    public static void enqueue(Context context, Intent work) {
        enqueueWork(context, InitService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            Realm.init(this);
            DelayNotificationsUtil.updateDelayNotificationsAlarmManager(this);
            TravelNotificationsUtil.updateTravelNotificationsAlarmManager(this);
            GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
