// Stand-in for MapLibre's Projection: converts between map positions and view pixels with a Web Mercator
// projection of 512-pixel tiles around the camera target (bearing and padding taken into account).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806;

    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * TILE_SIZE * Math.pow(2, zoom);
    }

    static double worldY(double latitude, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return y * TILE_SIZE * Math.pow(2, zoom);
    }

    static double longitude(double worldX, double zoom) {
        return worldX / (TILE_SIZE * Math.pow(2, zoom)) * 360.0 - 180.0;
    }

    static double latitude(double worldY, double zoom) {
        double n = Math.PI - 2 * Math.PI * worldY / (TILE_SIZE * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private float centerX(CameraPosition camera) {
        double[] padding = camera.padding;
        return (float) ((view.getWidth() + padding[0] - padding[2]) / 2.0);
    }

    private float centerY(CameraPosition camera) {
        double[] padding = camera.padding;
        return (float) ((view.getHeight() + padding[1] - padding[3]) / 2.0);
    }

    /**
     * Tilt plays no part in this stub's conversions, so a pitched camera maps positions as if seen
     * straight down, unlike MapLibre, whose projection takes the pitch into account.
     */
    @NonNull
    public PointF toScreenLocation(@NonNull LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double dx = worldX(location.getLongitude(), camera.zoom) - worldX(camera.target.getLongitude(), camera.zoom);
        double dy = worldY(location.getLatitude(), camera.zoom) - worldY(camera.target.getLatitude(), camera.zoom);
        double angle = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (centerX(camera) + rx), (float) (centerY(camera) + ry));
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double rx = point.x - centerX(camera);
        double ry = point.y - centerY(camera);
        double angle = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double x = worldX(camera.target.getLongitude(), camera.zoom) + dx;
        double y = worldY(camera.target.getLatitude(), camera.zoom) + dy;
        return new LatLng(latitude(y, camera.zoom), longitude(x, camera.zoom));
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        float width = view.getWidth();
        float height = view.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        double north = Math.max(Math.max(farLeft.getLatitude(), farRight.getLatitude()), Math.max(nearLeft.getLatitude(), nearRight.getLatitude()));
        double south = Math.min(Math.min(farLeft.getLatitude(), farRight.getLatitude()), Math.min(nearLeft.getLatitude(), nearRight.getLatitude()));
        double east = Math.max(Math.max(farLeft.getLongitude(), farRight.getLongitude()), Math.max(nearLeft.getLongitude(), nearRight.getLongitude()));
        double west = Math.min(Math.min(farLeft.getLongitude(), farRight.getLongitude()), Math.min(nearLeft.getLongitude(), nearRight.getLongitude()));
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, LatLngBounds.from(north, east, south, west));
    }

}
