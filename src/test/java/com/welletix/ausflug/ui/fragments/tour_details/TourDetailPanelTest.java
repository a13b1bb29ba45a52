/*
 * Drives the main screen under Robolectric against the server from BackendStandIn, tapping tour
 * and POI rows as a user does and asserting what the sliding panel's fragment shows. Each test
 * starts from openMainScreen, which readies the server, installs the providers and loads the tours
 * before MainActivity is built; clearFailures then removes failure rules a test put on the server.
 * Loads and images arrive from background threads, so await and the polling loops alternate short
 * real sleeps with advancing the main looper until the expected text or view appears or the tries
 * run out. tap, find and scrollTo act only on views that are shown and laid out, so a hidden or
 * empty view fails the test.
 */
package com.welletix.ausflug.ui.fragments.tour_details;

import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.PopUpTourDownloadBinding;
import com.welletix.ausflug.logic.MapRegionProvider;
import com.welletix.ausflug.logic.TourDownloadStateMachine;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.WeatherProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.RouteStationItem;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment;
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailFragment;
import com.welletix.ausflug.ui.views.MyNestedScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The tour detail and its weather in the main screen's sliding panel, opened from the tour list, and a POI's detail opened from the POI list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h640dp") // a phone's screen, as the start host's: the panel holds the header, the scrolled detail and the footer
public class TourDetailPanelTest {

