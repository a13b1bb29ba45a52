/*
 * Tour kinds. Each constant holds a key that getTourType matches against, a name string resource,
 * a movement icon, inactive and active tour drawables and a flag for whether it appears in the
 * filter. Apart from mShowInFilter the fields have package access, so code in this package can
 * read them without going through the getters.
 */
package com.welletix.ausflug.utils.enums;

import com.welletix.ausflug.R;

public enum TourType {
    HIKE("wandertour", R.string.tour_wandertour, R.drawable.ico_movement_hike, R.drawable.tour_hike_inactive, R.drawable.tour_hike_active, true),
    CANOE("kanutour", R.string.tour_kanutour, R.drawable.ico_movement_kayak, R.drawable.tour_kayak_inactive, R.drawable.tour_kayak_active, true),
    CITYTRIP("stadtrundgang", R.string.tour_stadtrundgang, R.drawable.ico_movement_sightseeing, R.drawable.tour_sightseeing_inactive, R.drawable.tour_sightseeing_active, true),
    BICYCLE("radtour", R.string.tour_radtour, R.drawable.ico_movement_bike, R.drawable.tour_bike_inactive, R.drawable.tour_bike_active, true),
    WATER("badespass", R.string.tour_badespass, R.drawable.ico_movement_swim, R.drawable.tour_swim_inactive, R.drawable.tour_swim_active, true),
    WELLNESS("wellness_entspannung", R.string.tour_wellness, R.drawable.ico_movement_wellness, R.drawable.tour_wellness_inactive, R.drawable.tour_wellness_active, true),
    CLIMB("aktiverlebnis", R.string.tour_aktiv, R.drawable.ico_movement_climb, R.drawable.tour_climb_inactive, R.drawable.tour_climb_active, true),
    /**
     * SHORTTRIP is the only type kept out of the filter.
     */
    SHORTTRIP("kurztrip", R.string.tour_kurztrip, R.drawable.ico_movement_shorttrip, R.drawable.tour_short_trip_inactive, R.drawable.tour_short_trip_active, false);

    final String mKey;
    final int mNameId;
    final int mDrawableId;
    final int mTourDrawableId;
    final int mActiveTourDrawableId;
    private final boolean mShowInFilter;

    TourType(String key, int nameId, int drawableId, int tourDrawableId, int activeTourDrawableId, boolean showInFilter) {
        mKey = key;
        mNameId = nameId;
        mDrawableId = drawableId;
        mTourDrawableId = tourDrawableId;
        mActiveTourDrawableId = activeTourDrawableId;
        mShowInFilter = showInFilter;

    }

    public String getKey() {
        return mKey;
    }

    public int getNameId() {
        return mNameId;
    }


    public boolean isShowInFilter() {
        return mShowInFilter;
    }

    public int getDrawableId() {
        return mDrawableId;
    }

    public int getTourDrawableId() {
        return mTourDrawableId;
    }

    public int getActiveTourDrawableId() {
        return mActiveTourDrawableId;
    }

    /**
     * Compares the key case-insensitively with each constant's key, e.g. "Radtour" returns
     * BICYCLE. The keys are distinct, so the order of the checks does not affect the result, and a
     * null key matches nothing because equalsIgnoreCase returns false for null.
     */
    public static TourType getTourType(String key) {
        if (BICYCLE.getKey().equalsIgnoreCase(key))
            return BICYCLE;
        else if (CANOE.getKey().equalsIgnoreCase(key))
            return CANOE;
        else if (CITYTRIP.getKey().equalsIgnoreCase(key))
            return CITYTRIP;
        else if (CLIMB.getKey().equalsIgnoreCase(key))
            return CLIMB;
        else if (SHORTTRIP.getKey().equalsIgnoreCase(key))
            return SHORTTRIP;
        else if (WATER.getKey().equalsIgnoreCase(key))
            return WATER;
        else if (WELLNESS.getKey().equalsIgnoreCase(key))
            return WELLNESS;
        else if (HIKE.getKey().equalsIgnoreCase(key))
            return HIKE;

        // Any unmatched key, including an empty or null one, yields null, so callers must check
        // the result before using it.
        return null;
    }
}
