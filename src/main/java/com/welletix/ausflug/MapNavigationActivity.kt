/*
 * Runs turn-by-turn walking navigation on a MapLibre NavigationView for a route held in
 * RouteCache, and closes itself once the user comes near the route's end. onCreate centres the
 * camera on RouteCache.b and initializes the view, which then calls back into onNavigationReady.
 * That callback activates the location component, rebuilds RouteCache.a into a DirectionsResponse
 * whose steps carry banner and spoken instructions, and starts navigation with it. During
 * navigation, onProgressChange passes each location to the location component and checks the
 * distance to the last point of the final step against poiDistanceThreshold. Arrival, finish and
 * cancel each end the activity with a result code.
 */
package com.welletix.ausflug

import A6.NavigationLauncherOptions
import A6.NavigationListener
import E3.LocationComponentActivator
import G6.NavigationRouteListener
import O4.TaggedHolder
import R5.DistanceUtils
import R6.BannerComponents
import R6.DirectionsBannerComponent
import R6.DirectionsBannerInstruction
import R6.DirectionsRequestBuilder
import R6.DirectionsResponse
import R6.DirectionsRoute
import R6.DirectionsRouteAnnotation
import R6.DirectionsSpokenInstruction
import R6.DirectionsStep
import R6.DirectionsStepBuilder
import R6.DirectionsWaypoint
import S6.NavigationOptions
import S6.NavigationSession
import V6.NavigationEventListener
import W0.RouteCache
import W0.RouteStepEntry
import W6.RouteProgressListener
import W6.RouteProgressState
import Y1.RouteProviderFactory
import Z0.TurnType
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.mapbox.geojson.Point
import g7.LoggerHolder
import i6.LocationUpdateRequest
import i6.LocationUpdateRequestBuilder
import k.ComponentActivity
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.navigation.android.navigation.ui.v5.NavigationView
import s1.PolylineCodec
import unnamed.RouteInstruction
import unnamed.RouteLeg
import java.util.UUID
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.maplibre.geojson.Point as MapLibrePoint

/**
 * Implements the progress, event, launcher and route listener interfaces so that the
 * NavigationView can deliver its callbacks to this activity, which is passed to it as three of the
 * listeners in the launcher options.
 */
