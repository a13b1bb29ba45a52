package com.welletix.ausflug.redesign.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment;
import com.welletix.ausflug.redesign.main.ui.search.SearchFragment;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment;
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The main screen: the tours of the backend in the sliding panel, the search bar and the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void theTourListShowsTheBackendsTours() {
        List<String> texts = await(this::panel, "3 Touren");
        assertTrue(texts.toString(), texts.contains("3 Touren"));
        assertTrue(texts.contains("Havelufer bei Werder"));
    }

    @Test
    public void theSearchFindsToursAndPoisByName() {
        // Robolectric's geocoder answers no name lookup on SDK 35 (each waits 15 s for its timeout):
        // searched as on a device without a geocoder, by name only
        ShadowGeocoder.setIsPresent(false);
        Fragment search = openSearch();
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation).getVisibility());

        ((EditText) search.requireView().findViewById(R.id.edittext_search_bar)).setText("Finow");
        List<String> results = await(search::requireView, "Radtour am Finowkanal");
        assertTrue(results.contains("Radtour am Finowkanal"));
        assertTrue(results.contains("Schiffshebewerk Niederfinow"));
        assertFalse(results.contains("Havelufer bei Werder"));

        View tour = find(search.requireView(), "Radtour am Finowkanal");
        while (!tour.isClickable()) tour = (View) tour.getParent();
        tour.performClick();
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
        await(search::requireView, "Spreewald mit dem Kanu");
        field.setText("");

        List<String> latest = await(search::requireView, "Spreewald");
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.textview_latest_searches).getVisibility());
        assertTrue(latest.contains("Spreewald"));
        assertFalse(latest.contains("Zugspitze"));
    }

    @Test
    public void theTabsShowPoisAndFavourites() {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(1);
        assertTrue(panelFragment() instanceof AllPoisListFragment);
        assertTrue(await(this::panel, "Bismarckhöhe").contains("Bismarckhöhe"));

        navigation.setSelectedItemId(2);
        assertTrue(panelFragment() instanceof FavoritesFragment);
        String noTours = main.getString(R.string.error_no_results_tour);
        List<String> empty = await(this::panel, noTours);
        assertTrue(empty.contains(noTours));
        assertFalse(empty.contains("Spreewald mit dem Kanu"));

        TourProvider.getInstance().setTourFavorite(true, 1002L);
        navigation.setSelectedItemId(0);
        assertTrue(panelFragment() instanceof AllToursFragment);
        navigation.setSelectedItemId(2);
        List<String> favourites = await(this::panel, "Spreewald mit dem Kanu");
        assertTrue(favourites.contains("Spreewald mit dem Kanu"));

        // the card opens its tour from any of its texts, not only from the title
        View title = find(panel(), "Spreewald mit dem Kanu");
        ViewGroup card = (ViewGroup) title.getParent();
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        assertTrue(view.isShown() && view.getHeight() > 0);
        View target = view;
        while (!target.hasOnClickListeners()) target = (View) target.getParent();
        assertTrue(target.getHeight() > 0);
        target.performClick();
        idle();
    }

    private Fragment openSearch() {
        main.findViewById(R.id.search_container).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fullscreenContainer);
    }

    private Fragment panelFragment() {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.sliding_content_container);
    }

    private View panel() {
        return panelFragment().requireView();
    }

    /** Runs the main looper until the background loads have shown the text; returns the visible texts. */
    private static List<String> await(Supplier<View> root, String text) {
        List<String> texts = texts(root.get());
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
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
