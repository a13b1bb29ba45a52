// Stand-in for the Matomo Android SDK's org.matomo.sdk.Matomo (not served): the one instance per
// application that trackers are built against.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo instance;

    private Matomo() {
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo();
        }
        return instance;
    }
}
