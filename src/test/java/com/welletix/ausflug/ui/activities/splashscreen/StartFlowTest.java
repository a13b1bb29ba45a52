package com.welletix.ausflug.ui.activities.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.Region;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.PrivacyDetailActivity;
import com.welletix.ausflug.ui.activities.privacy.PrivacyActivity;
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity;
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivityKt;
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel;
import com.welletix.ausflug.ui.initialization.InitializationHelper;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.Session;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: splash, then tutorial and privacy consent on the first start, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void startApp() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
        // background tasks (the POI update) run to their end where they are started
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void firstStartGoesThroughTutorialAndPrivacyToMain() throws Exception {
        startNewProcess();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // no Wi-Fi: the POI update asks first whether to load over mobile data
        awaitDialog(R.string.data_update_wifi).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent tutorialIntent = awaitStartedActivity();
        assertEquals(Boolean.TRUE, Session.getInstance().getUpdateWhileNotInWIFI());
        // the POI update that the answer allowed has stored the backend's POIs, also those of no tour
        assertEquals("Fahrradverleih Bernau", PoiProvider.getInstance().getPoiByID(2006L).getName());
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());
        assertEquals(MainActivity.class.getCanonicalName(), tutorialIntent.getStringExtra(TutorialActivityKt.KEY_ACTIVITY_TO_GO_TO));

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        tutorial.findViewById(R.id.text_view).performClick();
        Intent privacyIntent = awaitStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawTutorialAlready());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        tap(privacy.getWindow().getDecorView(), "Ja");
        Intent mainIntent = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawPrivacyScreenAlready());
        assertTrue(Session.getInstance().isTrackingAllowed());
        assertTrue(Session.getInstance().isLocationTrackingEnabled());

        // the main screen lists the backend's three tours, not the two of the bundled backup's earlier snapshot,
        // and each region once
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        List<String> tours = awaitText(main, "3 Touren");
        assertTrue(tours.toString(), tours.contains("3 Touren"));
        assertTrue(tours.contains("Havelufer bei Werder"));
        assertTrue(tours.contains("2h"));
        List<String> regions = new ArrayList<>();
        for (Region region : RegionProvider.getInstance().getRegions()) {
            regions.add(region.getName());
        }
        assertEquals(List.of("Barnim", "Berlin Mitte", "Havelland", "Spreewald"), regions);

        // the next start of the app skips tutorial and privacy
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeclinedUpdateWithoutWifiIsStoredAndLoadsNoPois() throws Exception {
        startNewProcess();
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitDialog(R.string.data_update_wifi).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(TutorialActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(Boolean.FALSE, Session.getInstance().getUpdateWhileNotInWIFI());
        assertNull(PoiProvider.getInstance().getPoiByID(2006L));
    }

    @Test
    public void declinedTrackingIsStoredAndStillLeadsToMain() {
        // as the splash opens it when the tutorial was seen but the privacy screen not
        Intent privacyIntent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra(TutorialActivityKt.KEY_ACTIVITY_TO_GO_TO, MainActivity.class.getCanonicalName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        privacy.findViewById(R.id.button_no).performClick();
        Intent mainIntent = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawPrivacyScreenAlready());
        assertFalse(Session.getInstance().isTrackingAllowed());
        assertFalse(Session.getInstance().isLocationTrackingEnabled());
    }

    @Test
    public void thePrivacyPageOpensFromThePrivacyScreenWithoutAskingForTheLocation() {
        Intent privacyIntent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra(TutorialActivityKt.KEY_ACTIVITY_TO_GO_TO, MainActivity.class.getCanonicalName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        tap(privacy.getWindow().getDecorView(), privacy.getString(R.string.label_mehr_erfahren));
        Intent detailIntent = awaitStartedActivity();
        assertEquals(PrivacyDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // a first start, where the other screens ask for the location, but not before the consent
        Options.setInteger(DBRegioApp.KEY_APP_START_COUNTER, 0);
        Options.setBoolean(DBRegioApp.KEY_ALREADY_ASKED_FOR_LOCATION, false);
        PrivacyDetailActivity detail = Robolectric.buildActivity(PrivacyDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getLastRequestedPermission());
    }

    /** Taps the shown view with this text or description as a user does (the clickable view that holds it). */
    public static void tap(View view, String text) {
        View found = findShown(view, text);
        assertNotNull("nothing shown reads " + text, found);
        while (!found.isClickable()) found = (View) found.getParent();
        found.performClick();
    }

    private static View findShown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The initialization runs once a process (a static flag), and activities of earlier tests in this
     * JVM have already run it: a first start is a new process, with no tour list kept from before.
     */
    private static void startNewProcess() throws ReflectiveOperationException {
        Field triggered = InitializationHelper.class.getDeclaredField("triggered");
        triggered.setAccessible(true);
        ((AtomicBoolean) triggered.get(null)).set(false);
        Field tourListCache = TourOverviewViewModel.class.getDeclaredField("cache");
        tourListCache.setAccessible(true);
        ((List<?>) tourListCache.get(null)).clear();
    }

    /** The dialog that shows the given message, once the splash's background work has opened it. */
    private static AlertDialog awaitDialog(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                if (shown != null && text.equals(shown.getText().toString())) {
                    return (AlertDialog) ShadowDialog.getLatestDialog();
                }
            }
            sleep();
        }
        throw new AssertionError("no dialog asked: " + text);
    }

    /** The texts the main screen shows once its background loads have shown the given one. */
    private static List<String> awaitText(MainActivity main, String text) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 400 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collect(main.getWindow().getDecorView(), texts);
            sleep();
        }
        return texts;
    }

    /** The texts of the visible views under root, in layout order. */
    public static List<String> texts(View root) {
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

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The splash initialises off the main thread; the next screen is started once that returns.
     */
    static Intent awaitStartedActivity() {
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep();
        }
        assertNotNull("no activity was started", null);
        return null;
    }
}
