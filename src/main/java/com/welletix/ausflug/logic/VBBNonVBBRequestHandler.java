/*
 * Turns two user-chosen locations into a trip query against the NonVBB backend and tags each
 * returned trip with the API it came from. getTripList sorts each endpoint into either a
 * coordinate or a station id, picks the API from the endpoints' location types, and delegates to
 * the NonVBBProvider singleton. getTrip reloads one trip from a reconstruction context, and
 * getTripWithoutUserInteraction asks for a single trip between two raw coordinates. Provider
 * failures are logged and turned into null results rather than rethrown.
 */
package com.welletix.ausflug.logic;

import android.text.TextUtils;

import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.utils.enums.LocationType;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Handler class for calls to the api of VBB or NonVBB
 */
public class VBBNonVBBRequestHandler {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static VBBNonVBBRequestHandler instance;

    public static VBBNonVBBRequestHandler getInstance() {
        if (instance == null) {
            instance = new VBBNonVBBRequestHandler();
        }
        return instance;
    }

    /**
     * Returns trips from the NonVBB API.
     *
     * @param originItem The origin
     * @param destItem The destination
     * @param datetime The date and time of the trip
     * @return The trip list
     */
    public List<ApiTrip> getTripList(LocationItem originItem, LocationItem destItem, DateTime datetime) {
        // Slot 0 is the origin and slot 1 the destination; each endpoint ends up either as a
        // coordinate here or as an id in ids. POSITION and POI endpoints are always sent as
        // coordinates.
        LatLng[] positions = {null, null};
        String[] ids = {null, null};
        if (originItem.getLocationType() == LocationType.POSITION || originItem.getLocationType() == LocationType.POI)
            positions[0] = originItem.mLocation;
        if (destItem.getLocationType() == LocationType.POSITION || destItem.getLocationType() == LocationType.POI)
            positions[1] = destItem.mLocation;

        //Determine which API to ask
        LocationType locationType = null;
        // A station endpoint is sent by id when it has one, and an mId of -1 falls back to its
        // coordinate. Example: a NONVBB origin with mId 42 gives ids[0] = "42" and leaves
        // positions[0] null.
        if (originItem.getLocationType() == LocationType.NONVBB || originItem.getLocationType() == LocationType.VBB) {
            if (originItem.mId != -1) {
                ids[0] = originItem.mId + "";
            }
            else
                positions[0] = originItem.mLocation;
            locationType = originItem.getLocationType();
        }

        if (destItem.getLocationType() == LocationType.NONVBB || destItem.getLocationType() == LocationType.VBB) {
            if (destItem.mId != -1) {
                ids[1] = destItem.mId + "";
            }
            else
                positions[1] = destItem.mLocation;
            // Mixed VBB and NONVBB endpoints are only logged; the destination's type overwrites
            // the origin's and decides the API.
            if (locationType != null && locationType != destItem.getLocationType()) {
                Timber.e("different api");
            }
            locationType = destItem.getLocationType();
        }

        // ask the backend
        List<ApiTrip> vbbTrips = null;

        Timber.d("positions: "+positions[0]+", "+positions[1]);
        Timber.d("ids: "+ids[0]+", "+ids[1]);

        if (locationType == LocationType.VBB) {
            Timber.d("VBB is depricated");
        }

        // A null type means neither endpoint is a station, so coordinate-only requests also go to
        // NonVBB. A VBB type skips the query, so the method returns null without contacting a
        // server.
        if (locationType == LocationType.NONVBB || locationType == null) {
            Timber.e("try to query NonVBB");
            try {
                // Requests up to 3 trips starting at offset 0.
                vbbTrips = setLocationType(NonVBBProvider.getInstance().getTrips(positions, ids, datetime, 3, 0), LocationType.NONVBB);
            } catch (VBBProvider.VBBNetworkException e) {
                // Every error code ends in a null result; the switch only picks the log message,
                // with INT_ERR as the one code reaching the default branch.
                switch (e.getErrorCode()) {
                    case UNKNOWN:
                    case SVC_NO_RESULT:
                    case SVC_NOT_IN_REACH:
                        Timber.e("Request to NonVBB didnt returned a result either. Error was " + e.getErrorCode() + ": " + e.getErrorText());
                        break;
                    default:
                        Timber.e("NonVBB-Server could not be reached.");
                        break;
                }
                return null;
            }
        }
        return vbbTrips;
    }

    /**
     * Requests a single specific trip from the api.
     *
     * @param locationType The api type
     * @param ctxRecon The queries tripId
     * @return The actual trip object
     */
    public ApiTrip getTrip(LocationType locationType, String ctxRecon) {
        // These guards, a VBB type and any exception from the request all yield null, so callers
        // must null-check the result.
        if (locationType == null) {
            Timber.e("Location type null. Cannot request trip update.");
            return null;
        }
        if (TextUtils.isEmpty(ctxRecon)) {
            Timber.e("CtxRecon is null or empty. Cannot request trip update.");
            return null;
        }

        if (locationType == LocationType.VBB) {
            Timber.d("VBB is depricated");
        }

        if (locationType == LocationType.NONVBB) {
            Timber.d("try to query NonVBB");
            try {
                return setLocationType(NonVBBProvider.getInstance().getTrip(ctxRecon), LocationType.NONVBB);
            } catch (Exception e) {
                Timber.e("Error occurred while trying to reconstruct trip using " +
                        ctxRecon + ". " + e.getMessage());
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Both overloads set the type in place and return the same object or list, so a provider call
     * can be wrapped inline.
     */
    private ApiTrip setLocationType(ApiTrip trip, LocationType locationType) {
        trip.setLocationType(locationType);
        return trip;
    }

    private List<ApiTrip> setLocationType(List<ApiTrip> trips, LocationType locationType) {
        for (ApiTrip trip : trips) {
            trip.setLocationType(locationType);
        }
        return trips;
    }

    public ApiTrip getTripWithoutUserInteraction(LatLng start, LatLng end, DateTime departure) {
        Timber.d("Requesting trip from DB");

        // A coordinate exactly equal to 0 counts as unset; e.g. a start of (52.5, 0.0) returns
        // null without a request.
        if(start == null || end == null || start.getLatitude() == 0 || start.getLongitude() == 0 || end.getLatitude() == 0 || end.getLongitude() == 0 || departure == null)
            return null;

        ApiTrip vbbTrip = null;
        LatLng[] positions = {start, end};
        String[] ids = {null, null};

        try {
            // Asks for one trip at offset 0 with both endpoints as coordinates and keeps the first
            // element.
            vbbTrip = NonVBBProvider.getInstance().getTrips(positions, ids, departure, 1, 0).get(0);
            vbbTrip.setLocationType(LocationType.NONVBB);
        } catch (VBBProvider.VBBNetworkException e) {
            Timber.e("Request to NonVBB did'nt returned a result: "+e.getErrorCode()+"\n"+e.getErrorText());
            return null;
        }

        return vbbTrip;
    }
}
