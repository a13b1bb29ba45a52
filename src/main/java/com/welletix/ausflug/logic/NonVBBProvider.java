/*
 * Routes trip, trip-detail, station-name and nearby-stop requests to a separate HAFAS-style
 * endpoint by overriding the URL, token and request methods of VBBProvider, which drives these
 * hooks. Trip and nearby queries pass along the user's transport choices: an exclusion list from
 * the parent class and a product sum built here. One shared instance caches the last
 * closest-station lookup so that queries from nearly the same spot skip the network. All requests
 * run synchronously through Retrofit's execute().
 */
package com.welletix.ausflug.logic;

import android.text.TextUtils;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.NonVBBApi;
import com.welletix.ausflug.networking.NonVBBConstants;
import com.welletix.ausflug.networking.models.vbb.ApiNonVBBStationContainer;
import com.welletix.ausflug.networking.models.vbb.NonVBBNearbyResponse;
import com.welletix.ausflug.networking.models.vbb.name.VBBNameResult;
import com.welletix.ausflug.networking.models.vbb.trip.VBBTripList;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.enums.TransportationType;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class NonVBBProvider extends VBBProvider {

    /**
     * Id of the station found by the last successful nearby lookup; empty or null means there is
     * nothing cached yet.
     */
    private String mLastClosestNonVBBStationId;
    /**
     * The query location that produced the cached id, not the station's own position, so the
     * distance check compares two user positions.
     */
    private LatLng mLastClosestNonVBBStationLocation;


    private static NonVBBProvider instance;

    /**
     * Lazily creates the single shared instance on first call, so the cache fields above are
     * shared by every caller.
     */
    public static NonVBBProvider getInstance() {
        if (instance == null) {
            instance = new NonVBBProvider();
        }
        return instance;
    }

    @Override
    protected String getBaseURL() {
        return NonVBBConstants.BASE_URL_NONVBB;
    }

    @Override
    protected Response<VBBTripList> executeTripsRequest(LatLng[] startPosLatLng, String[] endStationIds, DateTime datetime, int indexEarlier, int indexLater) throws IOException {

        Timber.d("Execute NonVBB Request");
        return ClientProvider.getServiceUsingGson(getBaseURL(), false)
                .create(NonVBBApi.class)
                .getTrips(getAuthToken(),
                        getOriginAndDestParameters(startPosLatLng, endStationIds),
                        DateUtils.dateFormatter.print(datetime),
                        DateUtils.timeFormatter.print(datetime),
                        "json",
                        indexEarlier,
                        indexLater,
                        getExcludedTransportationToAndFromStations(),
                        getIncludedProducts()).execute();
    }

    @Override
    protected Response<VBBTripList> executeTripRequest(String tripId) throws IOException {
        // Decoding and then encoding again means the id is sent encoded exactly once, whether the
        // caller passed it raw or already encoded: both "a b" and "a%20b" become "a+b".
        String decodeTripID = URLDecoder.decode(tripId, "UTF-8");
        decodeTripID = URLEncoder.encode(decodeTripID, "UTF-8");

        return ClientProvider.getServiceUsingGsonWithStringReplace(getBaseURL(), false)
                .create(NonVBBApi.class)
                .getTrip(getAuthToken(),
                        "json",
                        decodeTripID).execute();
    }

    @Override
    protected Response<VBBNameResult> executeNameRequest(String query, int start, int count) throws IOException {
        // Sends the query with a question mark appended; start and count select the page of
        // results.
        return ClientProvider.getServiceUsingGson(getBaseURL(), false)
                .create(NonVBBApi.class)
                .getName(getAuthToken(),
                        query + "?",
                        "json",
                        start,
                        count,
                        "S").execute();
    }

    /**
     * On a cache hit, meaning a cached id exists and the new location is less than 100 from the
     * last query location as measured by DistanceUtils.getDistance, returns that id without a
     * network call. Otherwise it makes a blocking lookup, takes the first returned entry as the
     * closest station and caches its external id with this location. It returns "" rather than
     * null for a null location, no stations, or a first entry without a station; the cache is then
     * left unchanged.
     */
    public String getClosestNonVBBStationId(LatLng location) {
        if (location != null) {
            if (!TextUtils.isEmpty(mLastClosestNonVBBStationId) &&
                    mLastClosestNonVBBStationLocation != null && DistanceUtils.getDistance(location, mLastClosestNonVBBStationLocation) < 100) {
                return mLastClosestNonVBBStationId;
            }
            ApiNonVBBStationContainer[] stations = getNearbyLocations(location);
            if (stations != null && stations.length > 0 && stations[0].getNonVBBStation() != null) {
                mLastClosestNonVBBStationId = stations[0].getNonVBBStation().getExtId();
                mLastClosestNonVBBStationLocation = location;
                return mLastClosestNonVBBStationId;
            } else {
                Timber.e("No NonVBB stations found nearby.");
            }
        } else {
            Timber.e("No NonVBB stations could be searched, because location (lat,lng) is null.");
        }
        return "";
    }

    /**
     * Blocks on the network call. Any exception, including the one thrown when location is null,
     * is caught and logged, and null is returned both for errors and for a response without a
     * body.
     */
    public ApiNonVBBStationContainer[] getNearbyLocations(LatLng location) {
        Timber.d("nearbyLocations called.");
        try {
            Response<NonVBBNearbyResponse> response = ClientProvider.getServiceUsingGson(getBaseURL(), false)
                    .create(NonVBBApi.class)
                    .getNearbyStops(getAuthToken(),
                            location.getLatitude(),
                            location.getLongitude(),
                            "json",
                            getExcludedTransportationToAndFromStations())
                    .execute();

            Timber.d("Retrieved Tour Category List from backend. %d : %s", response.code(), response.message());

            if (response.body() != null) {
                return response.body().getNonVBBStations();
            } else {
                Timber.e("Response body was null!");
            }
        } catch (Exception e) {
            Timber.e("Error while retrieving nearby Locations: " + e.getClass().getSimpleName() + " " + e.getMessage());
        }

        return null;
    }

    /**
     * Adds up the non-VBB category value of every transport type the user has included, giving one
     * number for the products parameter. Because addition is order-free, the checks can run in any
     * order. UNKNOWN's value is always added, so with nothing selected the result is that value
     * alone.
     */
    private int getIncludedProducts() {
        int included = 0;

        if (TransportationType.isIncluded(TransportationType.REGIONALEXPRESS_NONVBB)) {
            included += TransportationType.REGIONALEXPRESS_NONVBB.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.REGIONAL_NONVBB)) {
            included += TransportationType.REGIONAL_NONVBB.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.SUBURBAN)) {
            included += TransportationType.SUBURBAN.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.SUBWAY)) {
            included += TransportationType.SUBWAY.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.TRAM)) {
            included += TransportationType.TRAM.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.BUS)) {
            included += TransportationType.BUS.getNonVbbCategory();
        }
        if (TransportationType.isIncluded(TransportationType.FERRY)) {
            included += TransportationType.FERRY.getNonVbbCategory();
        }
        // Always included
        included += TransportationType.UNKNOWN.getNonVbbCategory();

        return included;
    }

    @Override
    protected String getAuthToken() {
        return "YOUR_NONVBB_AUTH_TOKEN";
    }
}
