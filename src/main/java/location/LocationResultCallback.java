/*
 * Passes a location result on to a ResultCallback. A non-empty list goes to onSuccess, wrapped in
 * a LocationConverter after null entries are dropped. An empty list goes to onFailure with an
 * "Unavailable location" exception.
 */
package location;

import callbacks.LocationCallback;

import com.google.android.gms.location.LocationResult;

import converters.LocationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import results.ResultCallback;

public final class LocationResultCallback extends LocationCallback {

    public final ResultCallback callback;

    public LocationResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        List locations = result.a;

        if (!locations.isEmpty()) {
            // Copying before removeAll leaves the result's own list untouched. A list holding only
            // nulls still reaches onSuccess, but as an empty list.
            ArrayList nonNullLocations = new ArrayList<>(locations);
            nonNullLocations.removeAll(Collections.singleton(null));
            callback.onSuccess(new LocationConverter(nonNullLocations, 1));
        } else {
            callback.onFailure(new Exception("Unavailable location"));
        }
    }
}
