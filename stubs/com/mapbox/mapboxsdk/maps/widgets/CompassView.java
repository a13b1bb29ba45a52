// Stand-in for MapLibre's CompassView: the compass image the map view shows in its corner.
package com.mapbox.mapboxsdk.maps.widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class CompassView extends AppCompatImageView {

    private boolean fadeWhenFacingNorth = true;

    public CompassView(Context context) {
        super(context);
    }

    public void fadeCompassViewFacingNorth(boolean compassFadeFacingNorth) {
        fadeWhenFacingNorth = compassFadeFacingNorth;
    }

    public boolean isFadeCompassViewFacingNorth() {
        return fadeWhenFacingNorth;
    }

    /** Turns the image against the map's bearing; hidden at north when it fades there. */
    public void update(double bearing) {
        setRotation((float) -bearing);
        setAlpha(fadeWhenFacingNorth && Math.abs(bearing % 360) < 0.01 ? 0f : 1f);
    }
}
