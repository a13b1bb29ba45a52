/*
 * Maps each track modality string in the API to an enum constant carrying six Android resource
 * ids: segment icon, legend icon, list icon, segment color, border color and a text string. Gson
 * picks the constant from the JSON string, and UI code then reads the resources through the
 * getters.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.welletix.ausflug.R;
import com.google.gson.annotations.SerializedName;

public enum Modality {
    @SerializedName("biking")
    BIKING(R.drawable.ico_tracktype_bicycle, R.drawable.ico_tracktype_bicycle_legende, R.drawable.ico_tracktype_bicycle_list, R.color.map_track_type_biking,
            R.color.map_track_type_biking_border, R.string.track_type_biking),
    @SerializedName("canoe")
    CANOE(R.drawable.ico_tracktype_kanu, R.drawable.ico_tracktype_kanu_legende, R.drawable.ico_tracktype_kanu_list, R.color.map_track_type_canoe,
            R.color.map_track_type_canoe_border, R.string.track_type_canoe),
    /**
     * "houseboat" is an alternate name, so Gson reads both "rafting" and "houseboat" as RAFTING,
     * while serializing always writes "rafting".
     */
    @SerializedName(value = "rafting", alternate = "houseboat")
    RAFTING(R.drawable.ico_tracktype_raft, R.drawable.ico_tracktype_raft_legende, R.drawable.ico_tracktype_raft_list, R.color.map_track_type_raft,
            R.color.map_track_type_raft_border, R.string.track_type_rafting),
    /**
     * Five strings collapse into WALK: "walk", "hiking", "guidedtour", "guidetour" and
     * "nordicwalking". A JSON value that matches no name of any constant deserializes to null, so
     * a Modality field can be null.
     */
    @SerializedName(value = "walk", alternate = {"hiking", "guidedtour", "guidetour", "nordicwalking"})
    WALK(R.drawable.ico_tracktype_walk, R.drawable.ico_tracktype_walk_legende, R.drawable.ico_tracktype_walk_list, R.color.map_track_type_walk,
            R.color.map_track_type_walk_border, R.string.track_type_walk),
    @SerializedName("skating")
    SKATING(R.drawable.ico_tracktype_skating, R.drawable.ico_tracktype_skating_legende, R.drawable.ico_tracktype_skating_list, R.color.map_track_type_skating,
            R.color.map_track_type_skating_border, R.string.track_type_skating),
    @SerializedName("riding")
    RIDING(R.drawable.ico_tracktype_riding, R.drawable.ico_tracktype_riding_legende, R.drawable.ico_tracktype_riding_list, R.color.map_track_type_riding,
            R.color.map_track_type_riding_border, R.string.track_type_riding),
    @SerializedName("publictransport")
    PUBLICTRANSPORT(R.drawable.ico_tracktype_opnv, R.drawable.ico_tracktype_opnv_legende, R.drawable.ico_tracktype_opnv_list, R.color.map_track_type_publictransport,
            R.color.map_track_type_publictransport_border, R.string.track_type_publictransport),
    /**
     * The constant names need not match the JSON value: "handcar" becomes DRAISINE, "railvehicle"
     * becomes TRAIN, "transportservice" becomes SHUTTLE and "shipping" becomes SHIP.
     */
    @SerializedName("handcar")
    DRAISINE(R.drawable.ico_tracktype_draisine, R.drawable.ico_tracktype_draisine_legende, R.drawable.ico_tracktype_draisine_list, R.color.map_track_type_handcar,
            R.color.map_track_type_handcar_border, R.string.track_type_handcar),
    @SerializedName("railvehicle")
    TRAIN(R.drawable.ico_tracktype_railway, R.drawable.ico_tracktype_railway_legende, R.drawable.ico_tracktype_railway_list, R.color.map_track_type_railvehicle,
            R.color.map_track_type_railvehicle_border, R.string.track_type_railvehicle),
    @SerializedName("transportservice")
    SHUTTLE(R.drawable.ico_tracktype_shuttle, R.drawable.ico_tracktype_shuttle_legende, R.drawable.ico_tracktype_shuttle_list, R.color.map_track_type_shuttle,
            R.color.map_track_type_shuttle_border, R.string.track_type_transportservice),
    @SerializedName("shipping")
    SHIP(R.drawable.ico_tracktype_ship, R.drawable.ico_tracktype_ship_legende, R.drawable.ico_tracktype_ship_list, R.color.map_track_type_ship,
            R.color.map_track_type_ship_border, R.string.track_type_ship);


    final int mSegmentIconRes;
    final int mSegmentLegendRes;
    final int mSegmentListRes;
    final int mSegmentColor;
    final int mBorderColor;
    final int mDescription;

    /**
     * Parameter order must match the constant arguments above: icon, legend, list, segment color,
     * border color, description text. Swapping two ints still compiles but shows the wrong
     * resource.
     */
    Modality(int mSegmentIconRes, int mSegmentLegendRes, int mSegmentListRes, int mSegmentColor, int mBorderColor, int description) {
        this.mSegmentIconRes = mSegmentIconRes;
        this.mSegmentLegendRes = mSegmentLegendRes;
        this.mSegmentListRes = mSegmentListRes;
        this.mSegmentColor = mSegmentColor;
        this.mBorderColor = mBorderColor;
        this.mDescription = description;
    }

    /**
     * These are color resource ids, not resolved color values; they must be resolved through
     * Android resources before drawing.
     */
    public int getSegmentColor() {
        return mSegmentColor;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public int getSegmentIconRes() {
        return mSegmentIconRes;
    }

    public int getSegmentLegendRes() {
        return mSegmentLegendRes;
    }

    public int getSegmentListRes() {
        return mSegmentListRes;
    }

    /**
     * Returns the string resource id stored in mDescription, for example R.string.track_type_walk
     * for WALK, not the text itself.
     */
    public int getText() {
        return mDescription;
    }
}
