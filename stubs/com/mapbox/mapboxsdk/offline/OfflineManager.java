// Stand-in for MapLibre's OfflineManager (native offline database): keeps the offline regions of this process
// in memory and answers on the main looper, as the native database does.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class OfflineManager {

    public static final Companion Companion = new Companion();

    private static OfflineManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OfflineRegion> regions = new ArrayList<>();
    private long nextId = 1;

    private OfflineManager() {
    }

    public void listOfflineRegions(@NonNull ListOfflineRegionsCallback callback) {
        handler.post(() -> callback.onList(regions.toArray(new OfflineRegion[0])));
    }

    public void createOfflineRegion(@NonNull OfflineRegionDefinition definition, @NonNull byte[] metadata,
                                    @NonNull CreateOfflineRegionCallback callback) {
        handler.post(() -> {
            OfflineRegion region = new OfflineRegion(this, nextId++, definition, metadata);
            regions.add(region);
            callback.onCreate(region);
        });
    }

    boolean remove(OfflineRegion region) {
        return regions.remove(region);
    }

    /** Kotlin's companion of the library's OfflineManager, as Java callers reach it. */
    public static final class Companion {

        private Companion() {
        }

        public synchronized OfflineManager getInstance(@NonNull Context context) {
            if (instance == null) {
                instance = new OfflineManager();
            }
            return instance;
        }
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }
}
