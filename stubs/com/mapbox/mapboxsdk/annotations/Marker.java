// Stand-in for MapLibre's Marker annotation: position, title, snippet and icon of a marker on the map.
package com.mapbox.mapboxsdk.annotations;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The setters here only store the value, while MapLibre's Marker also passes each change on to the
 * map that shows it.
 */
public class Marker {

    private long id = -1;
    private LatLng position;
    private String title;
    private String snippet;
    @Nullable
    private Icon icon;

    Marker(LatLng position, String title, String snippet, @Nullable Icon icon) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    @Nullable
    public Icon getIcon() {
        return icon;
    }

    public void setIcon(@Nullable Icon icon) {
        this.icon = icon;
    }
}
