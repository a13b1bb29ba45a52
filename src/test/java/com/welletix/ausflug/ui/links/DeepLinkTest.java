/*
 * Checks that a shared link, a dynamic link extra and a push notification each lead to the right
 * tour or POI detail. syncedApp readies a synced app: providers, server, a preference flag, the
 * detail of tour 1001 and a finished POI sync; it is static and public along with open and panel
 * so other tests can reuse it. open resolves the link through the package manager as the system
 * does and builds MainActivity with it, panel finds the detail fragment by tag, and await polls
 * until that fragment exists.
 */
package com.welletix.ausflug.ui.links;

import static com.welletix.ausflug.ui.planning.TourPlanningStartActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.messaging.RemoteMessage;

import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.TourListActivity;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.utils.push.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A shared link (https://www.tours.example/foray/<id> or /poi/<id>) opens the main screen, which
 * shows the tour or POI in its panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** An installed app that has synced its tours and POIs. */
    @Before
    public void synced() throws Exception {
        syncedApp(app);
    }

    public static void syncedApp(Application app) throws Exception {
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        // commit writes the flag at once, unlike apply, so it is stored before anything reads it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        // Fetches tour 1001's detail, the tour the links below open, before any screen is built.
        TourProvider.getInstance().getTourDetail(1001);
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        // the POI sync works on AsyncTask's serial executor; a task queued after it runs once it is done
        CountDownLatch synced = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(synced::countDown);
        // Fails after 30 s if the task queued behind the sync has not run.
        assertTrue("the POI sync did not end within 30 s", synced.await(30, TimeUnit.SECONDS));
        // Runs the main-thread work the sync posted when it ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolves the link the way the system would, so the assertion checks that the manifest
        // routes it to MainActivity.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        // Making the intent explicit lets Robolectric build the activity with the same data the
        // system would deliver.
        view.setClassName(app, handler.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, view).setup().get();
    }

    public static Fragment panel(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tourLinkShowsTheTourInThePanel() throws Exception {
        MainActivity main = open("https://www.tours.example/foray/1001");
        await(() -> panel(main, "TourDetailFragmentTag") != null);

        // The fragment's arguments carry the tour id parsed from the link.
        assertEquals(1001L, panel(main, "TourDetailFragmentTag").requireArguments().getLong("TourIdArg"));
    }

    @Test
    public void poiLinkShowsThePoiAndAnUnknownTourNothing() throws Exception {
        MainActivity main = open("https://www.tours.example/poi/2001");
        await(() -> panel(main, "PoiDetailFragmentTag") != null);
        assertEquals(2001L, panel(main, "PoiDetailFragmentTag").requireArguments().getLong("PoiIdArg"));

        MainActivity other = open("https://www.tours.example/foray/999");
        // Lets any pending transaction run, so a detail fragment for the unknown tour 999 would
        // have appeared by the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(panel(other, "TourDetailFragmentTag"));
    }

    @Test
    public void aDynamicLinkShowsItsTourOnceAlsoWhenTheScreenIsRecreated() throws Exception {
        String link = "https://www.tours.example/foray/1001";
        Intent intent = new Intent(app, MainActivity.class);
        // Play services start the app with the dynamic link they resolved in this extra
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(link, link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        await(() -> panel(screen.get(), "TourDetailFragmentTag") != null);
        // The count before recreation shows later whether the link was handled again, which would
        // add entries.
        int entries = screen.get().getSupportFragmentManager().getBackStackEntryCount();

        // e.g. on rotation
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1001L, panel(screen.get(), "TourDetailFragmentTag").requireArguments().getLong("TourIdArg"));
        assertEquals(entries, screen.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pushLinkOpensThePoiFromTheNotification() throws Exception {
        MyFirebaseMessagingService push = Robolectric.setupService(MyFirebaseMessagingService.class);
        push.onMessageReceived(new RemoteMessage.Builder("ausflug@fcm.example")
                .addData("title", "Neu im Spreewald")
                .addData("message", "Der Kahnhafen hat eine Audioführung")
                .addData("link", "https://www.tours.example/poi/2003")
                .build());
        // The notification posted with id 0 is the one built from the message just received.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        // The content intent's saved intent is what tapping the notification would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

        // The notification's intent opens TourListActivity, which is expected to start the POI
        // detail from the link.
        TourListActivity list = Robolectric.buildActivity(TourListActivity.class, tap).setup().get();
        Intent started = awaitStarted(list, PoiDetailActivity.class);

        assertEquals(2003L, started.getLongExtra(PoiDetailActivity.KEY_POI_ID, -1));
    }

    /** The screen the activity starts of the given class, while the main looper runs (at most 20 s). */
    private static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        // A wall-clock deadline, since each round also sleeps to let background work progress.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every started intent and skips those for other screens, since the activity
            // may start more than one.
            for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                    started = shadowOf(activity).getNextStartedActivity()) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                    return started;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(screen.getSimpleName() + " not started within 20 s");
    }
}
