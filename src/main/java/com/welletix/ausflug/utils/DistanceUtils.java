/*
 * Static helpers for map geometry. They format a distance in meters as German-formatted text,
 * measure distances between coordinates with Location.distanceBetween, enlarge bounding boxes by
 * pushing their corners along great circles, build a box around a point, and compute compass
 * bearings. The distance overloads feed the padding helpers, which pass a meter offset to
 * SphericalUtil.computeOffset, while the kilometer box uses a local great-circle formula. No state
 * is kept, so every result depends only on the arguments.
 */
package com.welletix.ausflug.utils;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.Locale;

import net.mastrgamr.mbmapboxutils.SphericalUtil;

public class DistanceUtils {

    /**
     * Returns empty text for null and for values that round to 0 m, that is, anything below 0.5.
     * Rounded values under 1000 print as whole meters and larger ones as kilometers with one
     * decimal and a German comma, so 1234.0 gives "1,2 km". The meter branch tests the unrounded
     * value, so 999.6 rounds to 1000 and still prints "1000 m".
     */
    public static String getDistanceAsMeterOrKilometer(Float distance) {
        if (distance == null) {
            return "";
        }

        long metersAsLong = Math.round(distance);

        if (metersAsLong == 0) {
            return "";
        }

        if (distance < 1000 && metersAsLong > 0) {
            return String.format(Locale.GERMAN, "%d m", metersAsLong);
        }

        return String.format(Locale.GERMAN, "%.1f km", distance / 1000);
    }

    public static float getDistance(CameraPosition from, LatLng to) {
        // distanceBetween writes meters into slot 0 and bearings into later slots, and only slot 0
        // is read. The array starts zeroed, so any null argument yields 0.
        float[] result = new float[4];
        if (to != null && from != null && from.target != null) {
            Location.distanceBetween(to.getLatitude(), to.getLongitude(), from.target.getLatitude(), from.target
                    .getLongitude(), result);
        }
        return result[0];
    }

    public static float getDistance(LatLng from, LatLng to) {
        float[] result = new float[4];
        if (from != null && to != null) {
            Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        }
        return result[0];
    }

    public static float getDistance(Location from, Location to) {
        float[] result = new float[4];
        if (from != null && to != null) {
            Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        }
        return result[0];
    }

