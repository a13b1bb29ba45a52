/*
 * Gson target for a POI answer. Fields are filled from the JSON names in SerializedName and read
 * back only through getters, since there are no setters. Arrays and objects stay null when the
 * JSON lacks them, while primitives keep 0, false or the -1 of mImageId.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A POI of the content API, alone or as a stop of a tour.
 */
public class ApiPoi {

    @SerializedName("id")
    private long mId;

    /**
     * Boxed so that a missing external_id stays null instead of 0.
     */
    @SerializedName("external_id")
    private Long mExternalId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    /**
     * Two values in either order; the callers take the one above 35 as the latitude.
     */
    @SerializedName("coordinates")
    private double[] mCoordinates;

    /**
     * A missing highlight or deleted flag reads as false.
     */
    @SerializedName("highlight")
    private boolean mIsHighlight;

    @SerializedName("deleted")
    private boolean mDeleted;

    @SerializedName("locations")
    private ApiLocation[] mLocations;

    @SerializedName("contact")
    private ApiPoiContact mContact;

    @SerializedName("poi_categories")
    private String[] mPoiCategories;

    @SerializedName("audio")
    private String mAudio;

    @SerializedName("video1")
    private String mVideo1;

    @SerializedName("video2")
    private String mVideo2;

    /**
     * Region ids are held as longs, and the field is null, not an empty array, when the JSON has
     * no regions.
     */
    @SerializedName("regions")
    private long[] mRegions;

    @SerializedName("opening_hours")
    private ApiPoiOpeningHour[] mOpeningHours;

    @SerializedName("prices")
    private ApiPoiPrice[] mPrices;

    /**
     * Only the gallery arrives as a List; the other collections are arrays, and either kind is
     * null when absent.
     */
    @SerializedName("gallery")
    private List<ApiImage> mGallery;

    /**
     * -1 when the POI has no image.
     */
    @SerializedName("image_id")
    private int mImageId = -1;

    @SerializedName("image_alt")
    private String mImageAlt;

    @SerializedName("directions")
    private String mDirectionsToNextPoi;

    public long getId() {
        return mId;
    }

    public Long getExternalId() {
        return mExternalId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the array itself, so a caller's changes show up in this object; see mCoordinates for
     * the order of the two values.
     */
    public double[] getCoordinates() {
        return mCoordinates;
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public ApiLocation[] getLocations() {
        return mLocations;
    }

    public ApiPoiContact getContact() {
        return mContact;
    }

    public String[] getPoiCategories() {
        return mPoiCategories;
    }

    public String getAudio() {
        return mAudio;
    }

    public String getVideo1() {
        return mVideo1;
    }

    public String getVideo2() {
        return mVideo2;
    }

    public long[] getRegions() {
        return mRegions;
    }

    public ApiPoiOpeningHour[] getOpeningHours() {
        return mOpeningHours;
    }

    public ApiPoiPrice[] getPrices() {
        return mPrices;
    }

    public List<ApiImage> getGallery() {
        return mGallery;
    }

    /**
     * Returns -1 when the JSON has no image_id. Gson builds this class through its implicit
     * no-args constructor, which runs the field initializer, and then overwrites only the fields
     * present in the JSON.
     */
    public int getImageId() {
        return mImageId;
    }

    public String getImageAlt() {
        return mImageAlt;
    }

    public String getDirectionsToNextPoi() {
        return mDirectionsToNextPoi;
    }
}
