/*
 * Starts MainActivity, WebViewActivity and SettingsActivity under Robolectric to check the MORE
 * tab entries, how a web page routes links, and what the settings switches store. Robolectric
 * records started activities instead of launching them, so each test takes the recorded intent and
 * builds the next activity from it. Switches and links are driven through the shared tap helper
 * and through the web view's own client. Results are read from the web view shadow, from Session,
 * and from a tracking executor registered on AppTrackingService.
 */
package com.welletix.ausflug.redesign.main.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingExecutor;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent;
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent;
import com.welletix.ausflug.ui.activities.SettingsActivity;
import com.welletix.ausflug.ui.activities.WebViewActivity;
import com.welletix.ausflug.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The MORE tab opened from the bottom bar of the main screen, the web pages it starts and the
 * settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAndSettingsTest {

    /**
     * This is the Robolectric application that every activity here is built from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android starts the manifest's providers before the first activity; Robolectric does not. */
    @Before
    public void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @Test
    public void moreTabImprintEntryOpensTheImprintPage() {
        BackendStandIn.INSTANCE.getServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        // The bottom navigation item is found by its label, not by id.
        tap(main.findViewById(R.id.bottom_navigation), "Mehr");
        idle();

        // The MORE screen is looked up by the tag it is added with.
        Fragment moreFragment = main.getSupportFragmentManager().findFragmentByTag("MoreFragmentTag");
        assertTrue(moreFragment instanceof MoreFragment);
        tap(moreFragment.requireView(), "Impressum");

        // The tap only recorded the start; the page activity is built from that intent so its web
        // view loads the URL.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        idle();
        WebView webView = page.findViewById(R.id.webview);
        // The loaded URL must be the imprint URL from the resources.
        assertEquals(app.getString(R.string.imprint_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void moreTabLicencesEntryOpensTheLicencesPageTheAppShips() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        tap(main.findViewById(R.id.bottom_navigation), "Mehr");
        idle();
        Fragment moreFragment = main.getSupportFragmentManager().findFragmentByTag("MoreFragmentTag");
        tap(moreFragment.requireView(), "Lizenzen");

        Intent started = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        idle();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The licences come from the app's assets, not from the web.
        assertTrue(url, url.startsWith("file:///android_asset/"));
        // Strips the asset URL prefix to get the path the AssetManager opens; try-with-resources
        // closes the stream.
        try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("Retrofit"));
            assertTrue(html.contains("Apache License 2.0"));
        }
    }

    @Test
    public void mailLinksOnAWebPageOpenTheMailAppAndOtherLinksTheBrowser() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.getLaunchIntent(app, WebViewActivity.Mode.SERVICE)).setup().get();
        idle();
        WebView webView = page.findViewById(R.id.webview);

        // True means the client handled the link itself and the web view does not load it.
        assertTrue(clickLink(webView, "mailto:service@ausflug.example"));
        idle();
        // A mail link starts a send-to intent for the mail app.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(clickLink(webView, "https://ausflug.example/faq"));
        idle();
        // Any other link on the service page starts a view intent for the browser.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void trainPortalLinksStayInTheWebView() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.getLaunchIntent(app, WebViewActivity.Mode.TRAIN_PORTAL)).setup().get();
        idle();

        // False means portal links are left to the web view to load.
        assertFalse(clickLink(page.findViewById(R.id.webview), "https://ausflug.example/portal/2"));
    }

    @Test
    public void settingsSwitchesStoreTrackingAndWifiChoiceInTheSession() {
        // Tracking is switched on first, so the tracking switch starts checked whatever an earlier
        // test left.
        Session.getInstance().setTrackingAllowed(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        idle();
        View screen = settings.getWindow().getDecorView();
        // The switches are taken in view-tree order, the first being Wi-Fi only and the second
        // tracking; reordering them in the layout breaks this test.
        SwitchCompat onlyWifi = findAll(screen, SwitchCompat.class).get(0);
        SwitchCompat tracking = findAll(screen, SwitchCompat.class).get(1);
        // never asked counts as Wi-Fi only
        assertTrue(onlyWifi.isChecked());
        assertTrue(tracking.isChecked());

        // Taps go through the switch labels, and each tap toggles its switch.
        tap(screen, "Anonyme Nutzungsstatistik senden");
        tap(screen, "Daten nur über WLAN laden");

        assertFalse(Session.getInstance().isTrackingAllowed());
        // Turning Wi-Fi only off stores that updates may also load outside Wi-Fi.
        assertEquals(Boolean.TRUE, Session.getInstance().getUpdateWhileNotInWIFI());
    }

    @Test
    public void trackingSwitchedOffSendsItsLastEventThenNoMore() {
        Session.getInstance().setTrackingAllowed(true);
        List<String> sent = new ArrayList<>();
        // Records the simple class name of each event sent through the tracking service.
        AppTrackingService.INSTANCE.registerTrackingExecutor(new TrackingExecutor() {
            @Override public void track(TrackingEvent event) { sent.add(event.getClass().getSimpleName()); }
            @Override public void track(ScreenTrackingEvent event) { sent.add(event.getClass().getSimpleName()); }
        });
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        idle();
        View screen = settings.getWindow().getDecorView();
        // Drops whatever was sent while the settings screen opened, so only the events caused by
        // the taps remain.
        sent.clear();

        tap(screen, "Anonyme Nutzungsstatistik senden");
        tap(screen, "Daten nur über WLAN laden");

        // The switch-off event itself is still sent, and nothing after it, not even for the Wi-Fi
        // change.
        assertEquals(List.of("TrackingOff"), sent);
    }

    private static boolean clickLink(WebView webView, String url) {
        // Builds a minimal main-frame GET request with a user gesture and no headers, standing for
        // a tap on a link.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // Asks the client the activity set on the web view whether it takes over the link.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Pre-order traversal: a view is added before its children, so the list follows the layout
        // order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static void idle() {
        // Runs every task already due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
