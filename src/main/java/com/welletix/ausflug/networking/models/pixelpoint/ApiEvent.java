/*
 * Holds one event as Gson reads it from the event API's JSON, with each field bound to its JSON
 * key by @SerializedName and exposed through read-only getters. Keys missing from the JSON keep
 * the Java defaults: 0 for the id, false for the two flags, and null for strings, arrays, lists
 * and nested objects.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API object for events
 */

public class ApiEvent {

    @SerializedName("id")
    private long mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("event_keys")
    private String[] mCategoryIds;

    @SerializedName("contact")
    private ApiContact mContact;

    /**
     * The coordinates arrive as a bare number array, and nothing here fixes its length or the
     * order of its values, so callers must check both before indexing.
     */
    @SerializedName("coordinates")
    private double[] mCoordinates;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("event_dates")
    private ApiEventDate[] mEventDates;

    @SerializedName("gallery")
    private List<ApiImage> mGallery;

    @SerializedName("highlight")
    private boolean mIsHighlight;

    @SerializedName("image")
    private ApiImage mImage;

    @SerializedName("vanue")
    private ApiContact mVenue;

    @SerializedName("regions")
    private long[] mRegions;

    @SerializedName("deleted")
    private boolean mDeleted;

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the array Gson built rather than a copy, so any write a caller makes to it shows up
     * in this object.
     */
    public String[] getCategoryIds() {
        return mCategoryIds;
    }

    public ApiContact getContact() {
        return mContact;
    }

    public double[] getCoordinates() {
        return mCoordinates;
    }

    public String getDescription() {
        return mDescription;
    }

    public ApiEventDate[] getEventDates() {
        return mEventDates;
    }

    public List<ApiImage> getGallery() {
        return mGallery;
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public ApiImage getImage() {
        return mImage;
    }

    public ApiContact getVenue() {
        return mVenue;
    }

    public long[] getRegions() {
        return mRegions;
    }

    public boolean isDeleted() {
        return mDeleted;
    }
}
