/*
 * Checks that the event reminder's notification opens the event's detail screen. A favourite event
 * taking place tomorrow at 18:00 is stored in Realm. The reminder receiver is run directly, and
 * the detail activity is built from the intent saved in the posted notification's content
 * PendingIntent. The test waits for the pager's two pages, then checks the shown texts and that
 * the second tab shows the map fragment. Joda's clock is fixed at noon for each test and given
 * back to the system afterwards.
 */
package com.welletix.ausflug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.persistence.DBLocation;
import com.welletix.ausflug.persistence.Event;
import com.welletix.ausflug.persistence.EventDate;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest;
import com.welletix.ausflug.ui.fragments.EventDetailMapFragment;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.receiver.EventNotificationAlarmReceiver;
import com.welletix.ausflug.utils.receiver.EventNotificationsUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmList;

/** The event detail, opened from the event reminder's notification. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    /**
     * Robolectric's application, used for preferences, the notification service and the receiver's
     * context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** An app that started before (its bundled data restored, the backend's tours loaded), at noon. */
    @Before
    public void startedAppAtNoon() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        TourProvider.getInstance().getTours(false, null, false);
        // Fixing Joda's clock at today's noon makes every later new DateTime() in the test read
        // the same moment. For example, "tomorrow at 18:00" is always 30 hours ahead.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(12, 0, 0, 0).getMillis());
    }

    @After
    public void clearClock() {
        // Restores Joda's system clock, so tests run later in this JVM see real time again.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void theEventRemindersNotificationOpensTheEventWithItsNameDatesPlaceAndMap() throws Exception {
        // Read under the fixed clock: the day after today's noon, at 18:00.
        DateTime tomorrow = new DateTime().plusDays(1).withTime(18, 0, 0, 0);
        storeFavouriteEvent(tomorrow);
        // The receiver is called directly with the reminder action, with no alarm scheduled; it
        // posts its notification under NOTIFICATION_ID.
        new EventNotificationAlarmReceiver().onReceive(app, new Intent(EventNotificationsUtil.ACTION_EVENT_REMINDER));
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(EventNotificationAlarmReceiver.NOTIFICATION_ID);

        // The notification's content PendingIntent keeps the intent it was made from; Robolectric
        // hands it back so the activity can be built from it.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, opens).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Two pages in the adapter and at least one child view mean the pager has built its first
        // page.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Weinfest"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.contains("Winzerhof Lindner")));
        // The date line starts with tomorrow's 18:00 in the app's day, date and time format.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith(DateUtils.dayDateTimeFormatter.print(tomorrow))));
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Runs the tab change through the main looper so the pager moves to the second page.
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the adapter which fragment type belongs at the pager's current position, now the
        // second tab.
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof EventDetailMapFragment);
    }

    private static void storeFavouriteEvent(DateTime takesPlace) {
        // Opens a Realm instance only for this write; it is closed once the transaction is done.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Event event = new Event();
            event.setId(7);
            event.setTitle("Weinfest");
            event.setLatitude(52.378);
            event.setLongitude(12.934);
            // Added to favourites two days before the fixed noon, so it is already a favourite
            // when the reminder runs.
            event.setAddedToFavorites(new DateTime().minusDays(2).getMillis());
            DBLocation venue = new DBLocation();
            venue.setLocationName("Winzerhof Lindner");
            venue.setStreet("Am Weinberg 3");
            event.setVenue(venue);
            EventDate date = new EventDate();
            // The event lasts four hours, from tomorrow 18:00 to 22:00.
            date.setFrom(takesPlace.getMillis());
            date.setTo(takesPlace.plusHours(4).getMillis());
            RealmList<EventDate> dates = new RealmList<>();
            dates.add(date);
            event.setEventDates(dates);
            r.copyToRealmOrUpdate(event);
        });
        realm.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 200 rounds of 20 ms real sleep plus 100 ms of looper time, so it waits at
        // most about 4 s of real time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The wait fails the test if the condition still does not hold after a last full idle.
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(Activity activity) {
        // The texts are gathered from the whole window, dialogs and toolbars aside, through the
        // start-flow test's helper.
        return StartFlowTest.texts(activity.getWindow().getDecorView());
    }
}
