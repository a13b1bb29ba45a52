/*
 * Replays a route as simulated locations. run asks the route cursor for the next batch and appends
 * it to the dispatcher's queue, starting the dispatcher if that queue was empty. It then records
 * the batch in history and reschedules itself. Callbacks added through requestLocationUpdates are
 * kept in listeners, which LocationReplayTask delivers to. history, routeCursor and dispatcher
 * must be assigned before run or scheduleNext is called.
 */
package app.replay;

import base.LocationConverter;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import engine.LocationProvider;
import engine.LocationRequestOptions;
import engine.LocationResultCallback;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReplayLocationProvider implements LocationProvider, Runnable {
    public final Handler handler;
    public Location lastLocation;
    public final CopyOnWriteArrayList<LocationResultCallback> listeners;
    public final ReplayListenerKey listenerKey;
    public ArrayList<Location> history;
    public ReplayRouteCursor routeCursor;
    public LocationReplayTask dispatcher;

    public ReplayLocationProvider() {
        listeners = new CopyOnWriteArrayList<>();
        lastLocation = null;
        listenerKey = new ReplayListenerKey(this);
        // The no-argument Handler binds to the constructing thread's Looper, so posts of this
        // provider run on that thread.
        handler = new Handler();
    }

    @Override
    public final void getLastLocation(LocationResultCallback callback) {
        // Before the first replayed location has been delivered, callers get an error instead of a
        // location.
        if (lastLocation != null) {
            callback.onLocation(LocationConverter.convert(lastLocation));
        } else {
            callback.onError(new Exception("No last location"));
        }
    }

    // Waits longer the more replayed locations are still queued.
    public final void scheduleNext() {
        // Size 0 reposts at once, 1 to 5 waits 1000 ms, and for example size 8 waits (8 - 5) *
        // 1000 = 3000 ms.
        int size = history.size();

        if (size == 0) {
            handler.postDelayed(this, 0);
        } else if (size <= 5) {
            handler.postDelayed(this, 1000);
        } else {
            handler.postDelayed(this, (size - 5) * 1000);
        }
    }

    @Override
    public final void requestLocationUpdates(LocationRequestOptions request, LocationResultCallback callback, Looper looper) {
        listeners.add(callback);
    }

    @Override
    public final void removeLocationUpdates(LocationResultCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public final void run() {
        ArrayList<Location> batch = routeCursor.nextBatch();
        // An empty batch is retried once only when the route has more than one segment; otherwise
        // the loop stops without rescheduling. The retry reads the next step because nextBatch has
        // already advanced the indices.
        if (batch.isEmpty()) {
            ReplayRouteCursor cursor = routeCursor;
            if (!(cursor.route.routes.size() <= 1)) {
                batch = routeCursor.nextBatch();
            } else {
                handler.removeCallbacks(this);

                return;
            }
        }

        LocationReplayTask dispatcher = this.dispatcher;

        CopyOnWriteArrayList<Location> pendings = (CopyOnWriteArrayList) dispatcher.pending;

        // This is checked before adding, so the dispatcher restarts only after it has stopped on
        // an empty queue. Removing its pending post first keeps two dispatch loops from running.
        boolean wasEmpty = pendings.isEmpty();

        pendings.addAll(batch);

        if (wasEmpty) {
            Handler handler2 = (Handler) dispatcher.handler;
            handler2.removeCallbacks(dispatcher);

            dispatcher.dispatchNext();
        }

        // history mirrors what was queued, and LocationReplayTask removes one entry per delivered
        // location.
        history.addAll(batch);

        scheduleNext();
    }
}
