/*
 * Relays geolocator location events to an EventEmitter. Each position update is converted to a map
 * and sent as a success. Each location error is sent as an error carrying its code and
 * description. The kind number picks a switch branch, but in both methods every branch forwards
 * the event the same way.
 */
package app.geolocator.service;

import events.EventEmitter;

import location.GeolocatorListener;

import mapping.LocationSerializer;

import errors.LocationException;
import errors.LocationStreamListener;

import android.location.Location;

import com.baseflow.geolocator.GeolocatorLocationService;

import java.util.HashMap;

public final class LocationCallbackAdapter implements GeolocatorListener, LocationStreamListener {

    /**
     * This value only chooses the switch branch; no branch changes what is sent.
     */
    public final int kind;

    public final EventEmitter callback;

    public LocationCallbackAdapter(EventEmitter callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onError(LocationException locationException) {
        // Any kind other than 1 takes the default branch. The exception's string form becomes the
        // error code and its description becomes the message, with null details.
        switch (this.kind) {
            default: {
                String code = locationException.toString();
                String description = locationException.getDescription();
                this.callback.error(code, description, null);

                break;
            }
            case 1: {
                int serviceFlag = GeolocatorLocationService.v;
                String code = locationException.toString();
                String description = locationException.getDescription();
                this.callback.error(code, description, null);

                break;
            }
        }
    }

    @Override
    public void onPositionChanged(Location location) {
        // Any kind other than 0 takes the default branch, which converts and sends the location
        // the same way.
        switch (this.kind) {
            case 0: {
                int serviceFlag = GeolocatorLocationService.v;
                HashMap value = LocationSerializer.convert(location);

                this.callback.success(value);

                break;
            }
            default:
                HashMap value2 = LocationSerializer.convert(location);

                this.callback.success(value2);

                break;
        }
    }
}
