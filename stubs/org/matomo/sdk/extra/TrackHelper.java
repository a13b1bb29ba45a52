// Stand-in for the Matomo Android SDK's org.matomo.sdk.extra.TrackHelper (not served): builders for
// event and screen calls that fill a TrackMe and hand it to a Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Builders write each setting straight into their TrackHelper's single TrackMe when called, so
 * every builder from one TrackHelper shares those parameters; with hands that TrackMe to the
 * tracker.
 */
public class TrackHelper {

    private final TrackMe trackMe;

    private TrackHelper(TrackMe trackMe) {
        this.trackMe = trackMe;
    }

    public static TrackHelper track() {
        return new TrackHelper(new TrackMe());
    }

    public static TrackHelper track(TrackMe trackMe) {
        return new TrackHelper(trackMe);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(trackMe, category, action);
    }

    public Screen screen(String path) {
        return new Screen(trackMe, path);
    }

    public static class EventBuilder {
        private final TrackMe trackMe;

        EventBuilder(TrackMe trackMe, String category, String action) {
            if (category == null || action == null) {
                throw new IllegalArgumentException("event needs category and action");
            }
            this.trackMe = trackMe.set("event_category", category).set("event_action", action);
        }

        public EventBuilder name(String name) {
            trackMe.set("event_name", name);
            return this;
        }

        public EventBuilder value(Float value) {
            trackMe.set("event_value", value == null ? null : String.valueOf(value));
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class Screen {
        private final TrackMe trackMe;

        Screen(TrackMe trackMe, String path) {
            this.trackMe = trackMe.set("screen", path);
        }

        public Screen title(String title) {
            trackMe.set("screen_title", title);
            return this;
        }

        public Screen dimension(int id, String value) {
            CustomDimension.setDimension(trackMe, id, value);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
