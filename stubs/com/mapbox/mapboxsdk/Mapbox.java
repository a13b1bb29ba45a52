// Stand-in for MapLibre's com.mapbox.mapboxsdk.Mapbox (map renderer set-up): keeps the context and token.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Calls after the first keep the first key and tile server in this stub, while MapLibre's
 * getInstance stores the newer key.
 */
public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private final String apiKey;
    private final WellKnownTileServer tileServer;

    private Mapbox(Context context, String apiKey, WellKnownTileServer tileServer) {
        this.context = context;
        this.apiKey = apiKey;
        this.tileServer = tileServer;
    }

    public static synchronized Mapbox getInstance(Context context, String apiKey, WellKnownTileServer tileServer) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), apiKey, tileServer);
        }
        return instance;
    }

}
