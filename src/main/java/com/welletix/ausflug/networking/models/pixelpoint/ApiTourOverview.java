/*
 * Base Gson model for a tour as listed, holding its id, name, description, length, duration,
 * category keys, regions, flags, image, start location, tracks and POIs. The fields are protected
 * so that ApiTourDetails can extend the class and read them directly, as its toString does.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ApiTourOverview {

    /**
     * Primitive long, so a missing "id" reads as 0.
     */
    @SerializedName(value =
            "id")
    protected long mId;

    /**
     * Boxed Long rather than long, so a missing "external_id" stays null and can be told apart
     * from 0.
     */
    @SerializedName("external_id")
    protected Long mExternalId;

    @SerializedName(value =
            "name")
    protected String mName;

    @SerializedName(value =
            "description")
    protected String mDescription;

    @SerializedName(value =
            "tour_length")
    protected int mLength;

    /**
     * Raw category key strings from "foray_categories"; they are not resolved to category objects
     * here.
     */
    @SerializedName(value =
            "foray_categories")
    protected String[] mTourCategoryKeys;

    @SerializedName("regions")
    protected long[] mRegions;

    @SerializedName("is_round_trip")
    protected boolean mIsRoundTrip;

    @SerializedName("foray_type")
    protected String mTourType;

    @SerializedName("foray_highlight")
    protected boolean mIsHighlight;

    @SerializedName("image")
    protected ApiImage mImage;

    @SerializedName("tour_start")
    protected ApiLocation mTourStartLocation;
    //region BahnLink
    @SerializedName("bahnSubtitle")
    protected String mBahnSubtitle;
    /**
     * Primitive ints such as duration and weather requirement read as 0 when their keys are
     * absent.
     */
    @SerializedName("tour_duration")
    protected int mDuration;
    @SerializedName(value =
            "weather_requirement")
    protected int mWeatherRequirement;
    //endregion
    @SerializedName("trackv2")
    protected List<ApiTrack> mTrackList;
    /**
     * Null when "foray_pois" is missing; ApiTourDetails overrides this getter but returns the same
     * field.
     */
    @SerializedName("foray_pois")
    protected List<ApiPoi> mForayPois;
    @SerializedName("bahnHighlight")
    protected int bahnHighlight;
    /**
     * Converted by Gson's Date handling, so the incoming string has to match the date settings of
     * the Gson instance that parses it.
     */
    @SerializedName("created_at")
    protected Date mCreatedAt;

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

    public int getLength() {
        return mLength;
    }

    public String[] getTourCategoryKeys() {
        return mTourCategoryKeys;
    }

    public long[] getRegions() {
        return mRegions;
    }

    public boolean isRoundTrip() {
        return mIsRoundTrip;
    }

    public String getTourType() {
        return mTourType;
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public ApiImage getImage() {
        return mImage;
    }

    public ApiLocation getTourStartLocation() {
        return mTourStartLocation;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getWeatherRequirement() {
        return mWeatherRequirement;
    }

    public List<ApiTrack> getTrackList() {
        return mTrackList;
    }

    public List<ApiPoi> getForayPois() {
        return mForayPois;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public int getBahnHighlight() {
        return bahnHighlight;
    }

    public String getBahnSubtitle() {
        return mBahnSubtitle;
    }
}
