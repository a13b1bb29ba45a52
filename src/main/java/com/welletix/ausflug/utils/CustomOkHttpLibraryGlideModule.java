/*
 * Configures Glide app-wide: an in-memory LRU resource cache of 150 × 1048576 = 157,286,400 bytes,
 * and logging limited to errors.
 */
package com.welletix.ausflug.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class CustomOkHttpLibraryGlideModule extends AppGlideModule {


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(150 * 1048576));
        builder.setLogLevel(Log.ERROR);
    }
}
