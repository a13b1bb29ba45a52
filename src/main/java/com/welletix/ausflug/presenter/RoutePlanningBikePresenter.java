/*
 * Reuses walking route planning for bicycles: the "cycling" vehicle string makes the parent
 * request a bike route, and tracking reports the biking modality.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.networking.models.pixelpoint.Modality;
import com.welletix.ausflug.presenter.event.RefreshTourEvent;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.utils.LocationUpdateEvent;

public class RoutePlanningBikePresenter extends RoutePlanningFeetPresenter implements RefreshTourEvent, LocationUpdateEvent {

    public RoutePlanningBikePresenter(String rootActivity, LocationItem from, LocationItem to) {
        super(rootActivity, from, to);
        // Set after the parent constructor, which does not request a route itself; refreshMap
        // reads this field later.
        mVehicleString = "cycling";
    }

    @Override
    protected String getTrackingModality() {
        return getContext() != null ? getContext().getString(Modality.BIKING.getText()) : "";
    }
}
