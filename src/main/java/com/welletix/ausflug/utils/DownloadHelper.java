/*
 * Downloads a web page into the app's cache directory and returns a local file URI for it. If that
 * fails, it falls back to an earlier copy or to a caller-supplied default. A single lazily built
 * OkHttp client with a 1 MiB response cache serves every call.
 */
package com.welletix.ausflug.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import timber.log.Timber;

public class DownloadHelper {

    private static final String DOWNLOAD_CACHE_DIR = "download";

    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient getClient(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cache(new Cache(context.getApplicationContext().getCacheDir(), 1024*1024)).build();
        }
        return client;
    }

    /**
     * Blocks on the network, so it must run off the main thread. When offline, when the request
     * throws, or when the status is not a success, any earlier <filename>.html is returned as it
     * was. defaultUri comes back only when no such file exists.
     */
    public static Uri downloadPage(Context context, String filename, Uri uri, Uri defaultUri) {
        File outputDir = new File(context.getCacheDir(), DOWNLOAD_CACHE_DIR);
        File outputFile = new File(outputDir, filename + ".html");

        if (NetworkUtils.isConnected()) {
            try {
                outputDir.mkdirs();
                OkHttpClient client = getClient(context);
                Request request = new Request.Builder()
                        .url(uri.toString())
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Writing to a .tmp file and renaming it afterwards keeps a half-written
                        // download from replacing the previous page.
                        File tempFile = new File(outputDir, filename + ".html.tmp");
                        try (BufferedSink buffer = Okio.buffer(Okio.sink(tempFile))) {
                            buffer.writeAll(response.body().source());
                        } catch (Exception e) {
                            tempFile.delete();
                            throw e;
                        }
                        if (!tempFile.renameTo(outputFile)) {
                            tempFile.delete();
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return outputFile.exists() ? Uri.fromFile(outputFile) : defaultUri;
    }
}
