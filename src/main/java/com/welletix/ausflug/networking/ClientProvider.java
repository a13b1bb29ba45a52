package com.welletix.ausflug.networking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of all backends. The base URLs stay those of the callers; the
 * setting {@link #BACKEND_PROPERTY} (a system property such as "http://127.0.0.1:8089/") sends
 * every request to one other server instead, with the original host as the first path segment.
 */
public class ClientProvider {

    public static final String BACKEND_PROPERTY = "ausflug.backend.url";

    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    private static final int FORCED_CACHE_SECONDS = 60 * 60;

    private static Cache sCache;

    /**
     * Maps a URL onto the backend of {@link #BACKEND_PROPERTY}, e.g. "https://a.example/x?y" to
     * "http://127.0.0.1:8089/a.example/x?y". Without the setting the URL is returned unchanged.
     */
    public static String resolveUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (url == null || backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl original = HttpUrl.parse(url);
        HttpUrl target = HttpUrl.parse(backend);
        if (original == null || target == null || original.host().equals(target.host())) {
            return url;
        }
        HttpUrl.Builder builder = original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath(target.encodedPath() + original.host() + original.encodedPath());
        return builder.build().toString();
    }

    public static Retrofit getServiceUsingGson(String baseUrl, boolean doCache) {
        return getServiceUsingGson(baseUrl, doCache, true);
    }

    /**
     * @param doCache  keep every answer in the cache for an hour, whatever the server says
     * @param useCache false asks the server again instead of answering from the cache
     */
    public static Retrofit getServiceUsingGson(String baseUrl, boolean doCache, boolean useCache) {
        OkHttpClient.Builder builder = baseClient(doCache).cache(getCache());
        if (!useCache) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK).build()));
        }
        return build(baseUrl, builder.build(), new GsonBuilder().create());
    }

    public static Retrofit getServiceUsingGsonWithoutCaching(String baseUrl, boolean doCache) {
        return build(baseUrl, baseClient(doCache).build(), new GsonBuilder().create());
    }

    /**
     * Retrofit encodes a query value that arrives already encoded a second time ("%" becomes
     * "%25"); this client undoes that in the URL before sending.
     */
    public static Retrofit getServiceUsingGsonWithStringReplace(String baseUrl, boolean doCache) {
        OkHttpClient client = baseClient(doCache).cache(getCache())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String url = request.url().toString().replace("%25", "%");
                    return chain.proceed(request.newBuilder().url(url).build());
                }).build();
        return build(baseUrl, client, new GsonBuilder().create());
    }

    public static Retrofit getCallABikeClient(String baseUrl, Gson gson) {
        return build(baseUrl, baseClient(false).build(), gson);
    }

    private static OkHttpClient.Builder baseClient(boolean doCache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String resolved = resolveUrl(request.url().toString());
                    return chain.proceed(request.newBuilder().url(resolved).build());
                });
        if (doCache) {
            builder.addNetworkInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + FORCED_CACHE_SECONDS)
                        .build();
            });
        }
        return builder;
    }

    /**
     * One cache for all clients, so answers survive new Retrofit instances. Android points
     * java.io.tmpdir at the app's cache directory.
     */
    private static synchronized Cache getCache() {
        if (sCache == null) {
            sCache = new Cache(new File(System.getProperty("java.io.tmpdir"), "http-cache"), CACHE_SIZE);
        }
        return sCache;
    }

    private static Retrofit build(String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
