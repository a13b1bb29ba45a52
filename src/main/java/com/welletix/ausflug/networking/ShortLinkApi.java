/*
 * Declares the link shortener's only call. URLProvider posts a RequestShortUrlData to it, passes
 * the API key as the key query value and reads the short link from the answer.
 */
package com.welletix.ausflug.networking;

import com.welletix.ausflug.networking.models.firebase.RequestShortUrlData;
import com.welletix.ausflug.networking.models.firebase.ResponseShortUrl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Link shortener (dynamic links REST API).
 */
public interface ShortLinkApi {

    @POST("v1/shortLinks")
    Call<ResponseShortUrl> createShortLink(@Query("key") String apiKey, @Body RequestShortUrlData data);
}
