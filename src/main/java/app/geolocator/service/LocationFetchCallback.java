/*
 * Acts as one of two callbacks, depending on what the constructor is given. As a task
 * continuation, it checks that the installation ID task and the auth token task both succeeded. It
 * then calls the remote config fetcher with those results, the fetch date and the custom
 * attributes, and returns a task built from any failure or the response. As a one-shot location
 * listener, it uses a shared boolean flag so that only the first error or position is handled.
 * That call removes and cancels the subscription, drops the session entry keyed by a string, and
 * completes the plugin result.
 */
package app.geolocator.service;

import fetch.FetchResponse;
import fetch.FetchResultTask;
import fetch.RemoteConfigFetcher;

import base.PendingTask;
import base.TaskContext;
import base.TaskContinuation;

import plugin.bridge.PluginResult;

import location.GeolocatorListener;
import location.LocationSubscription;
import location.LocationSubscriptionRegistry;

import mapping.LocationSerializer;

import errors.LocationException;
import errors.LocationStreamListener;

import android.location.Location;

import android.support.v4.media.session.e_2;

import java.util.Date;
import java.util.HashMap;

import streams.ActiveLocationSession;

import installations.InstallationAuthToken;

import failures.FetchException;
import failures.FetchFailure;

public final class LocationFetchCallback implements GeolocatorListener, LocationStreamListener, TaskContinuation {
    // Serves both a remote config fetch continuation and a one-shot location request;
    // each use stores different objects in these fields.
    public final Object customAttributes;
    public final Object fetchTime;
    public final Object authTokenTask;
    public final Object fetcher;
    public final Object installationIdTask;

    /**
     * The argument order is fetcher, installationIdTask, authTokenTask, fetchTime,
     * customAttributes; each role casts these fields to different types.
     */
    public LocationFetchCallback(Object fetcher, Object installationIdTask, Object authTokenTask, Object fetchTime, Object customAttributes) {
        this.fetcher = fetcher;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customAttributes = customAttributes;
    }

    @Override
    public void onError(LocationException error) {
        // In the location role, fetcher holds the session, installationIdTask a one-element flag
        // array, authTokenTask the subscription, fetchTime the session-state key and
        // customAttributes the plugin result.
        ActiveLocationSession activeLocationSession = (ActiveLocationSession) fetcher;
        boolean[] handled = (boolean[]) installationIdTask;
        // The flag is set before any teardown, so a position or error arriving after the first one
        // does nothing and the result is completed only once.
        if (!handled[0]) {
            handled[0] = true;
            LocationSubscription subscription = (LocationSubscription) authTokenTask;

            LocationSubscriptionRegistry registry = (LocationSubscriptionRegistry) activeLocationSession.registry;
            registry.subscriptions.remove(subscription);
            subscription.cancel();
            ((HashMap) activeLocationSession.sessionState).remove((String) fetchTime);
            // The exception's string form becomes the error code and its description becomes the
            // message; no details object is passed.
            String code = error.toString();
            String description = error.getDescription();

            PluginResult result = (PluginResult) customAttributes;
            result.error(code, description, (Object) null);
        }
    }

    @Override
    public Object continueWith(TaskContext task) {
        // In the fetch role, the fields hold the fetch date, the custom attributes map, the config
        // fetcher and the two installation tasks.
        Date fetchDate = (Date) fetchTime;
        HashMap attributes = (HashMap) customAttributes;
        RemoteConfigFetcher configFetcher = (RemoteConfigFetcher) fetcher;
        PendingTask installationIdTask = (PendingTask) this.installationIdTask;

        PendingTask resultTask;
        // The ID task is checked first, so if both tasks failed, only the installation ID failure
        // is reported, wrapping that task's exception.
        if (!installationIdTask.isSuccessful()) {
            resultTask = e_2.w(new FetchFailure("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        } else {
            PendingTask authTokenTask = (PendingTask) this.authTokenTask;

            if (!authTokenTask.isSuccessful()) {
                resultTask = e_2.w(new FetchFailure("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
            } else {
                // This is reached only after both success checks, so reading getResult here
                // follows a confirmed success.
                Object installationIdResult = installationIdTask.getResult();
                String installationId = (String) installationIdResult;
                InstallationAuthToken authToken = (InstallationAuthToken) authTokenTask.getResult();

                try {
                    FetchResponse response = configFetcher.fetch(installationId, authToken.token, fetchDate, attributes);

                    // A nonzero status skips config parsing. Status 0 parses response.config and
                    // chains a FetchResultTask built from 0 and the response on the fetcher's
                    // executor.
                    if (response.status != 0) {
                        resultTask = e_2.x(response);
                    } else {
                        resultTask = configFetcher.configParser.parse(response.config).continueWith(configFetcher.executor, new FetchResultTask(0, response));
                    }
                } catch (FetchException exception) {
                    resultTask = e_2.w(exception);
                }
            }
        }

        return resultTask;
    }

    @Override
    public void onPositionChanged(Location location) {
        // Follows the same guarded teardown as onError, but completes the plugin result with the
        // location converted to a map.
        ActiveLocationSession activeLocationSession = (ActiveLocationSession) fetcher;
        boolean[] handled = (boolean[]) installationIdTask;
        if (!handled[0]) {
            handled[0] = true;
            LocationSubscription subscription = (LocationSubscription) authTokenTask;
            LocationSubscriptionRegistry registry = (LocationSubscriptionRegistry) activeLocationSession.registry;
            registry.subscriptions.remove(subscription);

            subscription.cancel();
            ((HashMap) activeLocationSession.sessionState).remove((String) fetchTime);

            HashMap map = LocationSerializer.convert(location);

            PluginResult result = (PluginResult) customAttributes;
            result.success(map);
        }
    }
}
