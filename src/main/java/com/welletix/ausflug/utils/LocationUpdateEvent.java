package com.welletix.ausflug.utils;

import android.location.Location;

import de.appsfactory.mvplib.presenter.MVPEvents;

/**
 * Fired through LocationProvider's emitter for each non-null high-accuracy fix.
 */
public interface LocationUpdateEvent extends MVPEvents {

    /**
     * Location update.
     *
     * @param location the location
     */
    void onLocationUpdate(Location location);

}
