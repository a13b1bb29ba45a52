// Stand-in for MapLibre's Style: the sources, layers (bottom to top) and images of a map, kept in memory.
// The style URI is remembered but not fetched, so a style holds only what the app adds to it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    Style(Builder builder) {
        this.uri = builder.uri;
        for (Source source : builder.sources) {
            addSource(source);
        }
        for (Layer layer : builder.layers) {
            addLayer(layer);
        }
        images.putAll(builder.images);
    }

    void onDidFinishLoadingStyle() {
        fullyLoaded = true;
    }

    void clear() {
        fullyLoaded = false;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public String getUri() {
        return uri;
    }

    public void addSource(@NonNull Source source) {
        if (sources.containsKey(source.getId())) {
            // A duplicate source id gives IllegalStateException in this stub, unlike MapLibre,
            // which throws CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    @Nullable
    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Source> T getSourceAs(@NonNull String sourceId) {
        return (T) sources.get(sourceId);
    }

    public boolean removeSource(@NonNull String sourceId) {
        return sources.remove(sourceId) != null;
    }

    public boolean removeSource(@NonNull Source source) {
        return removeSource(source.getId());
    }

    public void addLayer(@NonNull Layer layer) {
        checkNewLayer(layer);
        layers.add(layer);
    }

    public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
        checkNewLayer(layer);
        layers.add(indexOf(below), layer);
    }

    public void addLayerAbove(@NonNull Layer layer, @NonNull String above) {
        checkNewLayer(layer);
        layers.add(indexOf(above) + 1, layer);
    }

    private void checkNewLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            // A duplicate layer id gives IllegalStateException in this stub, unlike MapLibre,
            // which throws CannotAddLayerException.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
    }

    private int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) {
                return i;
            }
        }
        throw new IllegalStateException("Layer " + layerId + " does not exist");
    }

    @Nullable
    public Layer getLayer(@NonNull String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    /** Bottom layer first. */
    @NonNull
    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(@NonNull String layerId) {
        Layer layer = getLayer(layerId);
        return layer != null && layers.remove(layer);
    }

    public boolean removeLayer(@NonNull Layer layer) {
        return layers.remove(layer);
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        images.put(name, image);
    }

    public void addImage(@NonNull String name, @NonNull Drawable drawable) {
        images.put(name, toBitmap(drawable));
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    /** Collects the URI, sources, layers and images a style starts with. */
    public static class Builder {

        private String uri;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();
        private final Map<String, Bitmap> images = new HashMap<>();

        public Builder fromUri(@NonNull String uri) {
            this.uri = uri;
            return this;
        }

        /** Older name of fromUri. */
        public Builder fromUrl(@NonNull String url) {
            return fromUri(url);
        }

        public String getUri() {
            return uri;
        }

        public Builder withSource(@NonNull Source source) {
            sources.add(source);
            return this;
        }

        public Builder withLayer(@NonNull Layer layer) {
            layers.add(layer);
            return this;
        }

        public Builder withLayers(@NonNull Layer... layers) {
            for (Layer layer : layers) {
                withLayer(layer);
            }
            return this;
        }

        public Builder withImage(@NonNull String id, @NonNull Drawable drawable) {
            images.put(id, toBitmap(drawable));
            return this;
        }

        public Builder withImage(@NonNull String id, @NonNull Bitmap image) {
            images.put(id, image);
            return this;
        }

        Style build() {
            return new Style(this);
        }
    }
}
