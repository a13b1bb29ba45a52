/*
 * Robolectric tests that open TourListActivity with the intent of a push notification. Before each
 * test the providers are installed and the tours are loaded through TourProvider. tapPush passes a
 * data message to MyFirebaseMessagingService and returns the intent stored in the PendingIntent of
 * the posted notification. The tests check that a linked tour's detail starts after the location
 * permission request, that a row tap opens a detail after the main screen has run, and that the
 * list checks again after an hour and records the result in Session.
 */
package com.welletix.ausflug.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.push.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A tap on a push notification opens the legacy tour list (TourListActivity) with the message's
 * link, over the tours of the backend stand-in the app has stored before.
 */
@RunWith(RobolectricTestRunner.class)
public class TourListActivityTest {

    @Before
    public void storeTours() throws Exception {
        AppProcess.installProviders();
        BackendStandIn.INSTANCE.getServer();
        // Loads the tours once, so the list has stored tours before any test opens it.
        TourProvider.getInstance().getTours(false, null, false);
    }

    @After
    public void clearFailures() {
        // Clears failures injected into the shared server, so they do not reach the tests that
        // follow.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /** Runs the main looper until the condition holds (at most about 10 s). */
    private static boolean await(BooleanSupplier condition) {
        // Up to 1000 rounds of 10 ms looper time plus 10 ms of sleep, which is about 10 s of
        // looper time and at least 10 s of real time. The final value is returned so callers can
        // assert on it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, because the method declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Posts a push message and returns the intent its notification opens. */
    private static Intent tapPush(String link) {
        // setupService creates the service and runs its onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("title", "Neue Ausflüge");
        data.putString("message", "Zehn neue Touren im Spreewald");
        // With a null link the bundle has no "link" key at all, rather than an empty one.
        if (link != null) {
            data.putString("link", link);
        }
        service.onMessageReceived(new RemoteMessage(data));
        // The notification is looked up under id 0; if none was posted under that id, this returns
        // null and the next line fails.
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        // getSavedIntent returns the Intent wrapped in the notification's content PendingIntent,
        // which is what a tap would send.
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushTapShowsTheTourListAndOpensTheLinkedTour() {
        // The link's last path segment is the tour id 1001.
        TourListActivity activity = Robolectric.buildActivity(TourListActivity.class, tapPush("https://ausflug.example/foray/1001")).setup().get();

        // the location permission prompt comes first
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The second start comes after the permission request and must be the detail of the linked
        // tour.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001L, detail.getLongExtra("key.tour.id", 0));
        // The name comes from the stored tour 1001, not from the push message.
        assertEquals("Havelufer bei Werder", detail.getStringExtra("key.tour.name"));
        RecyclerView tours = activity.findViewById(R.id.recyclerView_tours);
        // the stored tours, or at once the list that the tour screens loaded last (their shared cache)
        assertTrue(await(() -> tours.getAdapter() != null && tours.getAdapter().getItemCount() > 0));
    }

    @Test
    public void overTheMainScreenATapOnATourOpensItsDetail() {
        // the user is at Werder, among the tours
        LocationProvider.getInstance().onLocationChanged(NavigateAlongRouteSegmentActivityTest.at(Point.fromLngLat(12.934, 52.378)));
        // setup() resumes the main screen, which loads its tour list and the map markers.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // the main screen's tour list has set its items' taps once their markers are on its map
        MapView mapView = main.get().findViewById(R.id.map_view);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(loaded -> map[0] = loaded);
        // The whole view rectangle is queried until the map renders at least one feature.
        assertTrue(await(() -> map[0] != null && !map[0].queryRenderedFeatures(new RectF(0, 0, mapView.getWidth(), mapView.getHeight())).isEmpty()));
        // The main screen goes to the background before the tour list opens over it.
        main.pause().stop();

        TourListActivity list = Robolectric.buildActivity(TourListActivity.class, tapPush(null)).setup().get();
        RecyclerView tours = list.findViewById(R.id.recyclerView_tours);
        // Waits for at least one laid-out row, so getChildAt(0) below is not null.
        assertTrue(await(() -> tours.getChildCount() > 0));
        // Drops the permission request and any other earlier starts, so the next started activity
        // is the one the tap starts.
        shadowOf(list).clearNextStartedActivities();
        tours.getChildAt(0).findViewById(R.id.list_item_tour_title_text).performClick();
        assertEquals(TourDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALinkNoTourOpensAndAnHourLaterTheListAsksWhetherTheServersToursChanged() {
        // The time of the last tour request before the list opens, used as the baseline for the
        // hourly check.
        long stored = Session.getInstance().getLastTourRequest();
        TourListActivity activity = Robolectric.buildActivity(TourListActivity.class, tapPush(null)).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Without a link, nothing is started after the permission request.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 61 minutes of looper time is just over the hour after which the list checks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertTrue(await(() -> Session.getInstance().getLastTourRequest() > stored));
        // The first check finds no change.
        assertFalse(Session.getInstance().shouldReloadTours());

        // An ETag is a quoted string, so the stored value keeps its quotes; after the next 61
        // minutes the test expects shouldReloadTours to become true.
        Session.getInstance().setLastEtag("\"an older list\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertTrue(await(() -> Session.getInstance().shouldReloadTours()));
    }
}
