/*
 * Point-of-interest categories. Each constant bundles a key used to match incoming category
 * strings, a name string resource, a filter icon, inactive and active tour-detail marker
 * drawables, a suffix for building around-me icon resource names and a flag for showing the
 * category in the filter. getPoiCategory maps a key to a constant, while the icon methods resolve
 * the around-me drawables by name on each call instead of storing their ids.
 */
package com.welletix.ausflug.utils.enums;

import android.text.TextUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.mapbox.mapboxsdk.annotations.Icon;

import timber.log.Timber;

public enum PoiCategory {
    SIGHTSEEING("sehenswurdigkeiten", R.string.poi_category_sehenswurdigkeiten, R.drawable.ico_filter_sights, R.drawable.poi_sights_inactive, R.drawable.poi_sights_active, "sights", true),
    INFORMATION("besucherinformationen", R.string.poi_category_bersucherinformationen, R.drawable.ico_filter_info, R.drawable.poi_info_inactive, R.drawable.poi_info_active, "info", true),
    ACTIVE_NATURE("aktiv_natur", R.string.poi_category_aktiv_natur, R.drawable.ico_filter_nature, R.drawable.poi_nature_inactive, R.drawable.poi_nature_active, "nature", true),
    EAT_DRINK("essen_trinken", R.string.poi_category_essen_trinken, R.drawable.ico_filter_food, R.drawable.poi_food_inactive, R.drawable.poi_food_active, "food", true),
    BICYCLE("fahrrad", R.string.poi_category_fahrrad, R.drawable.ico_filter_bike, R.drawable.poi_bike_inactive, R.drawable.poi_bike_active, "bike", true),
    SHOPPING("einkaufen", R.string.poi_category_einkaufen, R.drawable.ico_filter_shopping, R.drawable.poi_shopping_inactive, R.drawable.poi_shopping_active, "shopping", true),
    WATER("wasser", R.string.poi_category_wasser, R.drawable.ico_filter_water, R.drawable.poi_water_inactive, R.drawable.poi_water_active, "water", true),
    BOAT_RENTAL("boot", R.string.poi_category_boot, R.drawable.ico_filter_boat, R.drawable.poi_boat_inactive, R.drawable.poi_boat_active, "boat", true),
    ART_CULTURE("kunst_kultur", R.string.poi_category_kunst_kultur, R.drawable.ico_filter_art_culture, R.drawable.poi_culture_inactive, R.drawable.poi_culture_active, "culture", true),
    EVENTS("veranstaltungen", R.string.poi_category_veranstaltungen, R.drawable.ico_filter_feste, R.drawable.poi_events_inactive, R.drawable.poi_events_active, "events", true),
    OVERNIGHT_STAY("ubernachten", R.string.poi_category_ubernachten, R.drawable.ico_filter_sleep, R.drawable.poi_sleep_inactive, R.drawable.poi_sleep_active, "sleep", true),
    WELLNESS("wellness", R.string.poi_category_wellness, R.drawable.ico_filter_wellness, R.drawable.poi_wellness_inactive, R.drawable.poi_wellness_active, "wellness", true),
    /**
     * STATION and UNKNOWN are hidden from the filter and use the text "null" as around-me suffix,
     * so their icon names are built as ico_aroundme_null_active and ico_aroundme_null_inactive.
     */
    STATION("station", R.string.map_station, R.drawable.ico_filter_station, R.drawable.poi_station_inactive, R.drawable.poi_station_active, "null", false),
    /**
     * UNKNOWN passes 0, the value for no resource, for both tour-detail drawables, and it is the
     * fallback result of getPoiCategory.
     */
    UNKNOWN("unknown", R.string.poi_category_unknown, R.drawable.ico_tourdetail_map_poi_grey, 0, 0, "null", false);

    private final String mKey;
    private final int mNameId;
    private final int mDrawableId;
    private final int mTourDetailDrawableId;
    private final int mTourDetailActiveDrawableId;
    /**
     * Read only by getDrawableAroundMeId, which splices it into a drawable resource name.
     */
    private final String mAroundMeString;
    private final boolean mShowInFilter;

