/*
 * Gson model of a route reply: a SegmentSummary of paths under route_summary and the route
 * geometry string under route_geometry.
 */
package com.welletix.ausflug.networking.models.toursprung;

import com.google.gson.annotations.SerializedName;

public class ViaRouteResponse {
    @SerializedName("route_summary")
    SegmentSummary mRouteSummary;
    @SerializedName("route_geometry")
    String mRouteGeometry;

    public String getRouteGeometry() {
        return mRouteGeometry;
    }

    public SegmentSummary getRouteSummary() {
        return mRouteSummary;
    }
}
