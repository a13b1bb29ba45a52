// Stand-in for the Matomo Android SDK's org.matomo.sdk.extra.CustomDimension (not served): a
// custom dimension slot id and its value.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class CustomDimension {

    private final int id;
    private final String value;

    public CustomDimension(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public static boolean setDimension(TrackMe trackMe, int id, String value) {
        if (id < 1) {
            return false;
        }
        trackMe.set("dimension" + id, value);
        return true;
    }

    public static boolean setDimension(TrackMe trackMe, CustomDimension dimension) {
        return setDimension(trackMe, dimension.getId(), dimension.getValue());
    }
}
