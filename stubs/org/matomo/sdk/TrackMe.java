// Stand-in for the Matomo Android SDK's org.matomo.sdk.TrackMe (not served): the parameters of one
// tracking call.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> values = new LinkedHashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
