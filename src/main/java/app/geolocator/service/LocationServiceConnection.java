/*
 * Links a bound GeolocatorLocationService to a LocationServiceHolder. On connect, it stores the
 * service in the holder, passes the holder's engine to it, increments and logs its
 * connected-engine count, and points any active session at the service. On disconnect, it clears
 * the holder's service.
 */
package app.geolocator.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.baseflow.geolocator.GeolocatorLocationService;

import streams.ActiveLocationSession;

public final class LocationServiceConnection implements ServiceConnection {
    public final LocationServiceHolder holder;

    public LocationServiceConnection(LocationServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Binders of any other type are ignored, which leaves the holder unchanged.
        if (binder instanceof LocationServiceBinder) {
            GeolocatorLocationService geolocatorLocationService = ((LocationServiceBinder) binder).service;

            LocationServiceHolder locationServiceHolder = holder;
            locationServiceHolder.service = geolocatorLocationService;

            geolocatorLocationService.f = locationServiceHolder.engine;

            ++geolocatorLocationService.c;
            Log.d("FlutterGeolocator", "Flutter engine connected. Connected engine count " + geolocatorLocationService.c);

            ActiveLocationSession activeLocationSession = locationServiceHolder.activeSession;
            if (activeLocationSession != null) {
                // The session is updated only if it already exists when the connection arrives.
                activeLocationSession.sessionState = geolocatorLocationService;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        LocationServiceHolder holder = this.holder;
        GeolocatorLocationService geolocatorLocationService = holder.service;
        // A null service means no connect stored one, so there is nothing to clear.
        if (geolocatorLocationService != null) {
            geolocatorLocationService.e = null;
            holder.service = null;
        }
    }
}
