/*
 * Declares the single recommendation request for Retrofit, authenticated by an auth_token query
 * value.
 */
package com.welletix.ausflug.networking;

import com.welletix.ausflug.networking.models.recommendation.ApiTicketRecommendationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ticket recommendation service. origin and destination are a station id or "lat,lon".
 */
public interface TicketRecommendationApi {

    /**
     * date is sent as a plain string, and the boolean mock goes out in the query as "true" or
     * "false".
     */
    @GET("recommendation")
    Call<ApiTicketRecommendationResponse> getRecommendation(@Query("auth_token") String apiKey, @Query("date") String date,
                                                            @Query("origin") String origin, @Query("destination") String destination,
                                                            @Query("mock") boolean mock);
}
