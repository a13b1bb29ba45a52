/*
 * Issues synchronous Retrofit calls for trip search, single-trip reconstruction and station name
 * lookup, and converts unusable responses into VBBNetworkException. Each public method runs a
 * protected execute method, which builds a fresh Retrofit service from getBaseURL and sends
 * getAuthToken with the query. The response is then inspected: a usable body is returned,
 * otherwise the error body is parsed with Gson into VBBError and its code mapped through
 * ErrorCode. I/O failures are logged and rethrown as VBBNetworkException, so callers handle a
 * single checked exception type.
 */
package com.welletix.ausflug.logic;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.VBBApi;
import com.welletix.ausflug.networking.models.vbb.VBBError;
import com.welletix.ausflug.networking.models.vbb.name.StopLocationOrCoordLocation;
import com.welletix.ausflug.networking.models.vbb.name.VBBNameResult;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.VBBTripList;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.TransportationType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class VBBProvider {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static VBBProvider instance;

    private final String mLastListErrorMessage = "";
    private final String mLastDetailsErrorMessage = "";

    public static VBBProvider getInstance() {
        if (instance == null) {
            instance = new VBBProvider();
        }
        return instance;
    }

    /**
     * Returns the list only for a 200 or 304 response whose body carries trips; every other
     * outcome throws. positions and ids follow the slot layout of
     * getOriginAndDestParameters(LatLng[], String[]).
     */
    public List<ApiTrip> getTrips(LatLng[] position, String[] ids, DateTime datetime, int numResults, int offset) throws VBBNetworkException {
        Timber.d("getTrips called.");

        Response<VBBTripList> response;
        try {
            response = executeTripsRequest(position, ids, datetime, numResults, offset);
            Timber.d("Retrieved Trip List from backend. %d : %s", response.code(), response.message());
            if (response.code() == 200 || response.code() == 304 ) {
                if (response.body() != null && response.body().getApiTrips() != null)
                    return response.body().getApiTrips();
            }

            VBBError error;
            Gson gson = new GsonBuilder().create();

            // Retrofit gives a successful response no error body, so a 200 without trips lands in
            // this branch together with failed responses that carry none.
            final ResponseBody errorBody = response.errorBody();
            if(errorBody == null) {
                throw new VBBNetworkException("unknown error body: " + response.toString());
            } else {
                try {
                    // Unparsable JSON is treated like a missing error, so the exception carries
                    // the raw response description and the UNKNOWN code.
                    error = gson.fromJson(errorBody.string(), VBBError.class);
                } catch (JsonParseException e) {
                    error = null;
                }
                if (error == null)
                    throw new VBBNetworkException("unknown error body: " + response.toString());
                throw new VBBNetworkException(error);
            }
        } catch (IOException ex) {
            Timber.e("Error while retrieving Trip list: " + ex.getMessage());
            throw new VBBNetworkException("Error while retrieving Trip list");
        }
    }

    protected Response<VBBTripList> executeTripsRequest(LatLng[] position, String[] ids, DateTime datetime, int numResults, int offset) throws IOException {
        Timber.d("Execute VBB Request");
        // A new Retrofit instance and API proxy are built on every request rather than cached.
        Retrofit retrofit = ClientProvider.getServiceUsingGson(getBaseURL(), false);
        VBBApi api = retrofit.create(VBBApi.class);
        // Date and time are formatted separately with the DateUtils formatters, and the
        // access-mode and product parameters are rebuilt for each call.
        final Call<VBBTripList> call = api.getTrips(getAuthToken(), getOriginAndDestParameters(position, ids),
                DateUtils.dateFormatter.print(datetime), DateUtils.timeFormatter.print(datetime), "json",
                numResults, offset, getExcludedTransportationToAndFromStations(), getIncludedProducts());
        return call.execute();
    }

    /**
     * Adds the VBB category value of each included transport type; e.g. with only SUBWAY and BUS
     * included the result is SUBWAY.getVbbCategory() + BUS.getVbbCategory(), and with none
     * included it is 0.
     */
    private int getIncludedProducts() {
        int products = 0;
        if(TransportationType.isIncluded(TransportationType.REGIONAL_VBB)){
            products += TransportationType.REGIONAL_VBB.getVbbCategory();
        }
        if(TransportationType.isIncluded(TransportationType.SUBURBAN)){
            products += TransportationType.SUBURBAN.getVbbCategory();
        }
        if(TransportationType.isIncluded(TransportationType.SUBWAY)){
            products += TransportationType.SUBWAY.getVbbCategory();
        }
        if(TransportationType.isIncluded(TransportationType.TRAM)){
            products += TransportationType.TRAM.getVbbCategory();
        }
        if(TransportationType.isIncluded(TransportationType.BUS)){
            products += TransportationType.BUS.getVbbCategory();
        }
        if(TransportationType.isIncluded(TransportationType.FERRY)){
            products += TransportationType.FERRY.getVbbCategory();
        }
        Timber.d("Products: "+products);
        return products;
    }

    /**
     * Returns the first trip when the body holds at least one; otherwise it always throws.
     */
    public ApiTrip getTrip(String tripId) throws VBBNetworkException {
        Timber.d("getTrips called.");

        Response<VBBTripList> response;
        try {
            response = executeTripRequest(tripId);
            Timber.d("Retrieved Trip from backend. %d : %s", response.code(), response.message());
            if (response.body() != null && response.body().getApiTrips() != null && response.body().getApiTrips().size()>0)
                return response.body().getApiTrips().get(0);

            VBBError error;
            Gson gson = new GsonBuilder().create();
            try {
                // Without an error body, the text comes from the body's errorText or a fixed
                // fallback.
                error = new VBBError();
                if (response.errorBody() == null) {
                    if (response.body() != null && response.body().errorText != null)
                        error.errorText = response.body().errorText;
                    else
                        error.errorText = "Unknown error";
                }
                else {
                    error = gson.fromJson(response.errorBody().string(), VBBError.class);
                }
                if (error == null)
                    throw new VBBNetworkException("Unknown");
                throw new VBBNetworkException(error);
            } catch (IOException | JsonParseException e) {
                throw new VBBNetworkException("Unknown");
            }

        } catch (IOException ex) {
            Timber.e("Error while retrieving Trip: " + ex.getMessage());
            throw new VBBNetworkException("Error while retrieving Trip");
        }
    }

    /**
     * Looks up at most 3 stops and 3 coordinate locations; an empty match is reported as an
     * exception, not as an empty list.
     */
    public List<StopLocationOrCoordLocation> getStations(String query) throws VBBNetworkException {
        Timber.d("getTrips called.");

        Response<VBBNameResult> response;
        try {
            response = executeNameRequest(query, 3, 3);
            Timber.d("Retrieved Trip from backend. %d : %s", response.code(), response.message());
            if (response.body() != null && response.body().getStopLocationOrCoordLocation() != null && response.body().getStopLocationOrCoordLocation().size()>0)
                return response.body().getStopLocationOrCoordLocation();

            VBBError error;
            Gson gson = new GsonBuilder().create();
            try {
                // a successful response without stations has no error body
                if (response.errorBody() == null)
                    throw new VBBNetworkException("Unknown");
                error = gson.fromJson(response.errorBody().string(), VBBError.class);
                if (error == null)
                    throw new VBBNetworkException("Unknown");
                throw new VBBNetworkException(error);
            } catch (IOException | JsonParseException e) {
                throw new VBBNetworkException("Unknown");
            }
        } catch (IOException ex) {
            Timber.e("Error while retrieving Trip: " + ex.getMessage());
            throw new VBBNetworkException("Error while retrieving Trip");
        }
    }

    protected Response<VBBTripList> executeTripRequest(String ctxRecon) throws IOException {
        Retrofit retrofit = ClientProvider.getServiceUsingGson(getBaseURL(), false);
        VBBApi api = retrofit.create(VBBApi.class);
        final Call<VBBTripList> call = api.getTrip(getAuthToken(), "json", ctxRecon);
        return call.execute();
    }

    protected Response<VBBNameResult> executeNameRequest(String input, int maxStops, int maxCoords) throws IOException {
        Retrofit retrofit = ClientProvider.getServiceUsingGson(getBaseURL(), false);
        VBBApi api = retrofit.create(VBBApi.class);
        // The query gets "?" appended before it is sent; the other literals are passed to
        // VBBApi.getName unchanged.
        final Call<VBBNameResult> call = api.getName(getAuthToken(), input+"?", "json", maxStops, maxCoords, "S");
        return call.execute();
    }

    /**
     * Each overload maps one origin/destination combination to request keys: coordinates become
     * CoordLat/CoordLong pairs and ids become originExtId or destExtId.
     */
    protected Map<String,Object> getOriginAndDestParameters(LatLng from, LatLng to) {
        Map<String,Object> out = new HashMap<>();

        out.put("originCoordLat",from.getLatitude());
        out.put("originCoordLong",from.getLongitude());
        out.put("destCoordLat",to.getLatitude());
        out.put("destCoordLong",to.getLongitude());

        return out;
    }

    protected Map<String,Object> getOriginAndDestParameters(String fromId, LatLng to) {
        Map<String,Object> out = new HashMap<>();

        out.put("originExtId",fromId);
        out.put("destCoordLat",to.getLatitude());
        out.put("destCoordLong",to.getLongitude());

        return out;
    }

    protected Map<String,Object> getOriginAndDestParameters(String fromId, String toId) {
        Map<String,Object> out = new HashMap<>();

        out.put("originExtId",fromId);
        out.put("destExtId",toId);

        return out;
    }

    protected Map<String,Object> getOriginAndDestParameters(LatLng fromPos, String toId) {
        Map<String,Object> out = new HashMap<>();

        out.put("originCoordLat",fromPos.getLatitude());
        out.put("originCoordLong",fromPos.getLongitude());
        out.put("destExtId",toId);

        return out;
    }

    /**
     * Two positions take precedence over ids, and the mixed cases require the opposite slots to be
     * null. Example: positions {p, null} with ids {null, "7"} yields
     * originCoordLat/originCoordLong from p and destExtId 7. Any other pattern, such as an origin
     * given both ways with no destination, or arrays not totalling four elements, returns an empty
     * map.
     */
    protected Map<String,Object> getOriginAndDestParameters(LatLng[] positions, String[] ids) {
        Map<String,Object> out = new HashMap<>();
        if(positions.length + ids.length == 4){
            if(positions[0] != null && positions[1] != null)
                return getOriginAndDestParameters(positions[0], positions[1]);
            else if(ids[0] != null && ids[1] != null)
                return getOriginAndDestParameters(ids[0], ids[1]);
            else if(ids[1] == null && positions[0] == null && ids[0] != null && positions[1] != null)
                return getOriginAndDestParameters(ids[0], positions[1]);
            else if(ids[0] == null && positions[1] == null && ids[1] != null && positions[0] != null)
                return getOriginAndDestParameters(positions[0], ids[1]);

        } else
            Timber.e("passed wrong positions to trip api, ensure giving 2 positions, 2 ids or one of each. The position [from, to] not given in each array should be null");
        return out;
    }

    /**
     * Produces eight entries, origin and dest variants of Park, Taxi, Car and Bike, each set to
     * "0".
     */
    protected Map<String,String> getExcludedTransportationToAndFromStations(){
        Map<String,String> map= new HashMap<>();
        for (String Mode : Arrays.asList("Park", "Taxi", "Car", "Bike" ) ){
            map.put("origin"+Mode, "0");
            map.put("dest"+Mode, "0");
        }
        return map;
    }

    protected String getAuthToken() {
        return "YOUR_VBB_AUTH_TOKEN";
    }

    protected String getBaseURL() {
        return "http://fahrinfo.vbb.de/restproxy/";
    }

    public String getListErrorMessage() {
        return mLastListErrorMessage;
    }

    public String getDetailsErrorMessage() {
        return mLastDetailsErrorMessage;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing VBBProvider; code outside
     * this class needs an outer instance to construct one.
     */
    public class VBBNetworkException extends Exception {

        private final ErrorCode mErrorCode;
        private final String mErrorText;

        /**
         * Message-only failures always resolve to the UNKNOWN code, with the message reused as the
         * error text.
         */
        public VBBNetworkException(String message) {
            super(message);
            mErrorCode = ErrorCode.fromString("");
            this.mErrorText = message;
        }

        /**
         * The server's code is resolved case-insensitively, e.g. "svc_no_result" becomes
         * SVC_NO_RESULT.
         */
        public VBBNetworkException(VBBError error) {
            super(error.errorText);
            mErrorCode = ErrorCode.fromString(error.errorCode);
            this.mErrorText = error.errorText;
        }

        public ErrorCode getErrorCode() {
            return mErrorCode;
        }

        public String getErrorText() {
            return mErrorText;
        }

    }

    public enum ErrorCode {
        SVC_NO_RESULT("SVC_NO_RESULT"),
        SVC_NOT_IN_REACH("SVC_NOT_IN_REACH"),
        INT_ERR("INT_ERR"),
        UNKNOWN("");

        private final String mName;

        ErrorCode(String name) {
            mName = name;
        }

        /**
         * Linear case-insensitive match on the wire names; an unmatched or null name falls back to
         * UNKNOWN.
         */
        public static ErrorCode fromString(String errorName) {
            for (ErrorCode ec: ErrorCode.values()) {
                if (ec.mName.equalsIgnoreCase(errorName)) {
                    return ec;
                }
            }
            return UNKNOWN;
        }
    }

}
