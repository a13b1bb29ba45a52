// Stand-in for MapLibre's CircleLayer: a layer drawing its source's features, kept in memory.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class CircleLayer extends Layer {

    public CircleLayer(@NonNull String layerId, @NonNull String sourceId) {
        super(layerId, sourceId);
    }

    @NonNull
    public CircleLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    @NonNull
    public CircleLayer withFilter(@NonNull Expression filter) {
        setFilter(filter);
        return this;
    }
}
