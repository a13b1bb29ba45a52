package com.welletix.ausflug.networking;

import com.welletix.ausflug.networking.models.toursprung.SegmentSummary;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Routing API (GraphHopper style). points holds both points already joined as
 * "lat,lng&point=lat,lng", so it is sent as it is.
 */
public interface ToursprungApi {

    @GET("route?points_encoded=true&instructions=true")
    Call<SegmentSummary> getRouteTwoPoints(@Query(value = "point", encoded = true) String points, @Query("vehicle") String vehicle);
}