    /**
     * The activity built in openMainScreen; every helper reads its panel fragment, its views and
     * its strings from it.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        // Called only for its side effect, so the server is in place before the providers and the
        // tour load issue their requests.
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
        // Loads the tour list before the activity is built, so the list has rows to show when it
        // first draws.
        TourProvider.getInstance().getTours(false, null, false);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @After
    public void clearFailures() {
        // The server is reached through a single INSTANCE, so a fail rule set by one test would
        // otherwise still answer the next test's requests.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    @Test
    public void tappingATourShowsItsDetailAndBackReturnsToTheList() {
        // The tour row comes from a background load; if it never shows, find in tap returns null
        // and the test fails there.
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        // panelFragment idles first, so the fragment transaction started by the tap has been
        // committed before the type is checked.
        assertTrue(panelFragment() instanceof TourDetailInfoFragment);
        // title, subtitle and the route types bar with the walked segment of the backend's track
        List<String> texts = await(this::panel, "Zu Fuß");
        assertTrue(texts.contains("Havelufer bei Werder"));
        assertTrue(texts.contains("Mit dem RE1 nach Werder"));
        assertTrue(texts.contains("Zu Fuß"));
        assertTrue(texts.contains("2,3 km"));
        // the route stations begin at the tour's start, reached along the first track
        RouteStationItem start = ((TourDetailInfoFragment) panelFragment()).getViewModel().getMRouteElements().get(0);
        assertEquals("Bahnhof Werder (Havel)", start.mTitle.get());
        // Mode, length and time together come only from the detail answer; the test with the
        // failing detail request expects the mode alone.
        assertEquals("Zu Fuß, 2,3 km, 30 Min.", start.mTrackInfo.get());

        // Back replaces the detail with the list again; "3 Touren" is the count line of the tours
        // the server returns.
        main.onBackPressed();
        assertTrue(panelFragment() instanceof AllToursFragment);
        assertTrue(await(this::panel, "3 Touren").contains("3 Touren"));
    }

    @Test
    public void theTourDetailScrollsToItsImagesStationsTipsAndWeather() {
        // Fetches the weather before the tour opens, so the forecast section can fill instead of
        // staying empty.
        WeatherProvider.getInstance().updateWeatherInstantly();
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        // The forecast is the last part to load, so once it shows the whole page has its data.
        await(this::panel, "1° / 6°");
        View page = panel();
        // Expanded, the panel gives the scroll view its full height; collapsed, scrollTo's check
        // that a view is on screen could fail.
        openPanel();
        MyNestedScrollView scroll = page.findViewById(R.id.scrollView);

        RecyclerView images = page.findViewById(R.id.poi_image_recyclerview);
        // Images load on their own, so this polls up to 60 rounds of 50 ms sleep plus idle until
        // the first row exists.
        for (int i = 0; i < 60 && images.getChildCount() == 0; i++) sleep();
        scrollTo(scroll, images.getChildAt(0));
        scrollTo(scroll, find(page, main.getString(R.string.tour_details_way_description)));
        // every route station, from the tour's start over its POIs to its end
        for (RouteStationItem station : ((TourDetailInfoFragment) panelFragment()).getViewModel().getMRouteElements()) {
            scrollTo(scroll, find(page, station.mTitle.get()));
        }
        // the opening hours of the tour's POIs, under "Info"
        scrollTo(scroll, find(page, "10:00 - 18:00 Uhr"));
        scrollTo(scroll, find(page, "Im Frühling zur Baumblüte kommen."));
        scrollTo(scroll, find(page, "1° / 6°"));
    }

    @Test
    public void thePoiDetailScrollsToEachSectionWithItsHeading() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        await(this::panel, "Bismarckhöhe");
        tap(panel(), "Bismarckhöhe");
        assertTrue(panelFragment() instanceof PoiDetailInfoFragment);
        View page = panel();
        openPanel();
        MyNestedScrollView scroll = page.findViewById(R.id.scrollView);
        RecyclerView hours = page.findViewById(R.id.poi_details_opening_hours);
        RecyclerView prices = page.findViewById(R.id.poi_details_prices);
        // Both lists fill asynchronously and independently, so the loop runs until neither is
        // empty or 60 rounds pass.
        for (int i = 0; i < 60 && (hours.getChildCount() == 0 || prices.getChildCount() == 0); i++) sleep();

        // the POI's image (a strip of images only where it has more than one)
        scrollTo(scroll, page.findViewById(R.id.image_view5));
        scrollTo(scroll, find(page, main.getString(R.string.poi_detail_opening_hours)));
        // the first day's hours, in the list each day holds
        RecyclerView dayRows = hours.getChildAt(0).findViewById(R.id.prices_and_opening_hours_recycler_view);
        for (int i = 0; i < 60 && dayRows.getChildCount() == 0; i++) sleep();
        scrollTo(scroll, dayRows.getChildAt(0));
        scrollTo(scroll, find(page, main.getString(R.string.poi_detail_prices)));
        scrollTo(scroll, prices.getChildAt(0));
        scrollTo(scroll, find(page, main.getString(R.string.poi_detail_nearby_tours)));
        // The nearby tours section lists the tour that passes this POI.
        scrollTo(scroll, find(page, "Havelufer bei Werder"));

    }

    @Test
    public void aTourWhoseDetailsTheServerFailsShowsWhatTheListStoredWithoutTrackLengths() {
        // The regex matches only detail requests with a numeric tour id, so the list request still
        // succeeds and the detail falls back to what the list stored.
        BackendStandIn.INSTANCE.getServer().fail("api/foray/\\d+", 500);
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        // Waiting for the mode label shows the route types bar is built from the list's data even
        // without the detail answer.
        List<String> texts = await(this::panel, "Zu Fuß");
        assertTrue(texts.contains("Havelufer bei Werder"));
        RouteStationItem start = ((TourDetailInfoFragment) panelFragment()).getViewModel().getMRouteElements().get(0);
        assertEquals("Bahnhof Werder (Havel)", start.mTitle.get());
        // only the detail answer carries the annotated track with its length and time
        assertEquals("Zu Fuß", start.mTrackInfo.get());
    }

    @Test
    public void theWeatherSectionOfTheDetailOpensTheWeatherOfTheTourStart() {
        WeatherProvider.getInstance().updateWeatherInstantly();
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        // The section view is taken once and its supplier returns that same view, since only its
        // texts change as the forecast arrives.
        View section = panel().findViewById(R.id.weather_forecast_section);
        // Werder lies west of the feed's places and gets Berlin's forecast
        assertTrue(await(() -> section, "1° / 6°").contains("1° / 6°"));
        tap(section, "1° / 6°");
        // Opening the weather detail is a fragment transaction that can land several looper rounds
        // after the tap, so this polls for it.
        for (int i = 0; i < 60 && !(panelFragment() instanceof WeatherDetailFragment); i++) {
            sleep();
        }
        assertTrue(panelFragment() instanceof WeatherDetailFragment);
        List<String> texts = await(this::panel, "3° / 8°");
        assertTrue(texts.contains("Bahnhof Werder (Havel)"));
        // The four days of the forecast, each as low over high.
        assertTrue(texts.containsAll(List.of("1° / 6°", "-1° / 4°", "0° / 5°", "3° / 8°")));

        // a day's header opens that day's hours
        View tomorrow = panel().findViewById(R.id.weather_detail_expand_container1);
        assertEquals(View.GONE, tomorrow.getVisibility());
        ViewGroup day = (ViewGroup) tomorrow.getParent();
        View header = null;
        // Takes the last sibling with a click listener that comes before the expandable container;
        // if none is found, header stays null and the click throws.
        for (int i = 0; day.getChildAt(i) != tomorrow; i++) {
            if (day.getChildAt(i).hasOnClickListeners()) header = day.getChildAt(i);
        }
        header.performClick();
        // Lets the expand take effect and lay out before its visibility is read.
        idle();
        assertEquals(View.VISIBLE, tomorrow.getVisibility());
        // tomorrow's six hours, each over its temperature
        texts = texts(tomorrow);
        assertEquals(List.of("3 Uhr", "9 Uhr", "12 Uhr", "15 Uhr", "18 Uhr", "21 Uhr"), texts.subList(0, 6));
        assertEquals(List.of("-2°", "1°", "3°", "4°", "2°", "0°"), texts.subList(6, 12));
        // Today's container stays collapsed; only the tapped day opens.
        assertEquals(View.GONE, panel().findViewById(R.id.weather_detail_expand_container_0).getVisibility());

        // The weather detail's back button returns the panel to the tour detail it was opened
        // from.
        panel().findViewById(R.id.back_btn).performClick();
        assertTrue(panelFragment() instanceof TourDetailInfoFragment);
    }

    @Test
    public void theDetailShowsHowManyLikedTheTourWhenItOpens() throws Exception {
        String stored;
        // Reads the rating straight from the server, so the expected count follows the server's
        // data rather than a fixed number.
        try (InputStream in = new URL(BackendStandIn.INSTANCE.getServer().getBaseUrl() + "db.ratings.example/api/store/tour_1001").openStream()) {
            // (?s) lets .* span line breaks, so the whole body is replaced by the digits after the
            // rating key; the optional backslash allows JSON stored as an escaped string. With no
            // match, stored is the whole body and the assertion fails.
            stored = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*\"rating\\\\?\":\\s*(\\d+).*", "$1");
        }
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        // Awaits only the counter view, so the stored number must show in it and not elsewhere on
        // the page.
        List<String> counter = await(() -> panel().findViewById(R.id.like_counter), stored);
        // The message shows the counter's texts and the expected number when they differ.
        assertTrue(counter + " " + stored, counter.contains(stored));
    }

    @Test
    public void downloadingATourShowsItsStepInAPopUpWhoseCancelStopsIt() throws Exception {
        // Makes a connected Wi-Fi the active network, so code that asks ConnectivityManager before
        // downloading sees a connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Polls up to 400 rounds, about 20 s of sleeps, until the map region feature collections
        // have loaded, before the download is started.
        for (int i = 0; i < 400 && MapRegionProvider.getInstance().getFeatureCollections().isEmpty(); i++) sleep();
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        await(this::panel, "Zu Fuß");

        // what the detail's download button does
        ((TourDetailInfoFragment) panelFragment()).getViewModel().addToDownloads();
        View popUp = null;
        // Runs one main-looper task at a time instead of idling, so the pop-up is caught before
        // the download can finish; at most 2000 tasks of 1 ms.
        for (int i = 0; i < 2000 && popUp == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
            popUp = downloadPopUp();
        }
        assertTrue(popUp != null);
        // the pop-up names the tour and the running step, read task by task before the download ends
        String step = main.getString(R.string.planning_download_in_progress, "").trim();
        List<String> texts = new ArrayList<>();
        // Stops when the step shows, when the pop-up leaves the window because the download ended,
        // or after 200 tasks.
        for (int i = 0; i < 200 && popUp.isAttachedToWindow() && texts.stream().noneMatch(text -> text.startsWith(step)); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Applies pending binding values now; otherwise they wait for a frame and the texts
            // read would lag behind the state.
            DataBindingUtil.findBinding(popUp).executePendingBindings();
            texts = texts(popUp);
        }
        assertTrue(texts.toString(), texts.contains("Havelufer bei Werder"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith(step)));

        // The first view with a click listener in depth-first order is the cancel control, which
        // the next line asserts is an image.
        View cancel = clickable(popUp);
        assertTrue(cancel instanceof ImageView);
        cancel.performClick();
        idle();
        assertFalse(TourDownloadStateMachine.INSTANCE.areDownloadsInProgress());
        // After cancel the pop-up is detached, so downloadPopUp finds none.
        assertEquals(null, downloadPopUp());
    }

    @Test
    public void sharingATourLinkSharesItsShortLink() {
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        assertTrue(shareLink().contains("https://ausflug.page.link/"));
    }

    @Test
    public void whenTheShortenerFailsTheTourIsSharedWithItsLongLink() {
        BackendStandIn.INSTANCE.getServer().fail("v1/shortLinks", 500);
        await(this::panel, "Havelufer bei Werder");
        tap(panel(), "Havelufer bei Werder");
        assertTrue(shareLink().contains("https://www.tours.example/foray/1001"));
    }

    /** Taps share and then the link in the share dialog; returns the text handed to the chooser. */
    private String shareLink() {
        panel().findViewById(R.id.share_btn).performClick();
        idle();
        // The share dialog is the latest dialog shown; the tap on its link label starts the
        // chooser.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.label_share_link));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; its EXTRA_TEXT holds the
        // link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The content of the download pop-up while it shows over the main screen, or null. */
    private View downloadPopUp() {
        // WindowManagerGlobal keeps every root view added to a window in its private mViews list,
        // pop-up windows included, so reflection is used to read it.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            // A pop-up window's root is a class nested in PopupWindow; the binding type of its
            // first child then tells the download pop-up from other pop-ups.
            if (window.getClass().getEnclosingClass() == PopupWindow.class && window.isAttachedToWindow()
                    && DataBindingUtil.findBinding(((ViewGroup) window).getChildAt(0)) instanceof PopUpTourDownloadBinding) {
                return ((ViewGroup) window).getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Depth-first search that checks a view before its children; returns the first view with a
     * click listener, or null if there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags the panel open, as a user does to read a detail. */
    private void openPanel() {
        // Setting the state starts a settle animation; idling for one second lets it finish before
        // views are measured.
        BottomSheetBehavior.from(main.findViewById(R.id.sliding_panel)).setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the detail until the view shows, as a user's swipe does, and checks that it is on the screen. */
    private static void scrollTo(MyNestedScrollView scroll, View view) {
        assertNotNull(view);
        int top = 0;
        // Sums each view's top up to the scroll view to get the offset in the scrolled content;
        // e.g. a row at top 40 in a list at top 600 gives 640. The view must lie inside the scroll
        // view.
        for (View v = view; v != scroll; v = (View) v.getParent()) top += v.getTop();
        scroll.scrollTo(0, top);
        idle();
        Rect shown = new Rect();
        // Passes only if the view has been laid out and at least part of it is on the screen after
        // the scroll.
        assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    private static void sleep() {
        try {
            // The real sleep lets background threads progress; the idle afterwards runs what they
            // posted to the main thread.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the interrupt is not lost for later code.
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** Taps the text as a user does: the view that takes the tap holds the text and shows on the screen. */
    private void tap(View root, String text) {
        // Matches the first shown TextView in depth-first order whose text contains the string, so
        // a longer text that includes it also matches.
        View view = find(root, text);
        idle();
        assertTrue(text, view.isShown() && view.getHeight() > 0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private Fragment panelFragment() {
        // Idles first so pending fragment transactions are committed before the fragment is looked
        // up.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.sliding_content_container);
    }

    private View panel() {
        return panelFragment().requireView();
    }

    /** Runs the main looper until the background loads have shown the text; returns the visible texts. */
    private static List<String> await(Supplier<View> root, String text) {
        // Tries up to 60 rounds of about 70 ms each and returns the last texts even without a
        // match, so each caller asserts the result itself.
        List<String> texts = texts(root.get());
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            sleep();
            texts = texts(root.get());
        }
        return texts;
    }

    private static View find(View view, String text) {
        // isShown excludes views that are hidden or sit under a hidden parent, so only what a user
        // could see is found.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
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
