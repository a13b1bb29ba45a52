/*
 * Callback asking to refresh a tour for a given start and end location.
 */
package com.welletix.ausflug.presenter.event;

import com.welletix.ausflug.presenter.model.LocationItem;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface RefreshTourEvent extends MVPEvents {

    void onRefreshTour(LocationItem startLocation, LocationItem endLocation);

}
