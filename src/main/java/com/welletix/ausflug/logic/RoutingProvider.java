/*
 * Converts walking and cycling routes from two sources, an on-device GraphHopper graph and an HTTP
 * routing service that returns encoded polylines with instructions, into Mapbox DirectionsRoute
 * objects with legs, steps, banner and voice instructions for turn-by-turn navigation.
 * calculateNewRoute tries queryOffline first, and its listener falls back once to getRoutingOnline
 * when a network is connected, then reports the result through a Retrofit Callback. Static state
 * is shared by every caller: the singleton, a German translation map loaded in getInstance, and a
 * flag that blocks overlapping reroutes. The instance keeps the loaded graph and its file so later
 * offline queries can reuse it. Tour segments are also fetched from a tour details API, converted
 * the same way, labelled with nearby POI names and ranked by distance to the current location.
 */
package com.welletix.ausflug.logic;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.model.RoutingSegment;
import com.welletix.ausflug.logic.routing.ToursprungDirectionsRouteUtils;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.ToursprungApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourDetailResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.Modality;
import com.welletix.ausflug.networking.models.toursprung.PathEntity;
import com.welletix.ausflug.networking.models.toursprung.PathInstruction;
import com.welletix.ausflug.networking.models.toursprung.SegmentSummary;
import com.welletix.ausflug.networking.models.toursprung.VoiceInstruction;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.presenter.model.TrackItem;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.NetworkUtils;
import com.welletix.ausflug.utils.StringUtils;
import com.welletix.ausflug.utils.enums.InstructionSigns;
import com.welletix.ausflug.utils.enums.OfflineLand;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;
import com.graphhopper.routing.util.EncodingManager;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.PointList;
import com.graphhopper.util.TranslationMap;
import com.mapbox.api.directions.v5.models.BannerComponents;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.BannerText;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.api.directions.v5.models.StepIntersection;
import com.mapbox.api.directions.v5.models.StepManeuver;
import com.mapbox.api.directions.v5.models.VoiceInstructions;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;

