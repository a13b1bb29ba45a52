package com.welletix.ausflug.ui.activities.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.privacy.PrivacyActivity;
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity;
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivityKt;
import com.welletix.ausflug.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: splash, then tutorial and privacy consent on the first start, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void startApp() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
    }

    @Test
    public void firstStartGoesThroughTutorialAndPrivacyToMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent tutorialIntent = awaitStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());
        assertEquals(MainActivity.class.getCanonicalName(), tutorialIntent.getStringExtra(TutorialActivityKt.KEY_ACTIVITY_TO_GO_TO));

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        tutorial.findViewById(R.id.text_view).performClick();
        Intent privacyIntent = awaitStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawTutorialAlready());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        privacy.findViewById(R.id.button_yes).performClick();
        Intent mainIntent = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawPrivacyScreenAlready());
        assertTrue(Session.getInstance().isTrackingAllowed());
        assertTrue(Session.getInstance().isLocationTrackingEnabled());

        // the next start of the app skips tutorial and privacy
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declinedTrackingIsStoredAndStillLeadsToMain() {
        Session.getInstance().setUserSawTutorialAlready(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent privacyIntent = awaitStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        privacy.findViewById(R.id.button_no).performClick();
        Intent mainIntent = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(Session.getInstance().userSawPrivacyScreenAlready());
        assertFalse(Session.getInstance().isTrackingAllowed());
        assertFalse(Session.getInstance().isLocationTrackingEnabled());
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
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("no activity was started", null);
        return null;
    }
}
