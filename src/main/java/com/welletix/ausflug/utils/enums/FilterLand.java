/*
 * Fixed set of filter regions, each carrying a filter icon drawable, a display label, a numeric id
 * and an optional map highlight drawable. OfflineLand refers to these constants to tie its offline
 * data to a region. Only LAND_BRANDENBURG and LAND_MECKPOM have a highlight drawable; the others
 * pass 0, and for them getMapHighlightImage returns null.
 */
package com.welletix.ausflug.utils.enums;

import android.graphics.drawable.Drawable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

public enum FilterLand {

    /**
     * The label arguments are evaluated when the enum class is initialized, so the first use of
     * any constant looks up every label once through DBRegioApp and the strings are then kept.
     */
    LAND_BRANDENBURG(
            R.drawable.ic_land_brandenburg,
            DBRegioApp.getStringFromRes(R.string.land_label_brandenburg),
            107361L,
            R.drawable.regions_filter_map_selected_brandenburg),
    LAND_BERLIN(
            R.drawable.ic_land_berlin,
            DBRegioApp.getStringFromRes(R.string.land_label_berlin),
            107364L,
            0),
    LAND_MECKPOM(
            R.drawable.ic_land_mecklenburg,
            DBRegioApp.getStringFromRes(R.string.land_label_meckpom),
            107366L,
            R.drawable.regions_filter_map_selected_meckpom),
    LAND_SACHSEN(
            R.drawable.ic_land_sachsen,
            DBRegioApp.getStringFromRes(R.string.land_label_sachsen),
            107362L,
            0),
    LAND_SACHSEN_ANHALT(
            R.drawable.ic_land_sachsenanhalt,
            DBRegioApp.getStringFromRes(R.string.land_label_sachsen_anhalt),
            107363L,
            0),
    LAND_HAMBURG(
            R.drawable.ic_land_hamburg,
            DBRegioApp.getStringFromRes(R.string.land_label_hamburg),
            117690L,
            0),
    LAND_BAVARIA(
            R.drawable.ic_land_bayern,
            DBRegioApp.getStringFromRes(R.string.land_label_bayern),
            174064L,
            0),
    LAND_HESSEN(
            R.drawable.ic_land_hessen,
            DBRegioApp.getStringFromRes(R.string.land_label_hessen),
            174063L,
            0),
    LAND_THUERINGEN(
            R.drawable.ic_land_thueringen,
            DBRegioApp.getStringFromRes(R.string.land_label_thueringen),
            152972L,
            0),
    LAND_NIEDERSACHSEN(
            R.drawable.ic_land_niedersachsen,
            DBRegioApp.getStringFromRes(R.string.land_label_niedersachsen),
            152973L,
            0),
    LAND_BREMEN(
            R.drawable.ic_land_bremen,
            DBRegioApp.getStringFromRes(R.string.land_label_bremen),
            180173L,
            0),
    LAND_SAARLAND(
            R.drawable.ic_land_saarland,
            DBRegioApp.getStringFromRes(R.string.land_label_saarland),
            180176L,
            0),
    LAND_RHEINLAND_PFALZ(
            R.drawable.ic_land_rheinlandpfalz,
            DBRegioApp.getStringFromRes(R.string.land_label_rheinlandpfalz),
            180175L,
            0),
    LAND_SCHLESWIG_HOLSTEIN(
            R.drawable.ic_land_schleswigholstein,
            DBRegioApp.getStringFromRes(R.string.land_label_schleswigholstein),
            180177L,
            0),
    LAND_BADEN_WURTTEMBERG(
            R.drawable.ic_land_badenwurttemberg,
            DBRegioApp.getStringFromRes(R.string.land_label_badenwurttemberg),
            174065L,
            0),
    LAND_NORDRHEIN_WESTFALEN(
            R.drawable.ic_land_nordrheinwestfalen,
            DBRegioApp.getStringFromRes(R.string.land_label_nordrheinwestfalen),
            180174L,
            0);

    final String mLabel;
    /**
     * Boxed Long; getId returns this same object, which is set for every constant declared here.
     */
    private final Long mId;
    /**
     * Drawable resource id, or 0 when the region has no map highlight.
     */
    private final int mMapHighlightImage;
    private final int mIcon;

    /**
     * The parameter order differs from the field order: icon, label, id, then map image.
     */
    FilterLand(int drawable, String label, Long id, int mapImage) {
        mIcon = drawable;
        mLabel = label;
        mId = id;
        mMapHighlightImage = mapImage;
    }

    public String getLabel() {
        return mLabel;
    }

    public Long getId() {
        return mId;
    }

    public Drawable getMapHighlightImage() {
        // A 0 id returns null without any resource lookup, so callers must handle null for most
        // regions.
        return mMapHighlightImage != 0 ? DBRegioApp.getDrawableFromRes(mMapHighlightImage) : null;
    }

    public int getIcon() {
        return mIcon;
    }
}
