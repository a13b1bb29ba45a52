// Stand-in for MapLibre's OnMapReadyCallback: told when the map of a MapView can be used.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull MapboxMap mapboxMap);
}
