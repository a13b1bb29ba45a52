package com.welletix.ausflug.utils;

import static com.welletix.ausflug.ui.planning.TourPlanningStartActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.redesign.main.ui.MainActivity;
import com.welletix.ausflug.ui.links.DeepLinkTest;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The audio guide of a POI: the detail screen binds AudioService, which streams the POI's audio URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private AudioService service;

    /** The detail screen of POI 2003, which has an audio guide, bound to AudioService. */
    private SeekBar openAudioGuide() throws Exception {
        DeepLinkTest.syncedApp(app);
        // what Android does on bindService: create the app's service and hand over its binder
        service = Robolectric.setupService(AudioService.class);
        Intent bind = new Intent(app, AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, AudioService.class), service.onBind(bind));

        MainActivity main = DeepLinkTest.open("https://www.tours.example/poi/2003");
        await(() -> DeepLinkTest.panel(main, "PoiDetailFragmentTag") != null
                && DeepLinkTest.panel(main, "PoiDetailFragmentTag").getView() != null);
        Fragment poi = DeepLinkTest.panel(main, "PoiDetailFragmentTag");
        return poi.requireView().findViewById(R.id.audio_guide_seekbar);
    }

    private static void tapPlay(SeekBar seekBar) {
        ArrayList<View> play = new ArrayList<>();
        seekBar.getRootView().findViewsWithText(play, "Abspielen", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        play.get(0).performClick();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    @Test
    public void playOnThePoiStreamsItsAudioGuide() throws Exception {
        SeekBar seekBar = openAudioGuide();
        tapPlay(seekBar);
        // until the stream's length is known (an unknown duration shows as 1)
        await(() -> seekBar.getMax() > 1);

        // the stand-in's stream of this guide: 42 seconds (stubs/backend/data/audio.json)
        assertTrue(service.isPlaying());
        assertEquals(42000, seekBar.getMax(), 200);
        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Kahnhafen Lübbenau", playing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void playAfterAPauseBeforeTheStreamLoadedPlaysAgain() throws Exception {
        SeekBar seekBar = openAudioGuide();
        tapPlay(seekBar);
        // paused while the stream's length is still unknown
        tapPlay(seekBar);
        assertFalse(service.isPlaying());

        tapPlay(seekBar);
        assertTrue(service.isPlaying());
        await(() -> seekBar.getMax() > 1);
        assertEquals(42000, seekBar.getMax(), 200);
    }

    @Test
    public void aMissingStreamStopsThePlayer() throws Exception {
        BackendStandIn.INSTANCE.getServer().fail(".*\\.mp3", 404);
        SeekBar seekBar = openAudioGuide();
        tapPlay(seekBar);
        assertTrue(service.isPlaying());

        await(() -> !service.isPlaying());
        assertFalse(service.isPlaying());
        // stopped by the error, not by the end of a stream whose length was known
        assertTrue(seekBar.getMax() <= 1);
    }
}
