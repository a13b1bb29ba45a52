// Stand-in for the Mapbox navigation UI's OnNavigationReadyCallback: told when a NavigationView can navigate.
package com.mapbox.services.android.navigation.ui.v5;

public interface OnNavigationReadyCallback {

    void onNavigationReady(boolean isRunning);
}