    public static float getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        float[] result = new float[4];
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, result);
        return result[0];
    }

    /**
     * Turns a north-south distance into a latitude span in degrees. It offsets the source
     * southward (bearing 180) by kilometer*1000 meters and subtracts the two latitudes, so 1 km
     * gives about 0.009.
     */
    public static double convertLatDistance(LatLng source, double kilometer) {
        LatLng destination = SphericalUtil.computeOffset(source, kilometer * 1000, 180);

        return source.getLatitude() - destination.getLatitude();
    }

    /**
     * Uses the same approach westward (bearing 270). Meridians converge toward the poles, so the
     * degree span for a fixed distance grows with the source latitude.
     */
    public static double convertLongDistance(LatLng source, double kilometer) {
        LatLng destination = SphericalUtil.computeOffset(source, kilometer * 1000, 270);

        return source.getLongitude() - destination.getLongitude();
    }

    /**
     * Pushes the north-west corner padding meters toward bearing 315 and the south-east corner
     * toward 135, then spans the two. Each edge moves about padding/√2, so a padding of 1000 moves
     * each edge roughly 707 m outward.
     */
    public static LatLngBounds addPaddingToBounds(LatLngBounds bounds, double padding) {
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), padding, 315))
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), padding, 135))
                .build();
    }

    public static LatLngBounds addOneScreenPaddingToBounds(LatLngBounds bounds, LatLng position) {
        LatLng one_screen_py_location = new LatLng(bounds.getLatNorth(), position.getLatitude());
        LatLng one_screen_my_location = new LatLng(bounds.getLatSouth(), position.getLatitude());
        // The height between the north and south edges is used as the corner offset, in meters.
        float one_screen_bounds_height = getDistance(one_screen_my_location, one_screen_py_location);
        // Uses the same diagonal corner push as the meter overload, so each edge moves out by
        // about 0.7 of the measured distance.
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), one_screen_bounds_height, 315))
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), one_screen_bounds_height, 135))
                .build();
    }

    /**
     * Places four points kilometer away at bearings 0, 90, 180 and 270 and spans them, giving a
     * box about 2 × kilometer across centered on latlng. A point whose formula yields NaN is left
     * out.
     */
    public static LatLngBounds addKilometerPaddingToLatLng(LatLng latlng, double kilometer) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        addPoint(latlng, kilometer, 0, builder);
        addPoint(latlng, kilometer, 90, builder);
        addPoint(latlng, kilometer, 180, builder);
        addPoint(latlng, kilometer, 270, builder);
        return builder.build();
    }

    private static void addPoint(LatLng latlng, double kilometer, double bearing, LatLngBounds.Builder builder) {
        LatLng point = getDestinationPoint(latlng, bearing, kilometer);
        if (point != null) {
            builder.include(point);
        }
    }

    /**
     * The offset is the distance in meters from position to the north edge along its own
     * meridian.
     */
    public static LatLngBounds addPaddingToBounds(LatLngBounds bounds, LatLng position) {
        LatLng my_position_at_top = new LatLng(bounds.getLatNorth(), position.getLongitude());
        float bounds_height = getDistance(position, my_position_at_top);
        // When position lies on the north edge the offset is 0 and the corners come back
        // unchanged. The farther south position is, the wider the margin.
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), bounds_height, 315))
                .include(SphericalUtil.computeOffset(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), bounds_height, 135))
                .build();
    }


    // Great-circle destination from source, bearing in degrees and distance in kilometers (earth radius 6371 km)
    private static LatLng getDestinationPoint(LatLng source, double brng, double d) {
        // Divides by the earth radius to get the angular distance in radians. For example, from
        // (0, 0) with bearing 90 and 111.19 km, d is about 0.01745, lat2 stays 0 and lon2 becomes
        // about 1 degree.
        d = d / 6371;
        brng = Math.toRadians(brng);
        double lat1 = Math.toRadians(source.getLatitude());
        double lon1 = Math.toRadians(source.getLongitude());

        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(brng));
        double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        if (!Double.isNaN(lat2) && !Double.isNaN(lon2)) {
            return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
        }
        return null;
    }

    /**
     * Calculate the bearing from start to end point.
     *
     * @param s_lat StartPoint coordinate.latitude
     * @param s_lng StartPoint coordinate.Longtitude
     * @param e_lat EndPoint coordinate.latitude
     * @param e_lng EndPoint coordinate.Longtitude
     * @return bearing in whole degrees
     */
    private static double getBearing(double s_lat, double s_lng, double e_lat, double e_lng) {
        double dlat = degreeToRadians(s_lat);
        double dlng = degreeToRadians(s_lng);
        double elat = degreeToRadians(e_lat);
        double elng = degreeToRadians(e_lng);

        double dlon = elng - dlng;
        double y = Math.sin(dlon) * Math.cos(elat);
        double x = Math.cos(dlat) * Math.sin(elat) - Math.sin(dlat)
                * Math.cos(elat) * Math.cos(dlon);

        // After conversion, atan2 gives the initial bearing in -180..180 degrees, and negatives
        // are shifted into 0..360. From (0, 0) to (0, -1), y is negative and x is 0, so the result
        // is -90, which becomes 270 (due west).
        double bearing = Math.atan2(y, x);

        bearing = radiansToDegree(bearing);
        if (bearing < 0) {
            bearing = bearing + 360;
        }

        // The cast drops the fraction, so 89.9 degrees is returned as 89.0.
        return (int) bearing;
    }


    /**
     * Calculate the bearing from start to end point.
     *
     * @param s Startpoint
     * @param e Endpoint
     * @return bearing in whole degrees
     */
    public static double getBearing(LatLng s, LatLng e) {
        return getBearing(s.getLatitude(), s.getLongitude(),
                e.getLatitude(), e.getLongitude());
    }


    /**
     * Convert Point to LatLng
     *
     * @param point Point
     * @return LatLng
     */
    public static LatLng convertPositionToLatLng(Point point) {
        return new LatLng(point.latitude(), point.longitude());
    }


    /**
     * <p>
     * Generates radian based values from degrees.
     * </p>
     */
    private static double degreeToRadians(double degree) {
        return degree * Math.PI / 180;
    }


    /**
     * <p>
     * Generates degree based values from radians.
     * </p>
     */
    private static double radiansToDegree(double radians) {
        return radians * 180 / Math.PI;
    }
}
