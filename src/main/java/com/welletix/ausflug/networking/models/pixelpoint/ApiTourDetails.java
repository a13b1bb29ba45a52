/*
 * Full tour model that extends ApiTourOverview with expert tips, the track string, a gallery, the
 * end location, train line names and per-key maps of annotated segments, elevation and surface
 * data. Gson fills inherited and own fields from the same JSON object, so one response yields both
 * the overview and the detail data.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.welletix.ausflug.networking.models.elevationProfile.ApiElevationSegment;
import com.welletix.ausflug.networking.models.elevationProfile.ApiSurface;
import com.welletix.ausflug.networking.models.toursprung.SegmentSummary;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ApiTourDetails extends ApiTourOverview {

    @SerializedName("expert")
    private String[] mExpertTipps;
    @SerializedName("track")
    private String mTrack;
    @SerializedName("gallery")
    private List<ApiImage> mGallery;

    @SerializedName("tour_end")
    private ApiLocation mTourEndLocation;

    @SerializedName("track_annotated")
    private Map<String, SegmentSummary> mTrackAnnotated;

    @SerializedName("elevation")
    private Map<String, ApiElevationSegment> mElevationProfile;

    /**
     * Each key maps to a list of ApiSurface entries, so one key can carry several surface records.
     */
    @SerializedName("surface")
    private Map<String, List<ApiSurface>> mSurfaceData;

    @SerializedName("bahnRailwayLines")
    private List<String> mTrainLines;

    public ApiTourDetails() {
    }


    public String[] getExpertTipps() {
        return mExpertTipps;
    }

    public String getTrack() {
        return mTrack;
    }

    public List<ApiImage> getGallery() {
        return mGallery;
    }

    /**
     * Returns the protected list inherited from ApiTourOverview, the same field the base getter
     * reads; getTrackList below does the same for the track list.
     */
    @Override
    public List<ApiPoi> getForayPois() {
        return mForayPois;
    }

    public ApiLocation getTourEndLocation() {
        return mTourEndLocation;
    }

    @Override
    public List<ApiTrack> getTrackList() {
        return mTrackList;
    }

    public Map<String, SegmentSummary> getTrackAnnotated() {
        return mTrackAnnotated;
    }

    public Map<String, ApiElevationSegment> getElevationProfile() {
        return mElevationProfile;
    }

    public Map<String, List<ApiSurface>> getSurfaceData() {
        return mSurfaceData;
    }

    public List<String> getTrainLines() {
        return mTrainLines;
    }


    /**
     * Prints only id, name and description, with no separator between the fields, for example
     * ApiTourDetails{mId='7'mName='Lake'mDescription='Walk'}.
     */
    @Override
    public String toString() {
        return "ApiTourDetails{" +
                "mId='" + mId + '\'' +
                "mName='" + mName + '\'' +
                "mDescription='" + mDescription + '\'' +
                '}';
    }
}
