package com.welletix.ausflug.ui;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.AppConfigProvider;
import com.welletix.ausflug.logic.MapRegionProvider;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeFragment;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.ui.initialization.InitializationHelper;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Call a Bike as a user in Munich, from the start: a tour's bike section, its stations and bikes on the map,
 * a bike's screen, the route to it and the Call a Bike app's store page; outside Bavaria it is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class CallABikeJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aUserInMunichFindsABikeFromATourRoutesToItAndOpensTheCallABikeApp() throws Exception {
        MainActivity main = openTheFinowTourAt(48.1395, 11.5650); // Munich's Karlsplatz

        // the tour's bike section: rent a bike, with its Call a Bike button
        await(() -> find(panel(main), "Call a Bike") != null);
        assertTrue(texts(panel(main)).contains("Fahrrad leihen"));
        tap(panel(main), "Call a Bike");

        // Munich's station and the bike of its parking area come onto the map; Berlin's and Potsdam's not
        MapView mapView = main.findViewById(R.id.map_view);
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(loaded -> map[0] = loaded);
        main.findViewById(R.id.center_button).performClick();
        await(() -> map[0].getCameraPosition().zoom == 13.0);
        RectF screen = new RectF(0, 0, mapView.getWidth(), mapView.getHeight());
        await(() -> featureIds(map[0].queryRenderedFeatures(screen)).contains("bike-6"));
        List<String> onMap = featureIds(map[0].queryRenderedFeatures(screen));
        assertEquals(List.of("area-4", "bike-6"), onMap);

        // tapping the bike's marker opens its screen
        PointF bike = map[0].getProjection().toScreenLocation(new LatLng(48.1375, 11.5752));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bike.x, bike.y - 5, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bike.x, bike.y - 5, 0));
        await(() -> panelFragment(main) instanceof CallABikeFragment);
        View bikeScreen = panel(main);
        List<String> shown = texts(bikeScreen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Call a Bike Fahrrad", "Altstadt München", "10456")));

        // the route from the user's position to the bike
        tap(bikeScreen, main.getString(R.string.label_navigation));
        Intent routing = shadowOf(app).getNextStartedActivity();
        assertEquals(RoutePlanningActivity.class.getName(), routing.getComponent().getClassName());
        Activity planning = Robolectric.buildActivity(RoutePlanningActivity.class, routing).setup().get();
        View planningRoot = planning.getWindow().getDecorView();
        // the stand-in's walk runs straight over the 789 m from Karlsplatz to the bike, at 5 km/h
        await(() -> texts(planningRoot).contains("(789 m)"));
        List<String> route = texts(planningRoot);
        assertTrue(route.toString(), route.containsAll(List.of("Call a Bike Fahrrad", "Altstadt München", "(789 m)", "9min")));

        // without the Call a Bike app its button opens the app's store page, with the bike's number
        // tapped by the word the button carries
        tap(bikeScreen, ((TextView) bikeScreen.findViewById(R.id.button_to_call_abike_app)).getText().toString());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=de.bahn.callabike&referrer=10456",
                store.getDataString());
    }

    @Test
    public void outsideBavariaTheToursBikeSectionHasNoCallABikeButton() throws Exception {
        MainActivity main = openTheFinowTourAt(52.378, 12.934); // Werder (Havel), in Brandenburg
        await(() -> find(panel(main), "Fahrrad leihen") != null);
        List<String> shown = texts(panel(main));
        assertTrue(shown.toString(), shown.contains("Fahrrad leihen") && !shown.contains("Call a Bike"));
    }

    /** From a later start with the user at this place, the search's tour "Radtour am Finowkanal" (1003). */
    private MainActivity openTheFinowTourAt(double latitude, double longitude) throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
        startLaterStartAt(latitude, longitude);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the start's loads of the remote config (the tour's bike teaser) and the regions
        await(() -> AppConfigProvider.INSTANCE.getTourBikeTeaserIfExists(1003) != null
                && !MapRegionProvider.getInstance().getFeatureCollections().isEmpty());

        // searched as on a device without a geocoder, by name only
        ShadowGeocoder.setIsPresent(false);
        main.findViewById(R.id.search_container).performClick();
        idle();
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.fullscreenContainer);
        ((EditText) search.requireView().findViewById(R.id.edittext_search_bar)).setText("Finow");
        await(() -> find(search.requireView(), "Radtour am Finowkanal") != null);
        tap(search.requireView(), "Radtour am Finowkanal");
        return main;
    }

    /**
     * A later start as a new process (the initialization runs once a process, and earlier tests in this JVM
     * ran it): the data was restored, tutorial and privacy were seen, the mobile data question was answered.
     * Location is allowed and on, and the location providers report a fix at the given place.
     */
    private void startLaterStartAt(double latitude, double longitude) throws ReflectiveOperationException {
        Field triggered = InitializationHelper.class.getDeclaredField("triggered");
        triggered.setAccessible(true);
        ((AtomicBoolean) triggered.get(null)).set(false);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sp.key.db.initialized.2033092501", true).commit();
        Session.getInstance().setUserSawTutorialAlready(true);
        Session.getInstance().setUserSeenPrivacyScreen(true);
        Session.getInstance().setUpdateWhileNotInWIFI(false);
        // the filters as a new process has them; earlier tests in this JVM may have left others in memory
        TourFilterHandler.INSTANCE.restoreState();
        TourFilterHandler.INSTANCE.setSearchArea(null);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(place);
        // what the fused location provider of Play services hands the app
        LocationProvider.getInstance().onLocationChanged(place);
    }

    private Intent awaitStartedActivity() {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> featureIds(List<Feature> features) {
        List<String> ids = new ArrayList<>();
        for (Feature feature : features) ids.add(feature.getStringProperty("featureId"));
        ids.sort(null);
        return ids;
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            assertTrue(text + " takes no tap", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static Fragment panelFragment(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.sliding_content_container);
    }

    private static View panel(MainActivity main) {
        return panelFragment(main).requireView();
    }

    /** Runs the main looper while the background work goes on, until the condition holds or 20 s have passed. */
    private static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // a frame's time, so the lists lay out their rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
