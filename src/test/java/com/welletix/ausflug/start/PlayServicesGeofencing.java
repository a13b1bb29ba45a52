package com.welletix.ausflug.start;

import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Play services' geofencing, which does not run under Robolectric (its client fails with API_UNAVAILABLE): the
 * geofences the app adds stay registered until it removes them, as Play services keeps them. The host and the
 * tests that look at the registered geofences name this shadow in {@code @Config(shadows = ...)}.
 */
@Implements(LocationServices.class)
public class PlayServicesGeofencing {
    /** The registered geofences by request id. */
    public static final Map<String, Geofence> REGISTERED = new LinkedHashMap<>();

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return (GeofencingClient) Proxy.newProxyInstance(GeofencingClient.class.getClassLoader(),
                new Class<?>[] {GeofencingClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addGeofences")) {
                        for (Geofence geofence : ((GeofencingRequest) args[0]).getGeofences()) {
                            REGISTERED.put(geofence.getRequestId(), geofence);
                        }
                    } else if (method.getName().equals("removeGeofences")) {
                        // by request ids, or all that the app's PendingIntent registered
                        if (args[0] instanceof List) REGISTERED.keySet().removeAll((List<?>) args[0]);
                        else REGISTERED.clear();
                    }
                    return Tasks.forResult(null);
                });
    }

    @Resetter
    public static void reset() {
        REGISTERED.clear();
    }
}
