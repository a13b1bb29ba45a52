/*
 * Wraps the Note list read from the JSON key Note; the list is null when that key is absent.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notes {

    @SerializedName("Note")
    public List<Note> note = null;

}
