/*
 * Surface kinds, each pairing a label from string resources with a color resource id. The labels
 * are read through DBRegioApp when the enum class is first initialized, so resource access must
 * already work before any SurfaceType is used, and the labels stay fixed afterwards even if the
 * app language changes.
 */
package com.welletix.ausflug.utils.enums

import androidx.annotation.ColorRes
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import java.util.Objects

enum class SurfaceType(val type: String, @ColorRes val color: Int) {
    /**
     * requireNonNull throws a NullPointerException with the given message if a lookup returns
     * null, which makes the enum's initialization fail.
     */
    ASPHALT(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_asphalt),
                "getStringFromRes(R.strin…_details_surface_asphalt) must not be null"),
        R.color.surface_asphalt
    ),
    PAVED(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_paved),
                "getStringFromRes(R.strin…ur_details_surface_paved) must not be null"),
        R.color.surface_paved
    ),
    UNPAVED(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_unpaved),
                "getStringFromRes(R.strin…_details_surface_unpaved) must not be null"),
        R.color.surface_unpaved
    ),
    NATURAL(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_natural),
                "getStringFromRes(R.strin…_details_surface_natural) must not be null"),
        R.color.surface_natural
    ),
    ALPINE(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_alpine),
                "getStringFromRes(R.strin…r_details_surface_alpine) must not be null"),
        R.color.surface_alpine
    ),
    OTHER(
        Objects.requireNonNull(DBRegioApp.getStringFromRes(R.string.tour_details_surface_other),
                "getStringFromRes(R.strin…ur_details_surface_other) must not be null"),
        R.color.surface_other
    )
}
