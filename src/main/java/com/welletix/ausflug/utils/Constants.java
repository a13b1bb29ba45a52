/*
 * Shared numeric settings for the map, camera, carousel, list item contexts and loaders, read as
 * static fields across the app. Most are final, but MIN_ZOOM, MAX_ZOOM,
 * BOTTOM_PADDING_CAROUSEL_ENABLED and DEFAULT_POI_ZOOM are mutable statics that any code can
 * change at runtime.
 */
package com.welletix.ausflug.utils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

public class Constants {
    // region Loader IDs
    public final static int LOADER_ID_TOUR_LIST_REFRESH = 1;
    //endregion

    public static final int AROUNDME_POI_DISTANCE_IN_KM = 100;
    /**
     * -1 acts as a "no map selected" sentinel; DEFAULT_POI_ID and DEFAULT_POI_POSITION use the
     * same value for "no POI".
     */
    public static final long DEFAULT_MAP_ID = -1;
    public static final int DEFAULT_ZOOM = 11;
    public static final int DEFAULT_MAP_PADDING = 70;
    public static final float MIN_DISTANCE_TO_HIDE_CENTERICON = 100;
    public static float MIN_ZOOM = 5;
    public static double MAX_ZOOM = 19d;


    // region TOUR MAP dimensions
    public static final int TOUR_MAP_MARKERSIZE = 90;
    public static final int TOUR_MAP_SEGMENT_ICON_SIZE = 100;

    //endregion

    public static final int COLOR_TRACK = DBRegioApp.getColorFromRes(R.color.map_track_color);
    public static final int COLOR_TRACK_CASING = DBRegioApp.getColorFromRes(R.color.map_track_casing_color);
    public static final int DEFAULT_CAMERA_EASE_DURATION = 200;
    /**
     * Derived as 200 × 4 = 800 ms, so moving to a POI animates four times as long as the default
     * camera ease.
     */
    public static final int DEFAULT_CAMERA_EASE_DURATION_SCROLL_TO_POI = DEFAULT_CAMERA_EASE_DURATION * 4;

    public static int BOTTOM_PADDING_CAROUSEL_ENABLED = 380;

    public static final int SMOOTH_SCROLL_DISTANCE = 10;

    public static final float DEFAULT_ALPHA_SELECTED = 1f;
    public static final float DEFAULT_ALPHA_DESELECTED = 0.8f;

    public static final int MAP_ON_ITEM_CLICK_AREA_PADDING = 20;
    public static int DEFAULT_POI_ZOOM = 14;

    public static final double DEFAULT_POI_CLUSTER_DISSOLVED_ZOOM = 16.0;
    public static final int WAIT_DURATION_TO_REFRESH_CENTER_ICONS = 300;
    public static final long DEFAULT_POI_ID = -1;
    public static final int DEFAULT_POI_POSITION = -1;


    public static final int CONTEXT_DEFAULT = 0;
    public static final int CONTEXT_SEARCH = 1;


    /**
     * Eight distinct codes, 0 to 7, each naming the screen an item is shown in; new contexts need
     * an unused value.
     */
    public static final int ITEM_CONTEXT_EVENTS = 0;
    public static final int ITEM_CONTEXT_EVENT_DETAIL = 1;
    public static final int ITEM_CONTEXT_TOURS = 2;
    public static final int ITEM_CONTEXT_TOUR_DETAIL = 3;
    public static final int ITEM_CONTEXT_POIS = 4;
    public static final int ITEM_CONTEXT_FAVORITES = 5;
    public static final int ITEM_CONTEXT_SEARCH = 6;
    public static final int ITEM_CONTEXT_POI_DETAIL = 7;

}
