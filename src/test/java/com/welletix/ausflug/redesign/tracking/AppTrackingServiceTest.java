/*
 * Checks that the tracking service hands screen events to a registered executor only while the
 * session allows tracking: a recording executor collects names in arrival order, and the test
 * compares them after switching the flag off and on.
 */
package com.welletix.ausflug.redesign.tracking;

import static org.junit.Assert.assertEquals;

import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent;
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent;
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters;
import com.welletix.ausflug.utils.Session;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTrackingServiceTest {

    /**
     * Filled by both executor methods: screen events add their name, other events their action.
     */
    private final List<String> tracked = new ArrayList<>();

    private final TrackingExecutor executor = new TrackingExecutor() {
        @Override
        public void track(TrackingEvent event) {
            tracked.add(event.getAction());
        }

        @Override
        public void track(ScreenTrackingEvent event) {
            tracked.add(event.getName());
        }
    };

    private static ScreenTrackingEvent screen(String name) {
        return new ScreenTrackingEvent() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public TrackingParameters getParameters() {
                return null;
            }
        };
    }

    @Test
    public void screensReachExecutorsOnlyWhileTrackingIsAllowed() {
        AppTrackingService.INSTANCE.registerTrackingExecutor(executor);
        // Registered twice: the expected list holds each name once, so a repeated registration
        // must not deliver twice.
        AppTrackingService.INSTANCE.registerTrackingExecutor(executor);

        AppTrackingService.INSTANCE.trackScreen(screen("allowed by default"));
        Session.getInstance().setTrackingAllowed(false);
        AppTrackingService.INSTANCE.trackScreen(screen("after opt-out"));
        Session.getInstance().setTrackingAllowed(true);
        AppTrackingService.INSTANCE.trackScreen(screen("after opt-in"));

        // Two names, not three: the screen tracked while opted out never reached the executor.
        assertEquals(List.of("allowed by default", "after opt-in"), tracked);
    }
}
