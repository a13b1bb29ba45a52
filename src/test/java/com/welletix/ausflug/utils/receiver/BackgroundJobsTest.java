/*
 * Enters the app's background entry points directly, as the system would: the boot receiver, the
 * event reminder receiver, and the push service's message and token handlers. Each test reads the
 * result back through Robolectric shadows: the pending JobScheduler job, posted notifications and
 * their channels, the intents saved inside PendingIntents, and the default SharedPreferences. The
 * event reminder tests first write their fixtures to the default Realm with storeFavouriteEvent,
 * which fixes when the event was favourited and when it takes place.
 */
package com.welletix.ausflug.utils.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welletix.ausflug.persistence.Event;
import com.welletix.ausflug.persistence.EventDate;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourListActivity;
import com.welletix.ausflug.utils.InitService;
import com.welletix.ausflug.utils.push.MyFirebaseMessagingService;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import androidx.core.app.JobIntentService;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Background jobs: device boot, the event reminder alarm and push messages, each entered the way
 * Android enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * JUnit makes a new instance for each test, so these fields are read again from that test's
     * own application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * JobIntentService keeps one enqueuer per service in a static map, holding the JobScheduler of
     * the application it first saw; each test here has a new application.
     */
    @Before
    public void forgetEnqueuersOfEarlierApplications() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
    }

    @Test
    public void deviceBootEnqueuesTheInitService() {
        // The receiver is called directly with the boot action. The check depends on
        // JobIntentService scheduling the work as a JobScheduler job under InitService.JOB_ID,
        // which is why the enqueuer map is cleared before each test.
        new DeviceBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(InitService.JOB_ID);
        assertNotNull(job);
        assertEquals(InitService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void eventReminderNotifiesOfAFavouriteEventTomorrow() {
        // Favourited yesterday and taking place tomorrow: this is the case the reminder is
        // expected to announce by the event's title.
        storeFavouriteEvent(7, "Weinfest", new DateTime().minusDays(1), new DateTime().plusDays(1));

        // The receiver gets the exact intent saved in the alarm's PendingIntent, so its action and
        // extras are those the alarm would deliver.
        new EventNotificationAlarmReceiver().onReceive(app, shadowOf(EventNotificationsUtil.getAlarmPendingIntent()).getSavedIntent());

        Notification posted = shadowOf(notifications).getNotification(EventNotificationAlarmReceiver.NOTIFICATION_ID);
        assertNotNull(posted);
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Weinfest"));
        // The channel must also exist, because on Android 8 and later a notification posted to a
        // channel that was never created is not shown.
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void eventReminderKeepsQuietForAnEventFavouritedTheSameDayOrNotTomorrow() {
        // favourited on the event's day itself, and one favourited long before but two days ahead
        storeFavouriteEvent(8, "Markt", new DateTime().plusDays(1), new DateTime().plusDays(1));
        storeFavouriteEvent(9, "Umzug", new DateTime().minusDays(5), new DateTime().plusDays(2));

        new EventNotificationAlarmReceiver().onReceive(app, shadowOf(EventNotificationsUtil.getAlarmPendingIntent()).getSavedIntent());
        // An intent with an unrelated action must not produce a notification either.
        new EventNotificationAlarmReceiver().onReceive(app, new Intent("other.action"));

        // Both receiver calls would post under the one fixed NOTIFICATION_ID, so a single null
        // lookup covers both events and both calls.
        assertNull(shadowOf(notifications).getNotification(EventNotificationAlarmReceiver.NOTIFICATION_ID));
    }

    @Test
    public void pushMessageWithDataPostsANotificationOpeningTheTourListWithItsLink() {
        // setupService creates the service before the message is delivered, so onMessageReceived
        // runs with a context like on a device.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("title", "Neue Ausflüge");
        data.putString("message", "Zehn neue Touren im Spreewald");
        data.putString("link", "https://ausflug.example/foray/1001");

        service.onMessageReceived(new RemoteMessage(data));

        // The push notification is expected under id 0.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Neue Ausflüge", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Zehn neue Touren im Spreewald", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the content PendingIntent is what a tap would start:
        // TourListActivity, given the link and the referrer name "push".
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(TourListActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://ausflug.example/foray/1001", opens.getStringExtra("link"));
        assertEquals("push", opens.getStringExtra(Intent.EXTRA_REFERRER_NAME));
    }

    @Test
    public void pushMessageWithoutDataPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // A message with an empty data Bundle must leave the notification shadow with no
        // notification at all.
        service.onMessageReceived(new RemoteMessage(new Bundle()));

        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aNewTokenDeliveredToThePushServiceRegistersWithTheNotificationHub() throws Exception {
        // The service handling MESSAGING_EVENT is looked up in the manifest rather than named
        // here. Whichever class the app registers for that action is therefore the one tested.
        AppProcess.installProviders();
        Intent messagingEvent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String handler = app.getPackageManager().queryIntentServices(messagingEvent, 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = Robolectric.setupService(Class.forName(handler).asSubclass(FirebaseMessagingService.class));

        // FirebaseMessagingService.handleIntent turns the NEW_TOKEN action and its "token" extra
        // into a call to onNewToken.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Only the presence of a registration id is checked, since its value comes from the
        // notification hub registration. The token itself must be stored unchanged.
        assertNotNull(prefs.getString("registrationID", null));
        assertEquals("fcm-token-1", prefs.getString("FCMtoken", null));
    }

    /**
     * Stores one Event inside a Realm transaction, with a single EventDate running from takesPlace
     * to three hours later. copyToRealmOrUpdate overwrites a stored object with the same primary
     * key. The instance is closed afterwards, as each getDefaultInstance call must be matched by
     * close.
     */
    private static void storeFavouriteEvent(long id, String title, DateTime favouredOn, DateTime takesPlace) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Event event = new Event();
            event.setId(id);
            event.setTitle(title);
            event.setAddedToFavorites(favouredOn.getMillis());
            EventDate date = new EventDate();
            date.setFrom(takesPlace.getMillis());
            date.setTo(takesPlace.plusHours(3).getMillis());
            RealmList<EventDate> dates = new RealmList<>();
            dates.add(date);
            event.setEventDates(dates);
            r.copyToRealmOrUpdate(event);
        });
        realm.close();
    }
}