class MapNavigationActivity : ComponentActivity(), RouteProgressListener, NavigationEventListener,
    NavigationListener, NavigationRouteListener {

    private lateinit var binding: TaggedHolder
    private lateinit var navigationView: NavigationView
    private lateinit var mapLibreMap: MapLibreMap
    /**
     * Fixed to "walking" and never reassigned, so every step's sc.j is "walking" and the request
     * profile is "walking" as well.
     */
    private val profile: String? = "walking"
    /**
     * Stays null until the first progress update that has both a location and a progress state;
     * the finish and cancel handlers skip its c() call while it is null.
     */
    private var navigationListener: NavigationSession? = null
    /**
     * Holds the map's LocationComponent from onNavigationReady; onProgressChange reuses it on each
     * location update.
     */
    private var routeProgress: LocationComponent? = null
    /**
     * Only assigned when a cached route is rebuilt; if that never happens, navigation is not
     * started.
     */
    private var routeResponse: DirectionsResponse? = null
    private lateinit var routeProvider: RouteProviderFactory
    /**
     * The arrival radius compared against Location.distanceBetween results, which are in metres;
     * an intent extra overrides it in onCreate.
     */
    private var poiDistanceThreshold: Double = 30.0
    private var simulateRoute = false

    /**
     * Fields read from the intent must be set before initialize, because the view reports
     * readiness back through onNavigationReady, which reads simulateRoute and
     * poiDistanceThreshold.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaggedHolder.inflate(layoutInflater)
        setContentView(binding.a)
        MapLibre.getInstance(applicationContext)

        // Both extras fall back to the field defaults (false, 30.0) when the caller leaves them
        // out.
        simulateRoute = intent.getBooleanExtra("simulateRoute", false)
        poiDistanceThreshold = intent.getDoubleExtra("poiDistanceThreshold", 30.0)
        routeProvider = RouteProviderFactory(12)

        // Read as a two-element array, with index 0 passed as latitude and index 1 as longitude to
        // LatLng; an array with fewer than two elements throws here.
        val currentPosition = RouteCache.b

        navigationView = binding.b as NavigationView
        navigationView.onCreate(savedInstanceState)
        val cameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    currentPosition[0],
                    currentPosition[1]
                )
            )
            .zoom(18.0)
            .build()
        // Passing this registers the activity for onNavigationReady, where routing is set up.
        navigationView.initialize(
            this, cameraPosition
        )
    }

    /**
     * Each lifecycle method forwards to the NavigationView after calling super, because the
     * embedded map view depends on receiving every lifecycle event.
     */
    public override fun onStart() {
        super.onStart()
        navigationView.onStart()
    }

    override fun onResume() {
        super.onResume()
        navigationView.onResume()
    }

    override fun onPause() {
        super.onPause()
        navigationView.onPause()
    }

    override fun onStop() {
        super.onStop()
        navigationView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        navigationView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationView.onDestroy()
    }

    /**
     * Forwarding the bundle lets the NavigationView store its own state next to the activity's.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigationView.onSaveInstanceState(outState)
    }

    /**
     * Builds a DirectionsResponse locally from the cached route instead of requesting one, then
     * starts navigation with it; nothing is started when the map, the cached route or
     * routeProgress?.n is missing.
     */
    override fun onNavigationReady(isRunning: Boolean) {
        // Setup only runs when navigation is not already running, so a repeated ready callback
        // during a session does not start it again.
        if (!isRunning) {
            val map = navigationView.U?.e
            if (map != null) {
                mapLibreMap = map
                routeProgress = map.j
                val locationComponentOptionsBuilder = LocationComponentOptions.builder(this)
                locationComponentOptionsBuilder.I = true
                val locationComponentOptions = locationComponentOptionsBuilder.build()
                val style = mapLibreMap.h()
                if (style != null) {
                    val requestBuilder = LocationUpdateRequestBuilder(750L)
                    requestBuilder.d = 750L
                    requestBuilder.b = 0
                    val locationUpdateRequest = LocationUpdateRequest(requestBuilder)
                    // Checked before activation so that an unloaded style fails here with this
                    // explicit message.
                    if (!style.f) {
                        throw IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.")
                    }
                    val locationComponentActivationOptions = LocationComponentActivator(
                        this,
                        style,
                        locationUpdateRequest,
                        locationComponentOptions,
                        true
                    )
                    // Activation only happens when a style is present, but the calls on
                    // mapLibreMap.j below run either way.
                    mapLibreMap.j.b(locationComponentActivationOptions)
                }
                mapLibreMap.j.i(34, null)
                mapLibreMap.j.m(8)
                mapLibreMap.j.j(true)
                // The safe call means a null routeProgress skips the whole rebuild as if n were
                // false.
                if (routeProgress?.n == true) {
                    val route = RouteCache.a
                    if (route != null) {
                        // Fails if the route provider has not been created yet
                        routeProvider
                        // Geometry approach, decode twice
                        val d = route.c
                        // Points from the precision-5 string, turned into LatLng; index 0 and the
                        // last index are read below, so an empty result throws before any step is
                        // built.
                        val decodedRouteGeometry = PolylineCodec.o(5, d).map {
                            LatLng(
                                it.latitude(),
                                it.longitude()
                            )
                        }
                        // The same string read again, kept as points so that it can be re-encoded
                        // at precision 6 for the response geometry.
                        val dRouteGeometry = PolylineCodec.o(5, d)
                        // Start and end of the route, passed to fromLngLat as (c(), b()); these
                        // become the request's coordinates.
                        val pointList = arrayListOf(
                            MapLibrePoint.fromLngLat(decodedRouteGeometry[0].c(), decodedRouteGeometry[0].b()),
                            MapLibrePoint.fromLngLat(
                                decodedRouteGeometry[decodedRouteGeometry.size - 1].c(),
                                decodedRouteGeometry[decodedRouteGeometry.size - 1].b()
                            )
                        )

                        // Whole-route geometry at precision 6, matching the "polyline6" value set
                        // on the request builder.
                        val polyline6Geometry = PolylineCodec.y(dRouteGeometry, 6)

                        val directionsRoutes = ArrayList<DirectionsRoute>()

                        // Divided by 1000, so a route.b of 2500 gives 2.5; the same scaling is
                        // applied to each leg.d below.
                        val distance = route.b / 1000.0

                        val stepBuilder = ArrayList<DirectionsStep>()

                        val legs = route.f

                        // Pairs each leg with the index of the closest decoded geometry point,
                        // searching forward from the previous match
                        var searchStart = 0
                        val entries = legs.asSequence()
                            .mapNotNull { leg: RouteLeg ->
                                val target = leg.h
                                // Legs whose leg.h has fewer than two values have nothing to match
                                // against and are dropped.
                                if (target.size < 2) {
                                    null
                                } else {
                                    var closestIndex = -1
                                    var closestDelta = Double.MAX_VALUE
                                    // Starting at searchStart rather than 0 keeps matches in order
                                    // along the route; the start index itself is included, so a
                                    // leg may match the same point as the previous one.
                                    for (pointIndex in searchStart until decodedRouteGeometry.size) {
                                        val point = decodedRouteGeometry[pointIndex]
                                        // Distance in degrees summed over both axes: b() is
                                        // compared with target[0] and c() with target[1]. A point
                                        // 0.0002 away on one axis and 0.0001 on the other scores
                                        // 0.0003.
                                        val delta = abs(point.b() - target[0].toDouble()) +
                                            abs(point.c() - target[1].toDouble())
                                        if (delta < closestDelta) {
                                            closestDelta = delta
                                            closestIndex = pointIndex
                                        }
                                    }
                                    if (closestIndex < 0) {
                                        null
                                    } else {
                                        // The sequence is lazy, but toMutableList pulls it in
                                        // order, so each leg sees the searchStart left by the one
                                        // before it.
                                        searchStart = closestIndex
                                        // Two legs matching the same index give equal b values,
                                        // and the distinctBy below keeps only the first of them.
                                        RouteStepEntry(leg, closestIndex)
                                    }
                                }
                            }
                            .distinctBy { it.b }
                            .toMutableList()

                        // size, lastEntry and lastIndex drive both the closing-entry check and the
                        // slice bounds in the loop.
                        val size = decodedRouteGeometry.size
                        val lastEntry = entries.lastOrNull()
                        val routeEnd = decodedRouteGeometry[decodedRouteGeometry.size - 1]
                        val lastIndex = size - 1
                        // Make sure the last step reaches the end of the geometry
                        if (lastEntry == null || lastEntry.b != lastIndex) {
                            val closestStep = listOf(0L)
                            val modifier = listOf(routeEnd.b(), routeEnd.c())
                            val i = listOf(
                                RouteInstruction(
                                    "Geradeaus bis zum Ziel",
                                    listOf(routeEnd.b(), routeEnd.c()),
                                    null
                                )
                            )
                            // The appended leg carries the route end's two values in leg.h and the
                            // fixed instruction text, so the step loop produces a final step whose
                            // slice reaches the last point.
                            entries.add(
                                RouteStepEntry(
                                    RouteLeg(
                                        "",
                                        0L,
                                        "Geradeaus bis zum Ziel",
                                        21L,
                                        5.0,
                                        10.0,
                                        closestStep,
                                        modifier,
                                        i,
                                        null
                                    ), lastIndex
                                )
                            )
                        }
                        // Loop state: lastGeometryIndex is the start of the next slice, stepIndex
                        // counts emitted non-arrive steps, and lastBearing carries one step's
                        // outgoing value into the next step.
                        var lastGeometryIndex = 0
                        var stepIndex = 0
                        var lastBearing = 0.0
                        for (entry in entries) {
                            val leg = entry.a
                            val geometryIndex = entry.b
                            val geometryEnd = geometryIndex + 1
                            if (size >= geometryEnd) {
                                // Each step covers the points from the previous match up to and
                                // including its own, so neighbouring steps share their boundary
                                // point. With matches at 0, 5 and 12, the first slice is
                                // subList(0, 1) with one point and length 0, like the closing
                                // arrive step; the next are points 0..5 and 5..12.
                                val geometry = decodedRouteGeometry.subList(lastGeometryIndex, geometryEnd)
                                // Building one DirectionsStep per entry: length, distance,
                                // waypoint, geometry, maneuver, banner and voice data, then build.
                                if (geometry.isNotEmpty()) {
                                    val sc = DirectionsStepBuilder()
                                    sc.s = emptyList()
                                    sc.g = leg.a

                                    // Haversine length of the step geometry
                                    val geoOut = if (geometry.size < 2) {
                                        0.0
                                    } else {
                                        // Mean Earth radius in metres. Two points 0.001 degrees of
                                        // latitude apart: half the angle is 8.727e-6 rad, a is
                                        // about 7.6e-11, 2*asin(sqrt(a)) is 1.745e-5 rad, and
                                        // times the radius that is about 111.2 m.
                                        val earthRadius = 6371009.0
                                        var totalDistance = 0.0
                                        // Starting from point 0 means the first iteration compares
                                        // that point with itself and adds 0, so the sum only
                                        // counts consecutive pairs.
                                        var prevLatRad = Math.toRadians(geometry[0].b())
                                        var prevLorRad = Math.toRadians(geometry[0].c())
                                        geometry.forEach {
                                            val lat = Math.toRadians(it.b())
                                            val lon = Math.toRadians(it.c())
                                            val a =
                                                sin((prevLatRad - lat) * 0.5).pow(2.0) + cos(prevLatRad) * cos(
                                                    lat
                                                ) * sin((prevLorRad - lon) * 0.5).pow(
                                                    2.0
                                                )
                                            totalDistance += 2.0 * asin(sqrt(a))

                                            prevLatRad = lat
                                            prevLorRad = lon
                                        }
                                        totalDistance * earthRadius
                                    }
                                    sc.a = geoOut
                                    // Each assignment to sc.a, sc.b and sc.r is paired with
                                    // setting its own bit (1, 2, 4) in sc.u, keeping the earlier
                                    // bits.
                                    sc.u = (sc.u.toInt() or 1).toByte()
                                    val legDistance = leg.d
                                    sc.b = legDistance / 1000.0
                                    sc.u = (sc.u.toInt() or 2).toByte()
                                    val coordinates = leg.h
                                    // leg.h's two values are stored in reverse order, the same
                                    // order the closing step uses with (c(), b()), which puts
                                    // target[1] first.
                                    sc.s = arrayListOf(
                                        DirectionsWaypoint(
                                            doubleArrayOf(
                                                coordinates[1].toDouble(),
                                                coordinates[0].toDouble()
                                            ),
                                            ArrayList<Int>(),
                                            null,
                                            ArrayList<Boolean>(),
                                            0,
                                            null, null, null, null, null, null, null, null, null
                                        )
                                    )
                                    // The step's own slice, re-encoded at precision 6 like the
                                    // whole-route geometry.
                                    sc.f = PolylineCodec.y(geometry.map {
                                        Point.fromLngLat(
                                            it.c(),
                                            it.b()
                                        )
                                    }, 6)
                                    // Any profile other than null, "foot" or "walking" maps to
                                    // "cycling"; with the fixed profile this yields "walking".
                                    sc.j = if (profile != null && profile != "foot" && profile != "walking") {
                                        "cycling"
                                    } else {
                                        "walking"
                                    }

                                    val maneuverLocation = doubleArrayOf(
                                        coordinates[1].toDouble(),
                                        coordinates[0].toDouble()
                                    )
                                    // The maneuver type and modifier are both looked up by
                                    // matching leg.b against TurnType.a() entries; an unknown id
                                    // gives empty strings.
                                    val maneuverId = leg.b.toInt()
                                    var type = TurnType.a()
                                        .firstOrNull { maneuverId == it.b() }
                                        ?.d() ?: ""
                                    // The first emitted step is forced to "depart" whatever its
                                    // looked-up type.
                                    if (stepIndex == 0) {
                                        type = "depart"
                                    }
                                    // A step looked up as "arrive" emits nothing and does not
                                    // advance stepIndex, but its index still moves
                                    // lastGeometryIndex below.
                                    if (type != "arrive") {
                                        val turnType = TurnType.a()
                                            .firstOrNull { maneuverId == it.b() }
                                            ?.c() ?: ""
                                        val bearingBefore = lastBearing
                                        // When the match is the last geometry point, the outgoing
                                        // bearing is 0.0. The previous step's outgoing bearing
                                        // becomes this step's bearingBefore.
                                        lastBearing = if (geometryEnd < size) {
                                            DistanceUtils.x(
                                                decodedRouteGeometry[geometryIndex],
                                                decodedRouteGeometry[geometryEnd]
                                            )
                                        } else {
                                            0.0
                                        }
                                        // Same value as sc.b: leg.d divided by 1000.
                                        sc.r = legDistance / 1000.0
                                        sc.u = (sc.u.toInt() or 4).toByte()
                                        val instruction = leg.c
                                        sc.n = DirectionsRouteAnnotation(
                                            maneuverLocation,
                                            bearingBefore,
                                            lastBearing,
                                            instruction,
                                            type,
                                            turnType,
                                            null
                                        )
                                        val componentList = ArrayList<BannerComponents>(1)
                                        // A single text component with the instruction, or "" when
                                        // it is null or empty, is the only component of the
                                        // banner.
                                        componentList.add(
                                            BannerComponents(
                                                if (TextUtils.isEmpty(instruction)) "" else instruction.orEmpty(),
                                                "text",
                                                null, null, null, null, null, null, null
                                            )
                                        )
                                        val bannerInstruction = DirectionsBannerInstruction(
                                            if (TextUtils.isEmpty(instruction)) "" else instruction.orEmpty(),
                                            componentList,
                                            type,
                                            turnType,
                                            null,
                                            null
                                        )
                                        // The banner is attached with geoOut, the step's measured
                                        // length, as its first argument.
                                        val bannerComponents = ArrayList<DirectionsBannerComponent>(1)
                                        bannerComponents.add(
                                            DirectionsBannerComponent(geoOut, bannerInstruction, null, null, null)
                                        )
                                        sc.p = bannerComponents
                                        val spokenInstructions = leg.i
                                        // Spoken entries with a null c default to 0.0, and each
                                        // text is wrapped in an SSML speak element with a fixed
                                        // prosody rate.
                                        sc.o = if (spokenInstructions.isEmpty()) {
                                            ArrayList()
                                        } else {
                                            spokenInstructions.map { spoken ->
                                                val value = spoken.a
                                                DirectionsSpokenInstruction(
                                                    spoken.c?.toDouble() ?: 0.0,
                                                    value,
                                                    "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + value + "</prosody></amazon:effect></speak>"
                                                )
                                            }
                                        }

                                        sc.q = "right"

                                        // The built step is kept only when value.D is a non-empty
                                        // list and value.a is not negative; otherwise it is
                                        // dropped while stepIndex still advances.
                                        val value = sc.a()
                                        val instructionList = value.D
                                        if (instructionList != null && instructionList.isNotEmpty() && value.a >= 0.0) {
                                            stepBuilder.add(value)
                                        }
                                        stepIndex++
                                    }
                                    // The next slice starts at this match, so neighbouring steps
                                    // share their boundary point.
                                    lastGeometryIndex = geometryIndex
                                }
                            }
                        }
                        // Closing step at the end of the route
                        val endPoint = if (decodedRouteGeometry.size >= 2) decodedRouteGeometry.lastOrNull() else null
                        // Reading size - 2 requires at least two points, so routes with a single
                        // point get no closing step.
                        val beforeEnd = if (endPoint != null) {
                            decodedRouteGeometry.getOrNull(decodedRouteGeometry.size - 2)
                        } else {
                            null
                        }
                        val springForward = if (endPoint != null && beforeEnd != null) {
                            val modifier: DoubleArray =
                                doubleArrayOf(endPoint.c(), endPoint.b())

                            val jigglypuff = arrayListOf(
                                DirectionsWaypoint(
                                    modifier,
                                    arrayListOf(0),
                                    null,
                                    arrayListOf(true),
                                    0,
                                    null, null, null, null, null, null, null, null, null
                                )
                            )
                            val sc = DirectionsStepBuilder()
                            val value = "right"
                            // Fixed values for the closing step; its geometry is only the end
                            // point.
                            sc.a = 10.0
                            sc.u = (sc.u.toInt() or 1).toByte()
                            sc.b = 1.0
                            sc.u = (sc.u.toInt() or 2).toByte()
                            sc.g = ""
                            sc.q = value
                            sc.p = ArrayList()
                            sc.o = ArrayList()
                            sc.s = jigglypuff
                            sc.f = PolylineCodec.y(
                                listOf(
                                    Point.fromLngLat(
                                        endPoint.c(),
                                        endPoint.b()
                                    )
                                ), 6
                            )
                            sc.r = 0.0
                            sc.u = (sc.u.toInt() or 4).toByte()
                            // The arrive maneuver's incoming value is DistanceUtils.x from the
                            // second-to-last point to the end point, and its outgoing value is
                            // 0.0.
                            sc.n = DirectionsRouteAnnotation(
                                modifier,
                                DistanceUtils.x(
                                    beforeEnd,
                                    endPoint
                                ),
                                0.0,
                                "Ziel erreicht",
                                "arrive",
                                null,
                                null
                            )
                            sc.j =
                                if (profile != null && profile != "foot" && profile != "walking") "cycling" else "walking"
                            sc.a()
                        } else null
                        // Appended after the loop, so when it exists it is the last step, and its
                        // one-point geometry is what onProgressChange reads as the route's end.
                        if (springForward != null) {
                            stepBuilder.add(springForward)
                        }
                        val duration = route.e
                        // Takes g from the first kept step; if only the closing step exists this
                        // is its "" value.
                        val branch = if (stepBuilder.isNotEmpty()) {
                            stepBuilder[0].g
                        } else {
                            ""
                        }
                        // The response holds exactly this one route with all steps, built from
                        // route.e and the scaled route distance.
                        directionsRoutes.add(
                            DirectionsRoute(
                                duration,
                                distance,
                                null,
                                branch,
                                null,
                                stepBuilder,
                                null,
                                null,
                                null
                            )
                        )
                        val weight = route.d
                        // Builds the request that the response carries: "de" and "metric"
                        // settings, the fixed profile, "polyline6" geometry and the start and end
                        // points.
                        val requestBuilder = DirectionsRequestBuilder()
                        requestBuilder.f = "de"
                        requestBuilder.r = "metric"
                        requestBuilder.a = ""
                        requestBuilder.b = "mapbox"
                        requestBuilder.s = "DO_NOT_ADD_MAPBOX_ACCESS_TOKEN"
                        // Cannot throw, because profile is a non-null constant.
                        requestBuilder.c = profile!!
                        requestBuilder.k = "polyline6"
                        requestBuilder.d = pointList
                        // A new random UUID is set each time the response is rebuilt.
                        requestBuilder.t = UUID.randomUUID().toString()
                        requestBuilder.p = true
                        requestBuilder.q = true
                        requestBuilder.i = true
                        val request = requestBuilder.a()
                        routeResponse = DirectionsResponse(
                            null,
                            duration,
                            distance,
                            null,
                            polyline6Geometry,
                            weight,
                            "routability",
                            directionsRoutes,
                            request,
                            "de-DE"
                        )
                    }
                    val response = routeResponse
                    if (response != null) {
                        // Navigation options are built with j off, m set to 200.0, and 0x4200
                        // added to the existing bits of s.
                        val optionsBuilder = NavigationOptions.a()
                        optionsBuilder.j = false
                        val flags = optionsBuilder.s
                        optionsBuilder.m = 200.0
                        optionsBuilder.s = flags or 0x4200
                        val options = optionsBuilder.a()
                        val launcherBuilder = NavigationLauncherOptions.a()
                        // The launcher gets the response, the simulateRoute extra, this activity
                        // as three listeners and light and dark styles.
                        launcherBuilder.a = response
                        launcherBuilder.d = simulateRoute
                        launcherBuilder.j = launcherBuilder.j or 1
                        launcherBuilder.h = this
                        launcherBuilder.i = this
                        launcherBuilder.g = this
                        launcherBuilder.f = options
                        launcherBuilder.b = R.style.NavigationViewLight
                        launcherBuilder.c = R.style.NavigationViewDark
                        val launcherOptions = launcherBuilder.a()
                        // Starts the session; progress, finish and cancel callbacks then arrive in
                        // the overrides below.
                        navigationView.startNavigation(launcherOptions)
                    }
                }
            }
        }
    }

    /**
     * Only logs; the activity neither reroutes nor ends navigation when the user leaves the route.
     */
    override fun onUserOffRoute(location: Location?) {
        Log.d(TAG, "userOffRoute: User is off route at location: $location")
    }

    /**
     * Keeps the location component in step with navigation, and ends the activity with RESULT_OK
     * once the location is within poiDistanceThreshold of the route's last point.
     */
    override fun onProgressChange(
        location: Location?,
        routeProgress: RouteProgressState?
    ) {
        // If location or routeProgress is null, the inner let yields null and the warning after
        // the elvis operator is logged instead.
        location?.let { nonNullLocation ->
            routeProgress?.let { nonNullRouteProgress ->
                this.routeProgress?.let { routeProgressTyped ->
                    routeProgressTyped.d()
                    // Each update is passed to the stored LocationComponent before the arrival
                    // check.
                    routeProgressTyped.t(nonNullLocation, false)
                }

                // Fetched from the view at most once; later updates reuse it.
                if (navigationListener == null) {
                    navigationListener = navigationView.T.m
                    navigationListener?.let { listener ->
                        if (listener.a.d.contains(this)) {
                            LoggerHolder.a.f()
                        } else {
                            listener.a.d.add(this)
                        }
                    }
                }

                // Throws if the progress state has no response.
                val route: DirectionsResponse = nonNullRouteProgress.a!!
                val routes = route.s

                var lastRoutePoint: Point? = null
                if (!routes.isNullOrEmpty()) {
                    // Reads the last route's last step; since the closing step, when present, is
                    // appended last and holds only the end point, its decoded point is the route
                    // end.
                    val currentRoute = routes.lastOrNull()
                    val legs = currentRoute?.f
                    if (!legs.isNullOrEmpty()) {
                        val step = legs.lastOrNull()
                        val encodedGeometry = step?.f
                        if (encodedGeometry != null) {
                            val geometryPoints = PolylineCodec.o(6, encodedGeometry)
                            if (geometryPoints.isNotEmpty()) {
                                lastRoutePoint = geometryPoints[geometryPoints.size - 1]
                            }
                        }
                    }
                }

                // Without an end point no arrival check is possible, so the update stops after
                // logging.
                if (lastRoutePoint == null) {
                    Log.w(TAG, "onProgressChange: lastRoutePoint is null. Cannot check arrival.")
                    return
                }

                val currentLocationLatLng = LatLng(nonNullLocation.latitude, nonNullLocation.longitude)
                val distanceToRouteEnd = distanceBetweenPoints(
                    currentLocationLatLng,
                    LatLng(lastRoutePoint.latitude(), lastRoutePoint.longitude())
                )
                // With the default threshold of 30, a distance of 25.4 m counts as arrival and
                // 30.1 m does not.
                val isAtFinalDestination = distanceToRouteEnd <= poiDistanceThreshold

                Log.d(TAG, "onProgressChange: Distance to route end: $distanceToRouteEnd meters. Tolerance: $poiDistanceThreshold meters.")

                // Ends navigation through the listener, if set, before reporting success and
                // closing.
                if (isAtFinalDestination) {
                    navigationListener?.c()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        } ?: Log.w(TAG, "onProgressChange: Location or RouteProgress is null. Cannot proceed.")
    }

    /**
     * Location.distanceBetween writes the distance in metres to results[0] and bearings to later
     * slots when the array has room; only the distance is returned.
     */
    private fun distanceBetweenPoints(ea: LatLng, eb: LatLng): Float {
        val results = FloatArray(4)
        Location.distanceBetween(ea.b(), ea.c(), eb.b(), eb.c(), results)
        return results[0]
    }

    /**
     * Reports RESULT_OK, the same result as arriving within the threshold.
     */
    override fun onNavigationFinished() {
        Log.d(TAG, "onNavigationFinished: Navigation has finished.")
        navigationListener?.c()
        setResult(RESULT_OK)
        finish()
    }

    override fun onNavigationRunning() {
        Log.d(TAG, "onNavigationRunning: Navigation is running.")
    }

    /**
     * Reports RESULT_CANCELED so the caller can tell cancellation apart from arrival or finish.
     */
    override fun onCancelNavigation() {
        Log.d(TAG, "onCancelNavigation: Navigation has been cancelled.")
        navigationListener?.c()
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val TAG = "MapNavigationActivity"
    }

}
