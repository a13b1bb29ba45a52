/*
 * Same shape as Notes but holds Note__ entries, which also carry routeIdxFrom and routeIdxTo.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notes__ {

    @SerializedName("Note")
    public List<Note__> note = null;

}
