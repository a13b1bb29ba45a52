// Stand-in for the Matomo Android SDK's org.matomo.sdk.Tracker (not served): it sends nothing over
// the network; each tracked call is written to the log.
package org.matomo.sdk;

import android.util.Log;

public class Tracker {

    private static final String TAG = "Matomo";

    private final String apiUrl;
    private final int siteId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(siteId));
        Log.i(TAG, "track " + apiUrl + " " + trackMe);
        return this;
    }
}
