// Stand-in for the Mapbox navigation SDK's MapboxNavigationOptions: the options the app sets.
package com.mapbox.services.android.navigation.v5.navigation;

/**
 * The builder takes a debug flag and a rounding increment and stores both, but the stub has no
 * getters for them, unlike the SDK's options, which expose isDebugLoggingEnabled() and
 * roundingIncrement().
 */
public class MapboxNavigationOptions {

    private final boolean debugLoggingEnabled;
    private final int roundingIncrement;
    private final double offRouteDistanceMeters;

    private MapboxNavigationOptions(Builder builder) {
        this.debugLoggingEnabled = builder.debugLoggingEnabled;
        this.roundingIncrement = builder.roundingIncrement;
        this.offRouteDistanceMeters = builder.offRouteDistanceMeters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public double offRouteDistanceMeters() {
        return offRouteDistanceMeters;
    }

    public static class Builder {

        private boolean debugLoggingEnabled;
        private int roundingIncrement = 50;
        private double offRouteDistanceMeters = 50;

        public Builder isDebugLoggingEnabled(boolean enabled) {
            this.debugLoggingEnabled = enabled;
            return this;
        }

        public Builder roundingIncrement(int increment) {
            this.roundingIncrement = increment;
            return this;
        }

        public MapboxNavigationOptions build() {
            return new MapboxNavigationOptions(this);
        }
    }
}
