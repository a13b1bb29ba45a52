/*
 * Declares the regional trip and station endpoints with the same paths and parameters as
 * NonVBBApi, minus the nearby-stop search. Callers read both services through the shared
 * VBBTripList and VBBNameResult models.
 */
package com.welletix.ausflug.networking;

import com.welletix.ausflug.networking.models.vbb.name.VBBNameResult;
import com.welletix.ausflug.networking.models.vbb.trip.VBBTripList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Public transport trip and station API (HAFAS ReST).
 */
public interface VBBApi {

    /**
     * Each map entry of originAndDest and excluded becomes its own query parameter.
     */
    @GET("trip")
    Call<VBBTripList> getTrips(@Query("accessId") String accessId, @QueryMap Map<String, Object> originAndDest,
                               @Query("date") String date, @Query("time") String time, @Query("format") String format,
                               @Query("numF") int numF, @Query("numB") int numB,
                               @QueryMap Map<String, String> excluded, @Query("products") int products);

    /**
     * Rebuilds one trip from the ctx string of an earlier answer.
     */
    @GET("recon")
    Call<VBBTripList> getTrip(@Query("accessId") String accessId, @Query("format") String format, @Query("ctx") String ctxRecon);

    @GET("location.name")
    Call<VBBNameResult> getName(@Query("accessId") String accessId, @Query("input") String input, @Query("format") String format,
                                @Query("maxNo") int maxStops, @Query("maxCoords") int maxCoords, @Query("type") String type);
}
