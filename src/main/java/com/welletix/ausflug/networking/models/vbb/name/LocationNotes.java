/*
 * Wraps the note list found under the JSON key LocationNote; the field starts null and stays null
 * when that key is absent, so callers of the getter must check for null before iterating.
 */
package com.welletix.ausflug.networking.models.vbb.name;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationNotes {

    @SerializedName("LocationNote")
    private List<LocationNote> locationNote = null;

    public List<LocationNote> getLocationNote() {
        return locationNote;
    }

    public void setLocationNote(List<LocationNote> locationNote) {
        this.locationNote = locationNote;
    }

}