    PoiCategory(String key, int nameId, int drawableId, int tourDetailDrawableId, int tourDetailActiveDrawableId, String aroundmeString, boolean showInFilter) {
        mKey = key;
        mNameId = nameId;
        mDrawableId = drawableId;
        mTourDetailDrawableId = tourDetailDrawableId;
        mTourDetailActiveDrawableId = tourDetailActiveDrawableId;
        mAroundMeString = aroundmeString;
        mShowInFilter = showInFilter;
    }

    public String getKey() {
        return mKey;
    }

    public int getNameId() {
        return mNameId;
    }

    public int getDrawableId() {
        return mDrawableId;
    }

    public int getTourDetailDrawableId() {
        return mTourDetailDrawableId;
    }

    public int getTourDetailActiveDrawableId() {
        return mTourDetailActiveDrawableId;
    }

    public boolean isShowInFilter() {
        return mShowInFilter;
    }

    /**
     * Case-insensitive key lookup: null or empty input returns UNKNOWN, and so does any key
     * without a match; e.g. "Wasser" and "wasser" both give WATER, while "pool" gives UNKNOWN. All
     * keys are distinct, so the order of the checks does not change the result, and UNKNOWN's own
     * key needs no check because it falls through to the same result.
     */
    public static PoiCategory getPoiCategory(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (ACTIVE_NATURE.getKey().equalsIgnoreCase(key))
                return ACTIVE_NATURE;
            else if (WATER.getKey().equalsIgnoreCase(key))
                return WATER;
            else if (EAT_DRINK.getKey().equalsIgnoreCase(key))
                return EAT_DRINK;
            else if (OVERNIGHT_STAY.getKey().equalsIgnoreCase(key))
                return OVERNIGHT_STAY;
            else if (BICYCLE.getKey().equalsIgnoreCase(key))
                return BICYCLE;
            else if (ART_CULTURE.getKey().equalsIgnoreCase(key))
                return ART_CULTURE;
            else if (SHOPPING.getKey().equalsIgnoreCase(key))
                return SHOPPING;
            else if (WELLNESS.getKey().equalsIgnoreCase(key))
                return WELLNESS;
            else if (EVENTS.getKey().equalsIgnoreCase(key))
                return EVENTS;
            else if (INFORMATION.getKey().equalsIgnoreCase(key))
                return INFORMATION;
            else if (BOAT_RENTAL.getKey().equalsIgnoreCase(key))
                return BOAT_RENTAL;
            else if (SIGHTSEEING.getKey().equalsIgnoreCase(key))
                return SIGHTSEEING;
            else if (STATION.getKey().equalsIgnoreCase(key))
                return STATION;
        } else {
            return UNKNOWN;
        }
        return UNKNOWN;
   }
    public Icon getCategoryIconSelected() {
        // Builds the active around-me icon name, e.g. EAT_DRINK looks up ico_aroundme_food_active,
        // and passes the resulting id together with 90 to DBRegioApp.getIcon.
        return DBRegioApp.getIcon(getDrawableAroundMeId(true), 90);
    }

    public Icon getCategoryIconDeSelected() {
        // A 0 id is treated as no drawable found, so the method logs at debug level and returns
        // null; otherwise the name is resolved a second time for the getIcon call.
        if (getDrawableAroundMeId(false) != 0)
            return DBRegioApp.getIcon(getDrawableAroundMeId(false), 90);
        else {
            Timber.d("no icon for deactive category " + mAroundMeString);
        }
        return null;
    }

    public int getDrawableAroundMeId(boolean active) {
        // The resource name is rebuilt and resolved on every call, e.g. WATER with active false
        // gives ico_aroundme_water_inactive.
        return DBRegioApp.getDrawableIdFromRes("ico_aroundme_" + mAroundMeString + (active ? "_active" : "_inactive"));
    }
}
