/*
 * Creates InitService under Robolectric and hands it a BOOT_COMPLETED intent. It then searches the
 * shadow AlarmManager's scheduled alarms for a daily one whose PendingIntent targets
 * UpdateGeofencesAlarmReceiver.
 */
package com.welletix.ausflug.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.welletix.ausflug.utils.receiver.UpdateGeofencesAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The init job that runs after a device boot: alarms do not survive a reboot, so it arms them again.
 */
@RunWith(RobolectricTestRunner.class)
public class InitServiceTest {

    @Test
    public void afterBootTheDailyGeofenceRenewalIsArmedAgain() {
        InitService service = Robolectric.buildService(InitService.class).create().get();

        // onHandleWork is called directly rather than through the job queue, so its work has
        // finished on the test thread before the alarms are read.
        service.onHandleWork(new Intent(Intent.ACTION_BOOT_COMPLETED));

        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        boolean renewal = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // An alarm counts only if it both targets the receiver and repeats every INTERVAL_DAY.
            // The |= keeps a match once found, even when other alarms follow it in the list.
            renewal |= UpdateGeofencesAlarmReceiver.class.getName().equals(fired.getComponent().getClassName())
                    && alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY;
        }
        assertTrue(renewal);
    }
}
