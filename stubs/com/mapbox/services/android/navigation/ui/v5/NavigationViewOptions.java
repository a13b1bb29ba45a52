// Stand-in for the Mapbox navigation UI's NavigationViewOptions: route, listeners and options of a navigation.
package com.mapbox.services.android.navigation.ui.v5;

import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.listeners.BannerInstructionsListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;

/**
 * Each getter reads the Builder it was built from, so builder calls made after build() still
 * change these options, unlike the navigation UI's own options, which keep the values set when
 * they were built.
 */
public class NavigationViewOptions {

    private final Builder builder;

    private NavigationViewOptions(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public DirectionsRoute directionsRoute() {
        return builder.directionsRoute;
    }

    public boolean shouldSimulateRoute() {
        return builder.shouldSimulateRoute;
    }

    public MapboxNavigationOptions navigationOptions() {
        return builder.navigationOptions;
    }

    @Nullable
    public NavigationListener navigationListener() {
        return builder.navigationListener;
    }

    @Nullable
    public RouteListener routeListener() {
        return builder.routeListener;
    }

    @Nullable
    public BannerInstructionsListener bannerInstructionsListener() {
        return builder.bannerInstructionsListener;
    }

    @Nullable
    public ProgressChangeListener progressChangeListener() {
        return builder.progressChangeListener;
    }

    public static class Builder {

        private DirectionsRoute directionsRoute;
        private boolean shouldSimulateRoute;
        private MapboxNavigationOptions navigationOptions = MapboxNavigationOptions.builder().build();
        private NavigationListener navigationListener;
        private RouteListener routeListener;
        private BannerInstructionsListener bannerInstructionsListener;
        private ProgressChangeListener progressChangeListener;

        public Builder directionsRoute(DirectionsRoute directionsRoute) {
            this.directionsRoute = directionsRoute;
            return this;
        }

        public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
            this.shouldSimulateRoute = shouldSimulateRoute;
            return this;
        }

        public Builder navigationOptions(MapboxNavigationOptions navigationOptions) {
            this.navigationOptions = navigationOptions;
            return this;
        }

        public Builder navigationListener(NavigationListener navigationListener) {
            this.navigationListener = navigationListener;
            return this;
        }

        public Builder routeListener(RouteListener routeListener) {
            this.routeListener = routeListener;
            return this;
        }

        public Builder bannerInstructionsListener(BannerInstructionsListener bannerInstructionsListener) {
            this.bannerInstructionsListener = bannerInstructionsListener;
            return this;
        }

        public Builder progressChangeListener(ProgressChangeListener progressChangeListener) {
            this.progressChangeListener = progressChangeListener;
            return this;
        }

        public NavigationViewOptions build() {
            if (directionsRoute == null) {
                throw new IllegalStateException("A DirectionsRoute is required to start navigation");
            }
            return new NavigationViewOptions(this);
        }
    }
}
