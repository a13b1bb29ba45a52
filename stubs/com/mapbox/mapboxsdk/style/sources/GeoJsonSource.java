// Stand-in for MapLibre's GeoJsonSource: holds a copy of the features last set (as the native source keeps
// the data it was given) and answers source queries from them. Points are not clustered.
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private final GeoJsonOptions options;
    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(@NonNull String id) {
        this(id, (FeatureCollection) null, new GeoJsonOptions());
    }

    public GeoJsonSource(@NonNull String id, @Nullable GeoJsonOptions options) {
        this(id, (FeatureCollection) null, options);
    }

    public GeoJsonSource(@NonNull String id, @Nullable FeatureCollection features) {
        this(id, features, new GeoJsonOptions());
    }

    public GeoJsonSource(@NonNull String id, @Nullable FeatureCollection features, @Nullable GeoJsonOptions options) {
        super(id);
        this.options = options != null ? options : new GeoJsonOptions();
        setGeoJson(features);
    }

    public GeoJsonSource(@NonNull String id, @Nullable Feature feature) {
        this(id, feature == null ? null : FeatureCollection.fromFeature(feature), new GeoJsonOptions());
    }

    public GeoJsonSource(@NonNull String id, @Nullable Geometry geometry) {
        this(id, geometry == null ? null : FeatureCollection.fromFeature(Feature.fromGeometry(geometry)), new GeoJsonOptions());
    }

    public GeoJsonSource(@NonNull String id, @NonNull String geoJson) {
        this(id, FeatureCollection.fromJson(geoJson), new GeoJsonOptions());
    }

    public GeoJsonOptions getOptions() {
        return options;
    }

    public void setGeoJson(@Nullable FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    public void setGeoJson(@Nullable Feature feature) {
        setGeoJson(feature == null ? null : FeatureCollection.fromFeature(feature));
    }

    public void setGeoJson(@Nullable Geometry geometry) {
        setGeoJson(geometry == null ? null : FeatureCollection.fromFeature(Feature.fromGeometry(geometry)));
    }

    public void setGeoJson(@NonNull String json) {
        setGeoJson(FeatureCollection.fromJson(json));
    }

    /** The features that pass the filter (all of them without one). */
    @NonNull
    public List<Feature> querySourceFeatures(@Nullable Expression filter) {
        // Returns every stored feature that passes the filter, whether or not the map has loaded
        // any tiles. MapLibre answers this query only from the tiles currently loaded, so there a
        // feature can be missing, or can appear once for each tile it crosses.
        List<Feature> result = new ArrayList<>();
        for (Feature feature : features) {
            if (filter == null || filter.matches(feature, 0)) {
                result.add(feature);
            }
        }
        return result;
    }
}
