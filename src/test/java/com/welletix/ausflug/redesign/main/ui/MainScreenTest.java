/*
 * Drives MainActivity under Robolectric through its sliding panel, the search overlay, the bottom
 * navigation tabs, the POI detail, POI filters and the user location, asserting on the texts and
 * fragments that appear. Before each test the shared singletons are reset and the tour list
 * loaded, then the activity is built and started. Background loads finish off the main thread, so
 * await and awaitThat sleep and idle the main looper in a loop until a text or condition shows up.
 * panelFragment and openSearch idle first, so pending fragment transactions are done before a
 * fragment is looked up. Taps climb from a found text view to an ancestor that handles clicks.
 */
package com.welletix.ausflug.redesign.main.ui;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment;
import com.welletix.ausflug.redesign.main.ui.search.SearchFragment;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel;
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment;
import com.welletix.ausflug.ui.fragments.poi_list.PoiListFragmentViewModel;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * The main screen: the tours of the backend in the sliding panel, the search bar and the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The controller is kept so a test can pause, stop, save and destroy the activity itself.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
        // the filters as a new process has them (read from the empty settings, no search area); earlier tests in this
        // JVM may have left others in memory
        TourFilterHandler.INSTANCE.restoreState();
        TourFilterHandler.INSTANCE.setSearchArea(null);
        // the tour list stores the backend's tours and their POIs; a list shown from the list cache
        // of an earlier test in this process would not load them into this test's store
        TourProvider.getInstance().getTours(false, null, false);
        // setup runs the activity through create, start and resume, so the panel starts loading at
        // once.
        screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = screen.get();
    }

    @Test
    public void theTourListShowsTheBackendsTours() {
        // Waits until the count header shows; the visible texts serve as the failure message.
        List<String> texts = await(this::panel, "3 Touren");
        assertTrue(texts.toString(), texts.contains("3 Touren"));
        assertTrue(texts.contains("Havelufer bei Werder"));
        // shown in the panel, not in a pager: visible once started
        assertEquals(Boolean.TRUE, ((AllToursFragment) panelFragment()).getViewModel().getMIsVisibleToUser().getValue());
    }

    @Test
    public void theSearchFindsToursAndPoisByName() {
        // Robolectric's geocoder answers no name lookup on SDK 35 (each waits 15 s for its timeout):
        // searched as on a device without a geocoder, by name only
        ShadowGeocoder.setIsPresent(false);
        Fragment search = openSearch();
        // Opening the search hides the bottom tabs.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());

        ((EditText) search.requireView().findViewById(R.id.edittext_search_bar)).setText("Finow");
        // "Finow" is part of both the tour's and the POI's name, but not of the Werder tour's.
        List<String> results = await(search::requireView, "Radtour am Finowkanal");
        assertTrue(results.contains("Radtour am Finowkanal"));
        assertTrue(results.contains("Schiffshebewerk Niederfinow"));
        assertFalse(results.contains("Havelufer bei Werder"));

        View tour = find(search.requireView(), "Radtour am Finowkanal");
        while (!tour.isClickable()) tour = (View) tour.getParent();
        tour.performClick();
        // Choosing a tour opens its detail in the panel and closes the search.
        assertTrue(panelFragment() instanceof TourDetailInfoFragment);
        assertFalse(search.isAdded());
    }

    @Test
    public void aQueryWithoutMatchesShowsNoResultsAndOnlyFoundQueriesEnterTheLatestSearches() {
        ShadowGeocoder.setIsPresent(false);
        Fragment search = openSearch();
        EditText field = search.requireView().findViewById(R.id.edittext_search_bar);
        String noResults = main.getString(R.string.error_no_results);

        field.setText("Zugspitze");
        assertTrue(await(search::requireView, noResults).contains(noResults));
        field.setText("Spreewald");
        // Waiting for the found tour makes sure the query completed with a result before the field
        // is cleared.
        await(search::requireView, "Spreewald mit dem Kanu");
        // An empty field switches the search to its latest searches list.
        field.setText("");

        // Waits until the stored query "Spreewald" shows as an exact text in that list.
        List<String> latest = await(search::requireView, "Spreewald");
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.textview_latest_searches).getVisibility());
        assertTrue(latest.contains("Spreewald"));
        // The query without matches stays out of the list.
        assertFalse(latest.contains("Zugspitze"));
    }

    @Test
    public void backClosesTheOpenedSearchAndShowsTheTabsAgain() {
        Fragment search = openSearch();
        main.onBackPressed();
        // Idling lets the removal transaction run before the search is checked.
        idle();
        assertFalse(search.isAdded());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }

    @Test
    public void theOpenedSearchIsKeptWhenTheScreenIsStoppedAndRestored() {
        openSearch();
        // Android saves the state of a stopped screen and hands it over in a parcel
        Bundle state = new Bundle();
        // The activity is moved through pause and stop before its state is saved, as on a device.
        screen.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing to and reading back from a Parcel makes the bundle go through marshalling, so
        // state that cannot be parcelled fails here.
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the bundle just written.
        parcel.setDataPosition(0);
        // The app's class loader is needed to unmarshal any of the app's Parcelable classes held
        // in the bundle.
        Bundle restored = parcel.readBundle(MainActivity.class.getClassLoader());
        parcel.recycle();
        // The old activity is destroyed, so only the new one holds fragments.
        screen.destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup(restored).get();
        idle();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fullscreenContainer) instanceof SearchFragment);
    }

    @Test
    public void theTabsShowPoisAndFavourites() {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // Selects the menu item with id 1, the POI tab here; ids 0 and 2 are the tours and
        // favourites tabs.
        navigation.setSelectedItemId(1);
        assertTrue(panelFragment() instanceof AllPoisListFragment);
        assertTrue(await(this::panel, "Bismarckhöhe").contains("Bismarckhöhe"));

        navigation.setSelectedItemId(2);
        assertTrue(panelFragment() instanceof FavoritesFragment);
        String noTours = main.getString(R.string.error_no_results_tour);
        // No tour is a favourite yet, so the favourites panel shows the empty-tours text.
        List<String> empty = await(this::panel, noTours);
        assertTrue(empty.contains(noTours));
        assertFalse(empty.contains("Spreewald mit dem Kanu"));

        // Marks tour 1002, the Spreewald tour asserted below, as a favourite.
        TourProvider.getInstance().setTourFavorite(true, 1002L);
        // Switching to the tours tab and back replaces the favourites panel, so it loads the new
        // favourite.
        navigation.setSelectedItemId(0);
        assertTrue(panelFragment() instanceof AllToursFragment);
        navigation.setSelectedItemId(2);
        List<String> favourites = await(this::panel, "Spreewald mit dem Kanu");
        assertTrue(favourites.contains("Spreewald mit dem Kanu"));

        // the card opens its tour from any of its texts, not only from the title
        View title = find(panel(), "Spreewald mit dem Kanu");
        ViewGroup card = (ViewGroup) title.getParent();
        // Looks for a sibling of the title that is a shown, non-empty text view, and stops at the
        // first; if none exists, other stays null and tap fails.
        View other = null;
        for (int i = 0; i < card.getChildCount() && other == null; i++) {
            View child = card.getChildAt(i);
            if (child != title && child instanceof TextView && child.isShown() && ((TextView) child).length() > 0) other = child;
        }
        tap(other);
        assertTrue(panelFragment() instanceof TourDetailInfoFragment);
        assertTrue(await(this::panel, "Spreewald mit dem Kanu").contains("Spreewald mit dem Kanu"));
    }

    /** Taps the view as a user does: the view that takes the tap holds it and shows on the screen. */
    private static void tap(View view) {
        // Advances the paused main looper by 20 ms, so posted and delayed tasks run before the
        // view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // A hidden or unmeasured view fails the test instead of being clicked, as a user could not
        // tap it.
        assertTrue(view.isShown() && view.getHeight() > 0);
        View target = view;
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        assertTrue(target.getHeight() > 0);
        target.performClick();
        idle();
    }

    @Test
    public void thePoiDetailSharesThePoiAndItsAddressPlansTheRoute() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        await(this::panel, "Bismarckhöhe");
        tap(panel(), "Bismarckhöhe");
        assertTrue(panelFragment() instanceof PoiDetailInfoFragment);
        PoiDetailInfoViewModel detail = ((PoiDetailInfoFragment) panelFragment()).getViewModel();
        // The detail loads its POI in the background; the actions below need it present.
        assertTrue(awaitThat(() -> detail.getMPoi().getValue() != null));

        // what the share button does
        detail.onShareButtonClicked();
        idle();
        // Started activities queue up; nextStarted skips any earlier ones until it meets a
        // chooser.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        // The chooser wraps the share intent, whose text holds the POI name and a link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Bismarckhöhe"));
        assertTrue(text, text.contains("https://ausflug.page.link/"));

        // what a tap on the address does: without a location, the route planning says so
        detail.onAddressClicked();
        idle();
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(panelFragment() instanceof PoiDetailInfoFragment);
    }

    @Test
    public void withoutFavouritePoisThePoiTabOfTheFavouritesSaysSo() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(2);
        assertTrue(panelFragment() instanceof FavoritesFragment);
        TabLayout tabs = panel().findViewById(R.id.tablayout);
        // Tab 1 of the favourites panel holds the favourite POIs.
        tabs.getTabAt(1).select();
        String noPois = main.getString(R.string.error_no_results_poi);
        assertTrue(await(this::panel, noPois).contains(noPois));
    }

    @Test
    public void aPoiCategoryFilterLeavesOnlyItsPoisOnTheMapAndResettingBringsTheHighlightsBack() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        assertTrue(await(this::panel, "Bismarckhöhe").contains("Bismarckhöhe"));
        PoiListFragmentViewModel list = ((AllPoisListFragment) panelFragment()).getViewModel();
        // The finally block clears the filter even when an assertion fails, since PoiFilterHandler
        // is a singleton that later tests in this JVM would otherwise inherit.
        try {
            // the POIs on the water only
            PoiFilterHandler.getInstance().addFilter(BaseFilterHandler.FilterType.POI_CATEGORY, "wasser");
            // Both lists serve as the message, so a timeout shows what the map and the list held.
            assertTrue(names(list.getMapPoiItems()) + " " + names(list.getMItems()), awaitThat(() -> names(list.getMapPoiItems()).contains("Kahnhafen Lübbenau")));
            // An extra idle lets remaining updates land before the absence of the other POIs is
            // checked.
            idle();
            List<String> map = names(list.getMapPoiItems());
            assertFalse(map.toString(), map.contains("Bismarckhöhe"));
            assertFalse(map.toString(), map.contains("Schiffshebewerk Niederfinow"));

            // "Zurücksetzen"
            PoiFilterHandler.getInstance().removeAllFilters();
            assertTrue(awaitThat(() -> names(list.getMItems()).contains("Bismarckhöhe")));
            idle();
            List<String> items = names(list.getMItems());
            assertTrue(items.toString(), items.containsAll(List.of("Bismarckhöhe", "Kahnhafen Lübbenau", "Schiffshebewerk Niederfinow")));
            // The reset list must hold each POI once: its size must equal the number of distinct
            // names.
            assertEquals(items.toString(), items.size(), items.stream().distinct().count());
            // After the reset, the map again shows POIs beyond the filtered category, among them
            // these two.
            assertTrue(names(list.getMapPoiItems()).containsAll(List.of("Bismarckhöhe", "Obstgut am Wachtelberg")));
        } finally {
            PoiFilterHandler.getInstance().removeAllFilters();
        }
    }

    @Test
    public void withTheLocationPermissionTheMapShowsTheUserAndTheCenterButtonCentersOnHim() {
        // Granting through the shadow application does not call the activity back, so the
        // permission result is delivered directly, with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Location potsdam = new Location(LocationManager.GPS_PROVIDER);
        potsdam.setLatitude(52.3906);
        potsdam.setLongitude(13.0645);
        potsdam.setTime(System.currentTimeMillis());
        // Pushes the Potsdam fix to the listeners registered on the shadow location manager.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(potsdam);
        idle();
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) main.findViewById(R.id.map_view)).getMapAsync(ready -> map[0] = ready);
        assertTrue(awaitThat(() -> map[0] != null));

        // The map's location component has taken the simulated fix.
        Location shown = map[0].getLocationComponent().getLastKnownLocation();
        assertEquals(52.3906, shown.getLatitude(), 1e-6);
        main.findViewById(R.id.center_button).performClick();
        idle();
        // The camera target is compared with a looser tolerance than the location fix above.
        assertEquals(52.3906, map[0].getCameraPosition().target.getLatitude(), 1e-3);
        assertEquals(13.0645, map[0].getCameraPosition().target.getLongitude(), 1e-3);
    }

    private static List<String> names(List<PoiListItem> pois) {
        // Streams over a copy of the list, so changes to the live list during mapping do not reach
        // the stream.
        return new ArrayList<>(pois).stream().map(PoiListItem::getName).collect(Collectors.toList());
    }

    /**
     * Returns the first queued started activity with the given action, dropping those before it,
     * or null when none is left.
     */
    private Intent nextStarted(String action) {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !action.equals(next.getAction()));
        return next;
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (at most about 20 s). */
    private static boolean awaitThat(BooleanSupplier condition) {
        // Up to 400 rounds of a 50 ms sleep plus an idle give the roughly 20 s; the condition is
        // checked once more at the end, so the caller gets its final value.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
        return condition.getAsBoolean();
    }

    private Fragment openSearch() {
        main.findViewById(R.id.search_container).performClick();
        idle();
        // Null when the search did not open.
        return main.getSupportFragmentManager().findFragmentById(R.id.fullscreenContainer);
    }

    private Fragment panelFragment() {
        // Idles first, so pending fragment transactions from a tab switch or tap are applied.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.sliding_content_container);
    }

    private View panel() {
        return panelFragment().requireView();
    }

    /** Runs the main looper until the background loads have shown the text; returns the visible texts. */
    private static List<String> await(Supplier<View> root, String text) {
        List<String> texts = texts(root.get());
        // Up to 200 rounds of 50 ms, about 10 s; returns the last texts even when the text never
        // showed, so the caller's assertion fails with them.
        for (int i = 0; i < 200 && !texts.contains(text); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
            texts = texts(root.get());
        }
        return texts;
    }

    private static View find(View view, String text) {
        // Searches depth-first and returns the first text view whose whole text equals the given
        // one, or null when none matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
