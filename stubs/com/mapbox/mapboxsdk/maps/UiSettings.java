// Stand-in for MapLibre's UiSettings: the gesture and ornament switches of a map; the compass ones act on the
// map view's CompassView.
package com.mapbox.mapboxsdk.maps;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.widgets.CompassView;

public final class UiSettings {

    @Nullable
    private final CompassView compassView;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private boolean tiltGesturesEnabled = true;

    UiSettings(@Nullable CompassView compassView) {
        this.compassView = compassView;
    }

    public void setCompassImage(Drawable compass) {
        if (compassView != null) {
            compassView.setImageDrawable(compass);
        }
    }

    public void setCompassFadeFacingNorth(boolean compassFadeFacingNorth) {
        if (compassView != null) {
            compassView.fadeCompassViewFacingNorth(compassFadeFacingNorth);
        }
    }

    public boolean isCompassFadeFacingNorth() {
        return compassView == null || compassView.isFadeCompassViewFacingNorth();
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
        if (compassView != null && compassView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) compassView.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            compassView.setLayoutParams(params);
        }
    }

    /**
     * The logo and attribution setters only store a flag for their getters, whereas the library's
     * UiSettings also shows or hides the logo or attribution view.
     */
    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

}
