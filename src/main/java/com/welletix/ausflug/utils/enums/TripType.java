/*
 * Defines the two tour kinds, round trip and one-way trip, each pairing a numeric index with a
 * display label and two drawable resources. getTripType maps a stored numeric value back to a
 * kind.
 */
package com.welletix.ausflug.utils.enums;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

public enum TripType {
    /**
     * The label string is resolved once, when the enum is first initialized, and is then kept as a
     * fixed value.
     */
    ROUNDTRIP(0,
              DBRegioApp.getStringFromRes(R.string.filter_tour_type_round_tour),
              R.drawable.ico_touroverlay_roundtrip,
              R.drawable.ico_tourdetail_roundtrip),
    ONE_WAY_TRIP(1,
              DBRegioApp.getStringFromRes(R.string.filter_tour_type_one_way_tour),
              R.drawable.ico_touroverlay_trip,
              R.drawable.ico_tourdetail_trip);

    final String name;
    final int index;
    public final int mOverlayDrawableId;
    final int mDetailDrawableId;

    TripType(int tripIndex, String label, int overlayDrawableId, int detailDrawableId) {
        index = tripIndex;
        name = label;
        mOverlayDrawableId = overlayDrawableId;
        mDetailDrawableId = detailDrawableId;
    }

    public String getLabel() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int getOverlayDrawableId(){
        return mOverlayDrawableId;
    }

    public int getDetailDrawableId(){
        return mDetailDrawableId;
    }

    /**
     * Only 0 yields ROUNDTRIP; any other value, such as 1 or 5, falls back to ONE_WAY_TRIP. A null
     * value throws when it is unboxed for the comparison.
     */
    public static TripType getTripType(Long value){
        if(value==ROUNDTRIP.index)
            return ROUNDTRIP;
        else
            return ONE_WAY_TRIP;
    }
}