import net.mastrgamr.mbmapboxutils.SphericalUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class RoutingProvider {
    /**
     * Equals 1,000,000 and is used to round GraphHopper instruction distances to six decimal
     * places, e.g. 12.3456789 becomes Math.round(12345678.9) / 1e6 = 12.345679.
     */
    private static final int SCALE = (int) Math.pow(10, 6);

    /**
     * Static, so it is shared by every caller of calculateNewRoute: it is set when a reroute
     * starts and cleared only inside the listener just before the Callback is invoked, and while
     * it is set, further reroute requests are ignored.
     */
    private static boolean mReroutingInProgress;
    /**
     * Filled once in getInstance and read by getTurnDescription in the GraphHopper step builder
     * and by tr("finish") in createArrivalStep, so getInstance must have run before either path is
     * used.
     */
    private static TranslationMap.TranslationHashMap translation;

    /**
     * Created lazily on the first getInstance call; the static translation map is set up in the
     * same branch.
     */
    private static RoutingProvider instance = null;

    /**
     * Maximum distance between a segment end point and a tour POI for getCloseTourPoiName to
     * return that POI's name instead of an empty string.
     */
    private final int TOLERANCE_SEGMENT_POI_DISTANCE = 250;
    /**
     * findClosestSegments keeps every segment whose distance is below the smallest found distance
     * plus this value.
     */
    private final double TOLERANCE_NEARBY_SEGMENTS_METERS = 20; // Meters
    
    /**
     * The graph currently loaded by loadGraphStorage; it stays open between queries and is only
     * closed when a different file is requested.
     */
    private GraphHopper mGraphHopper;
    /**
     * The file mGraphHopper was loaded from; loadGraphStorage compares it with the requested file
     * to decide whether the loaded graph can be reused.
     */
    private File mGraphFile;

    /**
     * Creating an instance directly does not load the translation map; only getInstance does that.
     */
    public RoutingProvider() {

    }

    public static RoutingProvider getInstance() {
        // Lazy initialisation: the translation map is created and imported only together with the
        // first instance, so it is loaded once per process.
        if (instance == null) {
            instance = new RoutingProvider();
            // The map is keyed to German, matching the "de-DE" voice language and the German route
            // option language set elsewhere in this class.
            translation = new TranslationMap.TranslationHashMap(Locale.GERMAN);
            try {

                // Any failure while opening or importing the asset is swallowed, so translation is
                // still non-null but holds only what was imported before the failure.
                InputStream is = DBRegioApp.getContext().getAssets().open("data/graphhopper/de_DE.txt");
                translation.doImport(is);
            } catch (Exception ex) {
                // translations not available
            }
        }
        return instance;
    }

    public TranslationMap.TranslationHashMap getTranslation() {
        return translation;
    }

    /**
     * A null land means no region-specific graph is needed and counts as available; otherwise the
     * region's graph storage directory must exist and list at least one entry.
     */
    public boolean isOfflineRegionAvailable(OfflineLand offlineLand) {
        if (offlineLand == null) {
            return true;
        }
        File graphStorageDir = MapRegionProvider.getInstance().getGraphDataStorage(offlineLand);
        return graphStorageDir != null && graphStorageDir.listFiles().length > 0;
    }

    /**
     * Handling the different routing responses and transferring them into a {@link DirectionsRoute}
     * @param path Response object
     * @param vehicle Actual vehicle, e.g. walk, bicycle
     */
    public static DirectionsRoute parseToursprungResponse(PathEntity path, String vehicle,
                                                          boolean addArrivalType, boolean addDepartureType,
                                                          String accessToken, boolean insideSegment, String routingProfile) {
        // The same polyline, at precision 5, is decoded twice: the LatLng list drives step
        // slicing, bearings and lengths, while the Point list is re-encoded at precision 6 to
        // match the "polyline6" geometry declared in the route options.
        List<LatLng> pathLatLng = MapProvider.getInstance().getLatLngsFromJson(path.getPoints(), 5);
        List<Point> pointsList = PolylineUtils.decode(path.getPoints(), 5);
        // The two waypoints are the first and the last decoded path points, which become the
        // coordinates of the route options.
        ArrayList<Point> waypoints = new ArrayList<>(2);
        waypoints.add(Point.fromLngLat(pathLatLng.get(0).getLongitude(), pathLatLng.get(0).getLatitude()));
        waypoints.add(Point.fromLngLat(pathLatLng.get(pathLatLng.size() - 1).getLongitude(),
                pathLatLng.get(pathLatLng.size() - 1).getLatitude()));
        // The path time is in milliseconds and is divided by 1000 so that route duration is in
        // seconds; weight and distance are taken from the path unchanged.
        return DirectionsRoute.builder()
                .geometry(PolylineUtils.encode(pointsList, 6))
                .legs(getRouteLegs(path, vehicle, addDepartureType, pathLatLng, insideSegment))
                .voiceLanguage("de-DE")
                .weight(path.getWeight())
                .duration(path.getTime() / 1000.0)
                .weightName("routability")
                .distance(path.getDistance())
                .routeOptions(getRouteOptions(waypoints, accessToken, routingProfile))
                .build();
    }

    /**
     * Every route gets the same fixed options (German language, metric voice units, polyline6
     * geometry, voice and banner instructions enabled) and a fresh random request UUID on each
     * call.
     */
    private static RouteOptions getRouteOptions(ArrayList<Point> waypoints, String accessToken, String profile) {
        return RouteOptions.builder().language("de").voiceUnits("metric").baseUrl("https://api.mapbox.com")
                .user("mapbox").profile(profile).geometries("polyline6").coordinates(waypoints)
                .accessToken(accessToken).requestUuid(UUID.randomUUID().toString())
                .voiceInstructions(true).bannerInstructions(true).continueStraight(true).build();
    }
    
    private static ArrayList<RouteLeg> getRouteLegs(PathEntity path,
                                                    String vehicle,
                                                    boolean addDepartureType,
                                                    List<LatLng> pathLatLng,
                                                    boolean insideSegment) {
        // Builds exactly one leg for the whole path, turning each instruction that is aligned to a
        // path index into one LegStep and finishing with a synthetic arrival step.
        ArrayList<RouteLeg> routeLegs = new ArrayList<>();
        RouteLeg.Builder legBuilder = RouteLeg.builder();
        legBuilder.duration(path.getTime() / 1000.0);

        ArrayList<LegStep> steps = new ArrayList<>();
        // alignInstructionsWithPoints pairs each instruction with an index into pathLatLng; these
        // indices define where each step's geometry ends.
        List<ToursprungDirectionsRouteUtils.AlignedInstruction> instructions
                = ToursprungDirectionsRouteUtils.alignInstructionsWithPoints(path.getInstructions(), pathLatLng);

        // copy, so that a closing instruction can be appended
        List<ToursprungDirectionsRouteUtils.AlignedInstruction> splittedList = new ArrayList<>(instructions);

        int totalPathSize = pathLatLng.size();
        // If the last instruction does not sit on the final path point, a closing instruction is
        // appended at the last index so that the tail of the path also becomes a step; its text
        // depends on insideSegment.
        int lastInstructionIndex = splittedList.get(splittedList.size() - 1).getIndex();
        LatLng lastPathPoint = pathLatLng.get(pathLatLng.size() - 1);
        if (lastInstructionIndex != totalPathSize - 1) {
            String to_start_text;
            if (insideSegment) {
                to_start_text = DBRegioApp.getStringFromRes(R.string.routeplanning_prev_to_last_instr);
            } else {
                to_start_text = DBRegioApp.getStringFromRes(R.string.routeplanning_to_start_instr);
            }

            // The synthetic instruction's coordinate is stored as [latitude, longitude], the same
            // order the loop swaps later when it sets maneuver locations.
            PathInstruction lastPathInstruction = new PathInstruction(50f, 35, new int[]{}, 0, "",
                    to_start_text, new double[]{lastPathPoint.getLatitude(), lastPathPoint.getLongitude()}, 5f);
            splittedList.add(new ToursprungDirectionsRouteUtils.AlignedInstruction(lastPathInstruction, totalPathSize - 1));
        }

        // Each step spans the path slice from the previous accepted instruction index up to this
        // instruction index inclusive, so neighbouring steps share their boundary point; e.g. with
        // instructions at indices 0, 4 and 9, the slice [0..0] has one point and is skipped, then
        // [0..4] and [4..9] become steps.
        int startpathIndex = 0;
        // stepIdx counts only instructions that pass the index, slice-size and maneuver-type
        // checks below, so the "depart" override applies to the first instruction that yields a
        // real step, not necessarily to the first instruction in the list.
        int stepIdx = 0;
        String name;
        double bearingBefore = 0;
        double bearingAfter;
        for (ToursprungDirectionsRouteUtils.AlignedInstruction instruction : splittedList) {
            
            PathInstruction toursprungInstruction = instruction.getInstruction();
            
            // An instruction whose index lies beyond the end of the path is skipped without
            // advancing startpathIndex.
            if (totalPathSize < instruction.getIndex() + 1) {
                continue;
            }
            List<LatLng> step = pathLatLng.subList(startpathIndex, instruction.getIndex() + 1);
            // A slice of fewer than two points cannot form a line; skipping it leaves
            // startpathIndex unchanged, so the next step starts at the same point.
            if(step.size() < 2) {
                continue;
            }
            // Advanced only after the checks pass, so the next slice begins at this instruction's
            // point.
            startpathIndex = instruction.getIndex();
            LegStep.Builder stepBuilder = getDefaultLegBuilder();

            if (toursprungInstruction.getName() != null) {
                name = toursprungInstruction.getName();
            } else {
                name = "";
            }

            // The step length is the spherical length of the slice, not the distance reported by
            // the service, and it is written back into the instruction object so later readers of
            // that instruction see the recomputed value.
            double distance = SphericalUtil.computeLength(step);
            toursprungInstruction.setDistance((float) distance);
            stepBuilder.distance(distance);
            // Instruction time is in milliseconds; both duration here and weight further down are
            // set to the same value in seconds.
            stepBuilder.duration(toursprungInstruction.getTime() / 1000.0);
            List<StepIntersection> intersections = getStepIntersections(toursprungInstruction);
            ArrayList<Point> stepPoints = new ArrayList<>();

            for (LatLng coord : step) {
                stepPoints.add(Point.fromLngLat(coord.getLongitude(), coord.getLatitude()));
            }
            double[] coord = toursprungInstruction.getCoordinate();
            stepBuilder.intersections(intersections);
            stepBuilder.name(name);
            String encodedStepPoints = PolylineUtils.encode(stepPoints, 6);
            stepBuilder.geometry(encodedStepPoints);
            // The parameter itself is reassigned, so a null vehicle becomes "foot" for this step
            // and for all later steps.
            if (vehicle == null) {
                vehicle = "foot";
            }
            // Add the step mode
            stepBuilder.mode(vehicle.equals("foot") || vehicle.equals("walk") ?
                    "walking" : "cycling");
            StepManeuver.Builder stepManeuverBuilder = StepManeuver.builder();
            String text = toursprungInstruction.getText();
            stepManeuverBuilder.instruction(text);

            if (coord != null) {
                // The instruction coordinate is [latitude, longitude] and the maneuver expects
                // [longitude, latitude], hence the swap; with no coordinate, no raw location is
                // set.
                stepManeuverBuilder.rawLocation(new double[]{coord[1], coord[0]});
            }
            String maneuverType = InstructionSigns.getTypeForInstruction(toursprungInstruction.getSign());
            // With addDepartureType, the first counted step is forced to "depart" regardless of
            // its sign.
            if (addDepartureType && stepIdx == 0) {
                maneuverType = "depart";
            }
            // Steps mapped to "arrive" are always dropped, because createArrivalStep supplies the
            // arrival; "depart" steps are dropped unless addDepartureType is set. A dropped step
            // does not increment stepIdx, although startpathIndex has already moved past its
            // slice.
            boolean valid = !("arrive".equals(maneuverType) ||
                              (!addDepartureType && "depart".equals(maneuverType)));
            if (!valid) continue;
            stepManeuverBuilder.type(maneuverType);
            String maneuverModifier = InstructionSigns.getModifierForInstruction(toursprungInstruction.getSign());
            stepManeuverBuilder.modifier(maneuverModifier);
            stepManeuverBuilder.bearingBefore(bearingBefore);
            // bearingAfter is the bearing from the path point just before the instruction index to
            // the point at that index, or 0 when the instruction sits on the last point; it
            // becomes the next step's bearingBefore, so bearings chain from step to step.
            bearingAfter = (instruction.getIndex() + 1 < totalPathSize)
                    ? DistanceUtils.getBearing(pathLatLng.get(instruction.getIndex() - 1),
                    pathLatLng.get(instruction.getIndex()))
                    : 0;
            stepManeuverBuilder.bearingAfter(bearingAfter);
            bearingBefore = bearingAfter;
            stepBuilder.weight(toursprungInstruction.getTime() / 1000.0F);
            stepBuilder.maneuver(stepManeuverBuilder.build());
            ArrayList<BannerComponents> bannerComponents = new ArrayList<>(1);
            // Null or empty instruction text becomes "", so the banner component and banner text
            // always get a string.
            BannerComponents.Builder bannerComponentsBuilder = BannerComponents.builder()
                    .text(TextUtils.isEmpty(toursprungInstruction.getText())
                            ? "" : toursprungInstruction.getText())
                    .type("text");
            bannerComponents.add(bannerComponentsBuilder.build());
            ArrayList<BannerInstructions> bannerInstructions = new ArrayList<>(1);
            // The primary banner is placed at the full step length, i.e. it is shown from the
            // start of the step.
            BannerInstructions.Builder instructionsBuilder = BannerInstructions.builder()
                    .distanceAlongGeometry(distance);
            BannerText.Builder bannerTextBuilder = BannerText.builder()
                    .text(TextUtils.isEmpty(toursprungInstruction.getText())
                            ? "" : toursprungInstruction.getText())
                    .type(maneuverType).modifier(maneuverModifier).components(bannerComponents);
            bannerInstructions.add(instructionsBuilder.primary(bannerTextBuilder.build()).build());
            stepBuilder.bannerInstructions(bannerInstructions);

            // Build voiceinstructions
            List<VoiceInstruction> voiceInstructions = toursprungInstruction.getVoiceInstructions() == null
                    ? Collections.emptyList() : toursprungInstruction.getVoiceInstructions();
            stepBuilder.voiceInstructions(VoiceInstructionHelper.buildVoiceInstructions(voiceInstructions));
            stepBuilder.drivingSide("right");
            LegStep legStep = stepBuilder.build();
            // keep only steps with intersections and a non-negative distance
            if (legStep.intersections() != null && legStep.intersections().size() > 0) {
                double stepDistance = legStep.distance();
                if (stepDistance >= 0) {
                    steps.add(legStep);
                }
            }

            // Counts every step that reached this point, including one that the distance filter
            // above did not add.
            stepIdx++;
        }

        // The arrival step is appended after all instruction steps; it is null only when the path
        // has fewer than two points.
        LegStep finalSegmentFakeSegment = createArrivalStep(pathLatLng);
        if (finalSegmentFakeSegment != null) {
            steps.add(finalSegmentFakeSegment);
        }

        legBuilder.steps(steps);
        // The leg distance is the path's reported total, not the sum of the recomputed step
        // lengths, so the two can differ.
        legBuilder.distance(path.getDistance());
        // The leg summary is the first kept step's street name, or "" when no step was kept.
        String legSummary = steps.size() > 0 ? steps.get(0).name() : "";
        legBuilder.summary(legSummary);
        routeLegs.add(legBuilder.build());
        return routeLegs;
    }

    /**
     * Offline routing with graphhopper
     */
    public void queryOffline(float tolerance, LatLng origin, LatLng destination,
            String vehicle, boolean addArrivalType, boolean addDepartureType,
            String accessToken, OnRoutingFinishedListener onRoutingFinishedListener, boolean segment, String routingProfile) {
        // Offline routing needs origin and destination to lie in the same OfflineLand; two null
        // regions or two different regions go straight to onError.
        OfflineLand regionOrigin = MapRegionProvider.getInstance().checkForRegion(origin);
        OfflineLand regionDest = MapRegionProvider.getInstance().checkForRegion(destination);
        Timber.d("startregion " + regionOrigin + " endregion " + regionDest);
        final RoutingProvider routingProvider = RoutingProvider.getInstance();
        File graphDataFilePath = null;
        if (regionOrigin != null && regionDest != null && regionOrigin.name().equals(regionDest.name())) {
            // The region's graph directory must list at least one entry, otherwise the "no offline
            // routing data" error is reported.
            if (!routingProvider.isOfflineRegionAvailable(regionOrigin)) {
                onRoutingFinishedListener.onError(new Exception(DBRegioApp.getStringFromRes(R.string.error_no_offline_routing_data)));
                return;
            }
            final File graphStorageDir = MapRegionProvider.getInstance().getGraphDataStorage(regionOrigin);
            // The first entry listed in the region's storage directory is used as the graph
            // location.
            graphDataFilePath = (graphStorageDir == null || graphStorageDir.listFiles().length == 0) ? null : graphStorageDir.listFiles()[0];
        } else {
            onRoutingFinishedListener.onError(new Exception(DBRegioApp.getStringFromRes(R.string.error_no_offline_routing_found)));
            return;
        }
        if (graphDataFilePath == null) {
            return;
        }
        // Reuses the graph already open for the same file; a different file closes the old graph
        // first.
        mGraphHopper = loadGraphStorage(graphDataFilePath);
        if (mGraphHopper == null) {
            onRoutingFinishedListener.onError(new Exception(DBRegioApp.getStringFromRes(R.string.error_no_offline_routing_data)));
            return;
        }

        // Bidirectional Dijkstra is requested, with hints asking for instructions and turn
        // descriptions, which the step builder later reads through getTurnDescription.
        GHRequest req = new GHRequest(origin.getLatitude(), origin.getLongitude(),
                destination.getLatitude(), destination.getLongitude()).
                setAlgorithm("dijkstrabi");
        req.setVehicle(vehicle);
        req.getHints().put("instructions", "true");
        req.getHints().put("turn_description", true);
        // Routing runs synchronously on the caller's thread, and the listener is also called on
        // that thread.
        GHResponse rsp = mGraphHopper.route(req);
        // handle errors
        if (rsp.hasErrors()) {
            onRoutingFinishedListener.onError(new Exception("Error getting offline routing"));
            return;
        }
        // Only the best path of the response is converted; a null route is reported as an error
        // rather than passed on.
        DirectionsRoute route = parseGraphhopperResponse(rsp.getBest(), vehicle, addArrivalType, addDepartureType, accessToken, segment, routingProfile);
        if (route != null) {
            onRoutingFinishedListener.onRoutingFinished(route);
        } else {
            onRoutingFinishedListener.onError(new Exception("Error getting offline routing"));
        }
    }

    private GraphHopper loadGraphStorage(File file) {
        // The loaded graph is kept in mMember mGraphHopper and reused on later calls for the same
        // file. On failure null is returned, and a ParserConfigurationException is not logged.
        if (mGraphHopper != null && !file.equals(mGraphFile)) {
            mGraphHopper.close();
            mGraphHopper = null;
            mGraphFile = null;
        }
        if (mGraphHopper == null) {
            try {
                // Configured for mobile with contraction hierarchies and elevation enabled, plus
                // an encoding manager that produces German instructions; the graph is kept only if
                // load succeeds.
                GraphHopper graphhopper = new GraphHopper().forMobile();
                if (graphhopper != null) {
                    graphhopper.setCHEnabled(true);
                    graphhopper.setElevation(true);
                    EncodingManager encodingManager = EncodingManager.start().setEnableInstructions(true).
                            setPreferredLanguage("de-DE").build();
                    graphhopper.setEncodingManager(encodingManager);
                    // If load returns false, both members stay null and null is returned, which
                    // queryOffline reports as missing offline data.
                    if (graphhopper.load(file.getAbsolutePath())) {
                        mGraphHopper = graphhopper;
                        mGraphFile = file;
                    }
                }
            } catch (Exception e) {
                if (!(e instanceof ParserConfigurationException)) {
                    Timber.e("Error:\n%s", Log.getStackTraceString(e));
                }
            }
        }
        return mGraphHopper;
    }
    
    /**
     * Mirrors parseToursprungResponse for a GraphHopper path: the path's PointList is converted to
     * Mapbox Points, whose first and last entries become the waypoints, and the geometry is
     * encoded at precision 6.
     */
    private DirectionsRoute parseGraphhopperResponse(PathWrapper path, String vehicle, boolean addArrivalType,
            boolean addDepartureType,
            String accessToken, boolean insideSegment, String routingProfile) {
        ArrayList<Point> pointsList = new ArrayList<>();
        // Each Point is built from longitude and latitude in that order, as Point.fromLngLat
        // requires.
        for (int i = 0; i < path.getPoints().size(); i++) {
            pointsList.add(Point.fromLngLat(path.getPoints().getLongitude(i), path.getPoints().getLatitude(i)));
        }
        ArrayList<Point> waypoints = new ArrayList<>(2);
        waypoints.add(Point.fromLngLat(pointsList.get(0).longitude(), pointsList.get(0).latitude()));
        waypoints.add(Point.fromLngLat(pointsList.get(pointsList.size() - 1).longitude(), pointsList.get(pointsList.size() - 1).latitude()));
        return DirectionsRoute.builder()
                .geometry(PolylineUtils.encode(pointsList, 6))
                .legs(getRouteLegs(path, vehicle, addArrivalType, addDepartureType, pointsList, insideSegment))
                .voiceLanguage("de-DE")
                .weight(path.getRouteWeight())
                .duration(path.getTime() / 1000.0)
                .weightName("routability")
                .distance(path.getDistance())
                .routeOptions(getRouteOptions(waypoints, accessToken, routingProfile))
                .build();
    }

    /**
     * @param insideSegment selects the closing instruction text of the last step
     */
    private ArrayList<RouteLeg> getRouteLegs(PathWrapper path,
                                             String vehicle,
                                             boolean addArrivalType,
                                             boolean addDepartureType,
                                             ArrayList<Point> pathPoints, boolean insideSegment) {
        // Builds one leg for the whole path with one LegStep per GraphHopper instruction, always
        // with an empty summary and without a synthetic arrival step.
        ArrayList<RouteLeg> routeLegs = new ArrayList<>();
        RouteLeg.Builder legBuilder = RouteLeg.builder();
        legBuilder.summary("");
        legBuilder.duration(path.getTime() / 1000.0);

        ArrayList<LegStep> steps = new ArrayList<>();
        int idx = 0;

        String text;
        int inDegree;
        int outDegree;
        double bearingBefore = 0;
        double bearingAfter;
        for (Instruction instruction : path.getInstructions()) {
            
            ArrayList<Point> stepPoints = new ArrayList<>();
            PointList pointList = instruction.getPoints();
            
            for (int i = 0; i < pointList.size(); i++) {
                stepPoints.add(Point.fromLngLat(pointList.getLongitude(i), pointList.getLatitude(i)));
            }
            // Finds the instruction's last point in the full path and appends the following path
            // point, so each step's line reaches into the next step; e.g. if the last point is
            // path point 5, point 6 is appended, and nothing is appended for the final path point.
            int addIdx = pathPoints.indexOf(Point.fromLngLat(pointList.getLongitude(pointList.size() - 1), pointList.getLatitude(pointList.size() - 1)));
            addIdx = addIdx + 1;
            if (addIdx < pathPoints.size()) {
                stepPoints.add(pathPoints.get(addIdx));
            }
            // Rounds the instruction distance to six decimal places using SCALE; the rounded value
            // is also used for the banner and voice positions.
            double distance = (double) Math.round(instruction.getDistance() * SCALE) / SCALE;
            LegStep.Builder stepBuilder = LegStep.builder()
                    .distance(distance)
                    .name(instruction.getName());
            stepBuilder.duration(instruction.getTime() / 1000.0F);
            // Every step except the last is encoded as collected; for the last step, a single
            // point is doubled so the encoded line still has two points.
            if (idx != path.getInstructions().size() - 1) {
                stepBuilder.geometry(PolylineUtils.encode(stepPoints, 6));
            } else {
                if (stepPoints.size() == 1) {
                    stepPoints.add(stepPoints.get(0));
                }
                List<Point> positions = stepPoints.subList(0, stepPoints.size());
                stepBuilder.geometry(PolylineUtils.encode(positions, 6));
                Timber.d("positions1 " + positions.size());
                Timber.d("lastPositionsSize " + stepPoints.subList(stepPoints.size() - 2, stepPoints.size()).size());
            }

            // step mode
            stepBuilder.mode(vehicle.equals("foot") ? "walking" : "cycling");
            // Every step gets a single intersection at its first point, in [longitude, latitude]
            // order; the maneuver uses the same location.
            stepBuilder.intersections(Collections.singletonList(StepIntersection.builder()
                    .rawLocation(new double[]{pointList.getLongitude(0), pointList.getLatitude(0)})
                    .bearings(Collections.emptyList())
                    .entry(Collections.emptyList())
                    .in(0).build()));
            int sign = instruction.getSign();
            String maneuverModifier = InstructionSigns.getModifierForInstruction(sign);
            StepManeuver.Builder stepManeuverBuilder = StepManeuver.builder()
                    .rawLocation(new double[]{pointList.getLongitude(0), pointList.getLatitude(0)})
                    .modifier(maneuverModifier)
                    .bearingBefore(bearingBefore);
            // The turn description is produced with the German translation map and then has its
            // first character capitalised; this text also feeds the banner.
            text = StringUtils.captitalizeFirstChar(instruction.getTurnDescription(RoutingProvider.getInstance().getTranslation()));
            stepManeuverBuilder.instruction(text);
            String maneuverType = InstructionSigns.getTypeForInstruction(sign);
            // "depart" takes precedence, so a single-instruction path gets "depart" even when
            // addArrivalType is set.
            if (addDepartureType && idx == 0) {
                maneuverType = "depart";
            } else if (addArrivalType && idx == path.getInstructions().size() - 1) {
                maneuverType = "arrive";
            }
            stepManeuverBuilder.type(maneuverType);
            // outDegree is the full-path index of the step's last point and inDegree the index
            // before it; the bearing between them is bearingAfter, and an index below 0 gives 0.
            // E.g. a last point at index 6 uses points 5 and 6.
            outDegree = pathPoints.indexOf(stepPoints.get(stepPoints.size() - 1));
            inDegree = outDegree - 1;
            bearingAfter = (inDegree >= 0) ?
                    DistanceUtils.getBearing(DistanceUtils.convertPositionToLatLng(pathPoints.get(inDegree)),
                            DistanceUtils.convertPositionToLatLng(pathPoints.get(outDegree))) : 0;
            stepManeuverBuilder.bearingAfter(bearingAfter);
            bearingBefore = bearingAfter;
            stepBuilder.weight(instruction.getTime() / 1000.0F);
            // For the last instruction only, if its text equals the routeplanning_last_instr
            // resource, the maneuver instruction is replaced by the segment or start text chosen
            // by insideSegment; the banner below still uses the original text.
            if (idx == path.getInstructions().size() - 1 && text.equals(DBRegioApp.getStringFromRes(R.string.routeplanning_last_instr))) {
                String to_start_text;
                if (insideSegment) {
                    to_start_text = DBRegioApp.getStringFromRes(R.string.routeplanning_prev_to_last_instr);
                } else {
                    to_start_text = DBRegioApp.getStringFromRes(R.string.routeplanning_to_start_instr);
                }
                stepManeuverBuilder.instruction(to_start_text);
            }
            stepBuilder.maneuver(stepManeuverBuilder.build());
            ArrayList<BannerComponents> bannerComponentsList = new ArrayList<>(1);
            BannerComponents.Builder bannerComponentsBuilder = BannerComponents.builder()
                    .text(TextUtils.isEmpty(text) ? "" : text)
                    .type("text");
            bannerComponentsList.add(bannerComponentsBuilder.build());
            ArrayList<BannerInstructions> bannerInstructions = new ArrayList<>(1);
            BannerInstructions.Builder instructionsBuilder = BannerInstructions.builder()
                    .distanceAlongGeometry(distance);
            BannerText.Builder bannerTextBuilder = BannerText.builder().text(TextUtils.isEmpty(text) ? "" : text)
                    .type(maneuverType).modifier(maneuverModifier).components(bannerComponentsList);
            bannerInstructions.add(instructionsBuilder.primary(bannerTextBuilder.build()).build());
            stepBuilder.bannerInstructions(bannerInstructions);
            // The voice announcement is the instruction's street name, placed at the rounded step
            // distance; the SSML form is built only when the name is non-empty and is ""
            // otherwise.
            ArrayList<VoiceInstructions> voiceInstructionsList = new ArrayList<>(1);
            voiceInstructionsList.add(VoiceInstructions.builder()
                    .distanceAlongGeometry(distance)
                    .announcement(instruction.getName())
                    .ssmlAnnouncement(TextUtils.isEmpty(instruction.getName()) ? "" : "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">" + instruction.getName() + "</prosody></amazon:effect></speak>")
                    .build());
            stepBuilder.voiceInstructions(voiceInstructionsList);
            stepBuilder.drivingSide("right");
            LegStep legStep = stepBuilder.build();

            // keep only steps with intersections and a non-negative distance
            if (legStep.intersections() != null && legStep.intersections().size() > 0) {
                double stepDistance = legStep.distance();
                if (stepDistance >= 0) {
                    steps.add(legStep);
                }
            }
            idx++;
        }
        legBuilder.steps(steps);
        legBuilder.distance(path.getDistance());
        routeLegs.add(legBuilder.build());
        return routeLegs;
    }

    /**
     * Artificially adding a last arrival segment
     */
    private static LegStep createArrivalStep(List<LatLng> pathLatLng) {
        // Fewer than two points leave no previous point for the bearing, so no arrival step is
        // built.
        if (pathLatLng.size() < 2) {
            return null;
        }

        final LatLng lastPoint = pathLatLng.get(pathLatLng.size() - 1);
        double[] location = {lastPoint.getLongitude(), lastPoint.getLatitude()};
        final LatLng previouysPoint = pathLatLng.get(pathLatLng.size() - 2);
        // fake final step from the destination to a point slightly east of it
        final double fakePointDistance = 100;

        // The step has fixed values: 100 m distance, 100 s duration, weight 0, walking mode and
        // empty banner and voice lists; its geometry runs from the last point to a point 1e-05
        // degrees of longitude further.
        LegStep finalSegmentFakeSegment = LegStep.builder().distance(fakePointDistance)
                .duration(100.0)
                .name("")
                .drivingSide("right")
                .bannerInstructions(Collections.emptyList())
                .voiceInstructions(Collections.emptyList())
                .geometry(PolylineUtils.encode(Arrays.asList(Point.fromLngLat(lastPoint.getLongitude(), lastPoint.getLatitude()),
                        Point.fromLngLat(lastPoint.getLongitude() + 1e-05, lastPoint.getLatitude())),
                        6))
                .weight(0.0)
                .maneuver(StepManeuver.builder().rawLocation(location)
                        .type("arrive")
                        .instruction(translation.tr("finish"))
                        .bearingBefore(DistanceUtils.getBearing(previouysPoint, lastPoint))
                        .bearingAfter(0d).build())
                .mode("walking").build();

        return finalSegmentFakeSegment;
    }

    /**
     * Produces one intersection at the instruction's coordinate, swapped from [latitude,
     * longitude] to [longitude, latitude]; the coordinate must be non-null and have at least two
     * entries.
     */
    private static List<StepIntersection> getStepIntersections(PathInstruction instruction) {
        List<StepIntersection> stepIntersections = new ArrayList<>();
        StepIntersection.Builder intersectionBuilder = StepIntersection.builder()
            .rawLocation(new double[]{instruction.getCoordinate()[1], instruction.getCoordinate()[0]})
            .bearings(Collections.emptyList())
            .entry(Collections.emptyList())
            .in(0);
        stepIntersections.add(intersectionBuilder.build());
        return stepIntersections;
    }

    /**
     * Starts a step with an empty intersection list; the Toursprung step builder then replaces it
     * with the list from getStepIntersections.
     */
    private static LegStep.Builder getDefaultLegBuilder() {
        LegStep.Builder builder = LegStep.builder();
        builder.intersections(Collections.emptyList());
        return builder;
    }


    /**
     * Do an asynchronous online routing to points
     */
    @SuppressLint("StaticFieldLeak")
    public void getRoutingOnline(final LatLng origin,
                                 final LatLng destination,
                                 String vehicle,
                                 boolean addArrivalType,
                                 boolean addDepartureType,
                                 String accessToken,
                                 OnRoutingFinishedListener onRoutingFinishedListener,
                                 boolean insideSegment, final String routinProfile) {
        // Parameters are copied into final locals so that the anonymous AsyncTask can read them.
        final String innerVehicle = vehicle;
        final boolean innerAddArrivalType = addArrivalType;
        final boolean innerAddDepartureType = addDepartureType;
        final boolean innerSegment = insideSegment;
        final String innerAccessToken = accessToken;
        // The HTTP request runs in doInBackground off the main thread; onPostExecute then delivers
        // a successful route on the main thread.
        AsyncTask<LatLng, Void, DirectionsResponse> getRoutingOnlineTask = new AsyncTask<LatLng, Void, DirectionsResponse>() {
            final OnRoutingFinishedListener listener = onRoutingFinishedListener;

            @Override
            protected DirectionsResponse doInBackground(LatLng... points) {
                final LatLng origin = points[0];
                final LatLng destination = points[1];
                DirectionsResponse retVal = null;
                try {
                    // A Retrofit service is built on every call, and the request blocks inside
                    // doInBackground through execute().
                    Retrofit retrofit = ClientProvider.getServiceUsingGson("https://routing.maptoolkit.net/", false);
                    ToursprungApi service = retrofit.create(ToursprungApi.class);
                    // Origin and destination are joined into one argument as "lat,lng", then
                    // "&point=", then the destination "lat,lng", and sent together with the
                    // vehicle.
                    final Call<SegmentSummary>  segmentSummaryCall = service.getRouteTwoPoints(origin.getLatitude() + "," + origin.getLongitude() + "&point=" + destination.getLatitude() + "," + destination.getLongitude(), innerVehicle);
                    final Response<SegmentSummary> response = segmentSummaryCall.execute();
                    // Only a successful response that has a body and at least one path is
                    // converted; only the first path is used.
                    if(response != null && response.isSuccessful() && response.body() != null && response.body().getPaths() != null && response.body().getPaths().size() > 0) {
                        final DirectionsRoute directionsRoute = parseToursprungResponse(response.body().getPaths().get(0), innerVehicle, innerAddArrivalType, innerAddDepartureType, innerAccessToken, innerSegment, routinProfile);
                        if (directionsRoute != null) {
                            ArrayList<DirectionsRoute> routeList = new ArrayList<>();
                            routeList.add(directionsRoute);
                            retVal = DirectionsResponse.builder().routes(routeList).code("Ok").build();
                        } else {
                            Timber.d("parse Directions response error");
                            return null;
                        }
                    } else {
                        // An unsuccessful or empty response reports onError with a null throwable
                        // from the background thread; retVal stays null, so onPostExecute does
                        // nothing.
                        listener.onError(null);
                    }
                } catch (IOException e) {
                    Timber.e("Failed to get route online: %s", Log.getStackTraceString(e));
                    // Network failures are reported from the background thread and also leave
                    // retVal null.
                    listener.onError(e);
                }
                return retVal;
            }

            @Override
            protected void onPostExecute(DirectionsResponse response) {
                // A null result means any error was already reported in doInBackground, so nothing
                // else is delivered here.
                if (response != null) {
                    listener.onRoutingFinished(response.routes().get(0));
                }
            }
        }; // end AsyncTask decleration
        // Origin and destination become points[0] and points[1] in doInBackground.
        getRoutingOnlineTask.execute(origin, destination);
    }

    /**
     * Calculate a new route, try offline and online
     */
    public void calculateNewRoute(final LatLng currentPositionLatLng, final LatLng endDestinationLatLng, final float tolerance,
                                  final String vehicle, final boolean addArrivalType, final boolean addDepartureType,
                                  final String accessToken, final Call<DirectionsResponse> call, final Callback<DirectionsResponse> callback, final String routingProfile) {
        // Delegates with segment set to true.
        calculateNewRoute(currentPositionLatLng, endDestinationLatLng, tolerance, vehicle, addArrivalType, addDepartureType, accessToken, call, callback, true, routingProfile);
    }

    public void calculateNewRoute(final LatLng currentPositionLatLng, final LatLng endDestinationLatLng, final float tolerance,
                                  final String vehicle, final boolean addArrivalType, final boolean addDepartureType,
                                  final String accessToken, final Call<DirectionsResponse> call, final Callback<DirectionsResponse> callback,
                                  final boolean segment, final String routingProfile) {
        Timber.d("calculateNewRoute called");
        Timber.d("distance to destination: %s", DistanceUtils.getDistance(currentPositionLatLng, endDestinationLatLng));
        // A call made while a reroute is running is dropped without calling the callback.
        if (!mReroutingInProgress) {
            mReroutingInProgress = true;
            Timber.d("try to get a new route from " + currentPositionLatLng + " to " + endDestinationLatLng);
            // mOnline belongs to this listener, so each reroute may fall back to online routing at
            // most once: the first error with connectivity retries online with this same listener,
            // and a second error, or no connectivity, ends the reroute with onFailure.
            final OnRoutingFinishedListener onRoutingFinishedListener = new OnRoutingFinishedListener() {
                boolean mOnline = false;

                @Override
                public void onRoutingFinished(DirectionsRoute directionsRoute) {
                    Timber.d("routing successful");
                    if (directionsRoute != null) {
                        ArrayList<DirectionsRoute> routeList = new ArrayList<>();
                        routeList.add(directionsRoute);

                        // The flag is cleared before the callback runs, so the callback itself can
                        // start a new reroute.
                        mReroutingInProgress = false;
                        callback.onResponse(call,
                                Response.success(DirectionsResponse.builder().routes(routeList).code("Ok").build()));
                    } else {
                        Timber.e("parse Directions response error");

                        mReroutingInProgress = false;
                        callback.onFailure(call, new Exception("Fehler beim Auslesen der Route"));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (!mOnline && NetworkUtils.isConnected()) {
                        Timber.i("trying online routing now");
                        mOnline = true;
                        RoutingProvider.getInstance().getRoutingOnline(currentPositionLatLng, endDestinationLatLng, vehicle,
                                addArrivalType, addDepartureType, accessToken, this, segment, routingProfile);
                    } else {
                        // The throwable can be null when the online request returned no usable
                        // path, so a fixed message is logged instead.
                        Timber.e("RoutingProvider failed.: %s", throwable != null ? throwable.getMessage() : "API request failed.");
                        mReroutingInProgress = false;
                        callback.onFailure(call, throwable);
                    }
                }
            };

            Timber.i("trying offline routing");
            // Offline routing runs first and synchronously on the caller's thread; any failure
            // triggers the online fallback through the listener's onError.
            RoutingProvider.getInstance().queryOffline(tolerance, currentPositionLatLng, endDestinationLatLng, vehicle,
                    addArrivalType, addDepartureType, accessToken, onRoutingFinishedListener, segment, routingProfile);
        }
    }

    /**
     * Concatenates the geometries and legs of the given routes in order and sums their durations
     * and distances; null routes, or routes without geometry or legs, are skipped. The weight is
     * taken from the first route only.
     */
    public DirectionsRoute combineRoutes(String accessToken, String routingProfile, DirectionsRoute... routes) {
        ArrayList<Point> routePoints = new ArrayList<>();
        List<RouteLeg> routeLegs = new ArrayList<>();
        ArrayList<Point> waypoints = new ArrayList<>();
        double totalDuration = 0.0;
        double totalDistance = 0.0;

        int routeIndex = 0; // Needed to determine start and end location waypoints

        for (DirectionsRoute route : routes) {
            if (route != null && route.geometry() != null && route.legs() != null) {
                // Geometries are decoded at precision 6 and re-encoded together, so all routes are
                // expected to use polyline6.
                List<Point> geometryPoints = PolylineUtils.decode(route.geometry(), 6);
                routePoints.addAll(geometryPoints);
                routeLegs.addAll(route.legs());

                // A missing duration or distance adds 10; e.g. routes with durations 60 and null
                // and distances 500 and 300 give a duration of 70 and a distance of 800.
                totalDuration += route.duration() != null ? route.duration() : 10;
                totalDistance += route.distance() != null ? route.distance() : 10;

                // Both waypoint checks use the route's position in the array, so a skipped route
                // in the first or last position adds no start or end waypoint.
                if (routeIndex == 0) {
                    waypoints.add(Point.fromLngLat(geometryPoints.get(0).longitude(), geometryPoints.get(0).latitude()));
                }
                if (routeIndex == routes.length - 1) {
                    waypoints.add(Point.fromLngLat(geometryPoints.get(geometryPoints.size() - 1).longitude(), geometryPoints.get(geometryPoints.size() - 1).latitude()));
                }
            }
            routeIndex++;
        }

        return DirectionsRoute.builder()
                .geometry(PolylineUtils.encode(routePoints, 6))
                .legs(routeLegs)
                .voiceLanguage("de-DE")
                .weight(routes[0].weight())
                .duration(totalDuration)
                .weightName("routability")
                .distance(totalDistance)
                .routeOptions(getRouteOptions(waypoints, accessToken, routingProfile))
                .build();
    }

    /**
     * Scans only the given vertices, not points between them, and returns the first point with the
     * smallest distance together with that distance; strict less-than keeps the earliest point on
     * ties, and an empty list fails at get(0).
     */
    public Pair<Point, Float> findClosestPositionInSegment(List<Point> pointsList, Point currPos) {
        Point closestPoint = pointsList.get(0);
        float minDistance = Float.MAX_VALUE;

        for (Point point : pointsList) {
            float distance = DistanceUtils.getDistance(point.latitude(), point.longitude(), currPos.latitude(), currPos.longitude());
            if (distance < minDistance) {
                minDistance = distance;
                closestPoint = point;
            }
        }

        return new Pair<>(closestPoint, minDistance);
    }

    public Pair<Point, Float> findClosestPositionInSegment(DirectionsRoute routeSegment, Point currPos) {
        // The route geometry is decoded at precision 6, and only its vertices are compared with
        // the position.
        List<Point> steps = PolylineUtils.decode(routeSegment.geometry(), 6);
        Pair<Point, Float> result = findClosestPositionInSegment(steps, currPos);
        return result;
    }

    public List<RoutingSegment> getAllSegments(long tourId, String accessToken, String routingProfile) {
        // Defaults to insideSegment = true, which makes the closing instruction of each segment
        // use the segment text rather than the start text.
        final boolean insideSegment = true;
        return getAllSegments(tourId, accessToken, insideSegment, routingProfile);
    }

    /**
     * Loading all segments from a tour
     * @param tourId Tour id
     */
    public List<RoutingSegment> getAllSegments(long tourId, String accessToken, boolean insideSegment, String routingProfile) {
        // Any exception is logged and whatever was collected so far is returned, so callers get an
        // empty list when the tour or the request fails.
        List<RoutingSegment> segmentList = new ArrayList<>();
        try {
            TourDetailItem tour = TourProvider.getInstance().getTourFromDB(tourId);
            Retrofit retrofit = ClientProvider.getServiceUsingGson("https://tours-api.example/", false);
            PixelpointApi pixelpointApi = retrofit.create(PixelpointApi.class);
            // execute() blocks, so this must run off the Android main thread.
            Response<ApiTourDetailResponseModel> response = pixelpointApi.getTourDetails(tourId, "YOUR_API_KEY").execute();
            ApiTourDetailResponseModel tourDetail = response.body();
            if (tourDetail != null) {
                Map<String, SegmentSummary> trackAnnotated = tourDetail.getTour().getTrackAnnotated();
                if (trackAnnotated != null) {
                    segmentList = new ArrayList<>(trackAnnotated.values().size());
                    // idx counts every path across all segment summaries, in the map's iteration
                    // order, and indexes the tour's track item list, so paths and track items must
                    // line up one-to-one in the same order.
                    int idx = -1;
                    for (SegmentSummary segmentSummary : trackAnnotated.values()) {
                        for (PathEntity path : segmentSummary.getPaths()) {
                            idx++;
                            List<TrackItem> trackList = tour.getTrackItemList();
                            // Without track items, every path is skipped and the list stays empty.
                            if (trackList == null) {
                                continue;
                            }
                            TrackItem item = trackList.get(idx);
                            Modality modality = item.getModality();
                            // Only WALK and BIKING track items are converted; others are skipped,
                            // but idx has already advanced, so each RoutingSegment keeps its
                            // position in the track list.
                            if (modality == Modality.WALK || modality == Modality.BIKING) {
                            } else {
                                continue;
                            }
                            String encodedPoints = path.getPoints();
                            // Path points are decoded at precision 5; the first and last points
                            // are matched against the tour POIs for the segment's from and to
                            // names.
                            List<Point> decodedPoints = PolylineUtils.decode(encodedPoints, 5);
                            String poiFrom = getCloseTourPoiName(tour.getPois(), decodedPoints.get(0));
                            String poiTo = getCloseTourPoiName(tour.getPois(), decodedPoints.get(decodedPoints.size() - 1));
                            // Every segment, including biking ones, is converted with vehicle
                            // "walk", so its steps get the walking mode; arrival is requested and
                            // departure is not.
                            RoutingSegment routingSegment = new RoutingSegment(idx, RoutingProvider.parseToursprungResponse(path, "walk", true, false, accessToken, insideSegment, routingProfile), poiFrom, poiTo, false);
                            segmentList.add(routingSegment);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("error loading segments: %s", Log.getStackTraceString(e));
        }
        return segmentList;
    }

    /**
     * Find closest segments from a list of segments
     * @param segmentList Segment list
     */
    public List<RoutingSegment> findClosestSegments(List<RoutingSegment> segmentList) {
        List<RoutingSegment> closestSegments = new ArrayList<>();

        try {
            // The location is refreshed and then read; a null location throws, which is caught
            // here and yields an empty list.
            LocationProvider.getInstance().refreshLocation();
            Location location = LocationProvider.getInstance().getLastKnownLocation();
            Point currentPosition = Point.fromLngLat(location.getLongitude(), location.getLatitude());
            // The TreeMap sorts distances in ascending order, and segments with exactly the same
            // distance share one list.
            Map<Float, List<RoutingSegment>> distanceMap = new TreeMap<>(Float::compare);

            for (RoutingSegment segment : segmentList) {
                float distance = findClosestPositionInSegment(segment.getDirectionsRoute(), currentPosition).second;

                List<RoutingSegment> nearbySegments = distanceMap.get(distance);
                if (nearbySegments == null) {
                    nearbySegments = new ArrayList<>();
                    distanceMap.put(distance, nearbySegments);
                }
                nearbySegments.add(segment);
            }

            if (!distanceMap.isEmpty()) {
                // The first key is the smallest distance; e.g. segment distances of 5, 18 and 30
                // give a threshold of 25, so the first two segments are returned.
                float smallestDistance = distanceMap.keySet().iterator().next();
                float closestDistanceThreshold = (float) (smallestDistance + TOLERANCE_NEARBY_SEGMENTS_METERS);

                for (Map.Entry<Float, List<RoutingSegment>> entry : distanceMap.entrySet()) {
                    if (entry.getKey() < closestDistanceThreshold) {
                        closestSegments.addAll(entry.getValue());
                    } else {
                        // Keys are sorted, so once one key reaches the threshold, no later key can
                        // be below it.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("error searching segment: %s", Log.getStackTraceString(e));
        }

        return closestSegments;
    }

    /**
     * Finds POI which is nearby (limit TOLERANCE_SEGMENT_POI_DISTANCE)
     * @return POI Name
     */
    private String getCloseTourPoiName(List<TourPoiItem> poiList, Point segmentPos){
        // Finds the nearest POI by linear scan; an empty list leaves foundPoi null and returns "".
        float minDistance = Float.MAX_VALUE;
        TourPoiItem foundPoi = null;
        for (TourPoiItem poi: poiList) {
            float distance = DistanceUtils.getDistance(poi.getLatitude(), poi.getLongitude(), segmentPos.latitude(), segmentPos.longitude());
            if (distance < minDistance) {
                minDistance = distance;
                foundPoi = poi;
            }
        }
        Timber.d("getCloseTourPoiName: Distance to closest POI = %s", minDistance);

        // The name is returned only within the tolerance, e.g. a POI at 180 returns its name while
        // one at 300 returns "".
        return (foundPoi != null) && (minDistance <= TOLERANCE_SEGMENT_POI_DISTANCE) ? foundPoi.getName() : "";
    }


    private float findClosestTrackDistance(Point currentPosition, Map<String, SegmentSummary> trackAnnotated,
                                       List<TrackItem> trackList) {
        // Stays at Float.MAX_VALUE when no WALK path exists; an exception part-way through returns
        // the minimum found up to that point.
        float minDistance = Float.MAX_VALUE;
        try {
            int idx = -1;
            for (SegmentSummary segmentSummary : trackAnnotated.values()) {
                for (PathEntity path : segmentSummary.getPaths()) {
                    idx++;
                    // Paths and track items are paired by a running index across all summaries, as
                    // in getAllSegments, and only WALK items are measured.
                    TrackItem item = trackList.get(idx);
                    if (item.getModality() == Modality.WALK) {
                    } else {
                        continue;
                    }
                    String encodedPoints = path.getPoints();
                    List<Point> decodedPoints = PolylineUtils.decode(encodedPoints, 5);
                    // Only the first point of each path is compared, i.e. the distance to where
                    // each walking segment starts.
                    float distance = DistanceUtils.getDistance(currentPosition.latitude(), currentPosition.longitude(), decodedPoints.get(0).latitude(), decodedPoints.get(0).longitude());
                    if (distance < minDistance) {
                        minDistance = distance;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("error searching segment: %s", Log.getStackTraceString(e));
        }
        return minDistance;
    }


    // Best result callback of found routes
    public interface OnRoutingFinishedListener {
        /**
         * Receives the converted route; the listener in calculateNewRoute also handles a null
         * route by reporting a failure.
         */
        void onRoutingFinished(DirectionsRoute directionsRoute);
        /**
         * The throwable may be null when the online request returned no usable path.
         */
        void onError(Throwable ex);
    }
}
