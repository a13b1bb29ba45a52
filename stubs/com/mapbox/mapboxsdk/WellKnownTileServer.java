// Stand-in for MapLibre's com.mapbox.mapboxsdk.WellKnownTileServer: the tile servers the app names.
package com.mapbox.mapboxsdk;

public enum WellKnownTileServer {
    Mapbox
}
