/*
 * A Binder that carries a GeolocatorLocationService instance, which LocationServiceConnection
 * reads on connect.
 */
package app.geolocator.service;

import android.os.Binder;

import com.baseflow.geolocator.GeolocatorLocationService;

public final class LocationServiceBinder extends Binder {
    public final GeolocatorLocationService service;

    public LocationServiceBinder(GeolocatorLocationService service) {
        this.service = service;
    }
}
