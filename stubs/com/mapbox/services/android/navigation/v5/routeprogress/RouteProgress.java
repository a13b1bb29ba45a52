// Stand-in for the Mapbox navigation SDK's RouteProgress (computed by its native navigator): the route, and the
// leg and step whose geometry passes nearest to the user's location, with the distance to it.
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.util.List;

public class RouteProgress {

    private final DirectionsRoute directionsRoute;
    private final int legIndex;
    private final RouteLegProgress legProgress;
    private final double distanceToRoute;

    private RouteProgress(DirectionsRoute directionsRoute, int legIndex, int stepIndex, double distanceToRoute) {
        this.directionsRoute = directionsRoute;
        this.legIndex = legIndex;
        this.legProgress = new RouteLegProgress(directionsRoute.legs().get(legIndex), stepIndex);
        this.distanceToRoute = distanceToRoute;
    }

    /** Null for a route without legs or steps. Step geometries are polyline6, as navigation routes use. */
    @Nullable
    public static RouteProgress at(DirectionsRoute route, Location location) {
        Point here = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        int bestLeg = -1;
        int bestStep = -1;
        double best = Double.MAX_VALUE;
        List<RouteLeg> legs = route.legs();
        for (int l = 0; legs != null && l < legs.size(); l++) {
            List<LegStep> steps = legs.get(l).steps();
            for (int s = 0; steps != null && s < steps.size(); s++) {
                String geometry = steps.get(s).geometry();
                if (geometry == null) {
                    continue;
                }
                for (Point point : PolylineUtils.decode(geometry, 6)) {
                    double distance = TurfMeasurement.distance(here, point, TurfConstants.UNIT_METERS);
                    // a point two steps share ends the earlier one: the user is then on the later step
                    if (distance <= best) {
                        best = distance;
                        bestLeg = l;
                        bestStep = s;
                    }
                }
            }
        }
        return bestLeg < 0 ? null : new RouteProgress(route, bestLeg, bestStep, best);
    }

    public DirectionsRoute directionsRoute() {
        return directionsRoute;
    }

    public RouteLegProgress currentLegProgress() {
        return legProgress;
    }

    /** Meters from the location to the nearest point of the route. */
    public double distanceToRoute() {
        return distanceToRoute;
    }
}
