/*
 * Declares the content API's endpoints for Retrofit, and every call authenticates with an
 * auth_token query value. Lists are bounded by limit, and the POI and event lists are also paged
 * by page and filtered by since. Store entries are read one at a time by key. Likes are kept as
 * store entries: getAllTourLikes lists them, getLikesForTour reads one, updateLikeCounter writes
 * to a named key and createLikeCounter posts a new one.
 */
package com.welletix.ausflug.networking;

import com.welletix.ausflug.networking.models.pixelpoint.ApiCategoryListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiEventListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiInfoBannerResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiLikeResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiRegionsListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiStore;
import com.welletix.ausflug.networking.models.pixelpoint.ApiStoreResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiStoresResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourDetailResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrainNamesResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrainOccupancyStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Content API (tours, POIs, events, categories, regions) and its key/value store (app config,
 * banners, likes, train occupancy, train names).
 */
public interface PixelpointApi {

    @GET("api/foray")
    Call<ApiTourListResponseModel> getTours(@Query("auth_token") String apiKey, @Query("limit") int limit);

    /**
     * This is the same query as getTours but sent as a HEAD request, so only the status and
     * headers come back and the Void body stays empty.
     */
    @HEAD("api/foray")
    Call<Void> headTours(@Query("auth_token") String apiKey, @Query("limit") int limit);

    @GET("api/foray/{id}")
    Call<ApiTourDetailResponseModel> getTourDetails(@Path("id") long tourId, @Query("auth_token") String apiKey);

    @GET("api/classifications")
    Call<ApiCategoryListResponseModel> getTourCategories(@Query("auth_token") String token, @Query("limit") int limit);

    @GET("api/regions")
    Call<ApiRegionsListResponseModel> getRegions(@Query("auth_token") String token, @Query("limit") int limit);

    /**
     * page selects which block of limit entries comes back, and since narrows the list. Retrofit
     * leaves a null since out of the URL.
     */
    @GET("api/poi")
    Call<ApiPoiListResponseModel> getPois(@Query("auth_token") String key, @Query("limit") int limit,
                                          @Query("page") int page, @Query("since") String since);

    @GET("api/poi/{id}")
    Call<ApiPoiResponseModel> getPoi(@Path("id") long poiId, @Query("auth_token") String key);

    /**
     * Paged and filtered the same way as getPois.
     */
    @GET("api/event")
    Call<ApiEventListResponseModel> getEvents(@Query("auth_token") String key, @Query("limit") int limit,
                                              @Query("page") int page, @Query("since") String since);

    /**
     * Reads the app_configuration entry through the same path pattern as getLikesForTour, with a
     * fixed key.
     */
    @GET("api/store/app_configuration")
    Call<ApiStoreResponseModel> getAppConfig(@Query("auth_token") String apiKey);

    @GET("api/store/train_occupancy")
    Call<ApiTrainOccupancyStore> getTrainOccupancy(@Query("auth_token") String apiKey);

    @GET("api/store/train_names")
    Call<ApiTrainNamesResponseModel> getTrainNames(@Query("auth_token") String apiKey);

    @GET("api/store/info_banner")
    Call<ApiInfoBannerResponseModel> getInfoBanner(@Query("auth_token") String apiKey);

    @GET("api/store/survey_banner")
    Call<ApiInfoBannerResponseModel> getSurveyBanner(@Query("auth_token") String apiKey);

    @GET("api/stores")
    Call<ApiStoresResponseModel> getAllTourLikes(@Query("auth_token") String secret, @Query("limit") int limit);

    /**
     * storeKey fills the {key} path segment and Retrofit path-encodes it, so it should be passed
     * raw.
     */
    @GET("api/store/{key}")
    Call<ApiLikeResponseModel> getLikesForTour(@Path("key") String storeKey, @Query("auth_token") String secret);

    /**
     * Sends the ApiStore as the JSON body, converted by the Retrofit instance's Gson converter, to
     * the entry named in the path.
     */
    @PUT("api/store/{key}")
    Call<ApiStoreResponseModel> updateLikeCounter(@Path("key") String storeKey, @Query("auth_token") String secret, @Body ApiStore store);

    /**
     * This POST goes to the collection with no key in the path, so the key is whatever the
     * ApiStore body carries.
     */
    @POST("api/store")
    Call<ApiStoreResponseModel> createLikeCounter(@Query("auth_token") String secret, @Body ApiStore store);
}
