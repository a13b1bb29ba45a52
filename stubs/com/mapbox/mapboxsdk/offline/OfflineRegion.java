// Stand-in for MapLibre's OfflineRegion (native offline database): a region with its definition and metadata.
// The stand-in map draws no tiles and so has none to fetch: activating the download reports the region's tile
// count as required and completed at once (on the main looper, as the native download reports).
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfflineRegion {

    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OfflineManager manager;
    private final long id;
    private final OfflineRegionDefinition definition;
    private final byte[] metadata;
    private int state = STATE_INACTIVE;
    private long completedTiles;
    @Nullable
    private OfflineRegionObserver observer;

    OfflineRegion(OfflineManager manager, long id, OfflineRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public long getId() {
        return id;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(@Nullable OfflineRegionObserver observer) {
        this.observer = observer;
    }

    /**
     * Unlike the library, which downloads resources and reports progress in many status updates,
     * this stub reports every tile as completed in one post, never calls onError, and posts
     * nothing for STATE_INACTIVE.
     */
    public void setDownloadState(int state) {
        this.state = state;
        if (state == STATE_ACTIVE) {
            handler.post(() -> {
                completedTiles = tileCount(definition);
                if (observer != null) {
                    observer.onStatusChanged(status());
                }
            });
        }
    }

    public void delete(@NonNull OfflineRegionDeleteCallback callback) {
        handler.post(() -> {
            if (manager.remove(this)) {
                callback.onDelete();
            } else {
                callback.onError("Region " + id + " was already deleted");
            }
        });
    }

    /**
     * Completed size is always 0 and the count is always marked precise, whereas the library
     * reports downloaded bytes.
     */
    private OfflineRegionStatus status() {
        return new OfflineRegionStatus(state, completedTiles, 0, tileCount(definition), true);
    }

    /** The number of 512-pixel tiles the region's bounds cover over its zoom range. */
    static long tileCount(OfflineRegionDefinition definition) {
        long count = 0;
        for (int zoom = (int) Math.floor(definition.getMinZoom()); zoom <= (int) Math.ceil(definition.getMaxZoom()); zoom++) {
            double tiles = Math.pow(2, zoom);
            long west = (long) Math.floor((definition.getBounds().getLonWest() + 180) / 360 * tiles);
            long east = (long) Math.floor((definition.getBounds().getLonEast() + 180) / 360 * tiles);
            long north = (long) Math.floor(tileY(definition.getBounds().getLatNorth(), tiles));
            long south = (long) Math.floor(tileY(definition.getBounds().getLatSouth(), tiles));
            count += (Math.abs(east - west) + 1) * (Math.abs(south - north) + 1);
        }
        return count;
    }

    private static double tileY(double latitude, double tiles) {
        double lat = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * tiles;
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

}
