// Stand-in for the Mapbox navigation UI's NavigationListener: start, end and cancel of a navigation.
package com.mapbox.services.android.navigation.ui.v5.listeners;

public interface NavigationListener {

    void onCancelNavigation();

    void onNavigationFinished();

    void onNavigationRunning();
}
