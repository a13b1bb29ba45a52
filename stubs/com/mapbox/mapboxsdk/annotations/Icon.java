// Stand-in for MapLibre's annotations Icon: a marker image with its id.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class Icon {

    private final String id;
    private final Bitmap bitmap;

    Icon(@NonNull String id, @NonNull Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }
}
