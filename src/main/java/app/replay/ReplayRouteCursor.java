/*
 * Turns a route plan into timed replay locations, one step at a time. Each nextBatch call decodes
 * the current step's polyline at precision 6 and samples points every stepMeters along it. It then
 * advances to the next step or segment and builds Locations stamped one second apart from
 * timeMillis. Each location takes its bearing from the previous sample.
 */
package app.replay;

import directions.DirectionsStep;
import directions.RoutePlan;
import directions.RouteSegment;

import geometry.RouteMath;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

public final class ReplayRouteCursor {
    public RoutePlan route;
    // index of the current route segment
    public int segmentIndex;
    // index of the current step within the segment
    public int pointIndex;

    /**
     * timeMillis carries across calls, so consecutive batches continue the same clock.
     */
    public long timeMillis;
    /**
     * stepMeters must be positive, or the sampling loop never advances past the start of a step
     * with nonzero length.
     */
    public double stepMeters;

    public final ArrayList<Location> nextBatch() {
        List<Point> points;
        DirectionsStep step = (DirectionsStep) ((RouteSegment) route.routes.get(segmentIndex)).steps.get(pointIndex);

        LineString segment = LineString.fromPolyline(step.geometry, 6);
        if (segment != null && !segment.coordinates().isEmpty()) {
            double length = RouteMath.pathLength(segment.coordinates());

            // A zero-length or empty geometry yields an empty batch, but the indices below still
            // advance.
            if (length <= 0.0) {
                points = Collections.emptyList();
            } else {
                List<Point> sampled = new ArrayList<>();
                double traveled = 0.0;
                // For example, length 25 with stepMeters 10 samples at 0, 10 and 20 meters; the
                // end point is included only when it is not a multiple of stepMeters away.
                while (traveled < length) {
                    sampled.add(RouteMath.pointAlong(segment, traveled, "meters"));
                    traveled += stepMeters;
                }

                points = sampled;
            }
        } else {
            points = Collections.emptyList();
        }

        ArrayList<Point> allPoints = new ArrayList<>();
        allPoints.addAll(points);
        List routes = route.routes;
        RouteSegment currentRoute = (RouteSegment) routes.get(segmentIndex);
        List steps = currentRoute.steps;
        // At the last step of the last segment neither index changes, so later calls repeat that
        // final step.
        if (pointIndex < steps.size() - 1) {
            ++pointIndex;
        } else if (segmentIndex < route.routes.size() - 1) {
            ++segmentIndex;
            pointIndex = 0;
        }

        var result = new ArrayList<Location>();
        int i = 0;
        for (int size = allPoints.size(); i < size; ++i) {
            Point curr = allPoints.get(i);
            Location location = new Location("ReplayRouteLocation");
            location.setLatitude(curr.latitude());
            location.setLongitude(curr.longitude());
            // Speed is fixed at 45 km/h, which is 12.5 m/s.
            location.setSpeed((float) (45 * 1000.0 / 3600.0));
            location.setAccuracy(3.0F);
            location.setTime(timeMillis);
            int prevIndex = i - 1;
            // The first point of each batch gets bearing 0, since no earlier point exists in this
            // batch.
            if (prevIndex >= 0) {
                double bearing = RouteMath.bearingBetween(allPoints.get(prevIndex), allPoints.get(i));

                location.setBearing((float) bearing);
            } else {
                location.setBearing(0.0F);
            }

            timeMillis += 1 * 1000L;
            result.add(location);
        }

        return result;
    }
}
