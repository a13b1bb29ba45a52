// Stand-in for MapLibre's IconFactory: makes marker icons from bitmaps and drawable resources.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Only fromBitmap exists in this stub, while MapLibre's IconFactory also makes icons from
 * resources, assets and files, and gives a default marker.
 */
public final class IconFactory {

    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private final Context context;
    private int nextId;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    public Icon fromBitmap(@NonNull Bitmap bitmap) {
        return new Icon(ICON_ID_PREFIX + nextId++, bitmap);
    }

}
