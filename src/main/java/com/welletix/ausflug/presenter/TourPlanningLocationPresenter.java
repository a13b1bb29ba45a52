/*
 * Tour-planning version of location selection: each chosen location is emitted as onSelectLocation
 * on TourPlanningEvents, and tracking events are sent as well. Tracking data comes from the tour
 * plan of the hosting TourPlanningStartActivity, and nothing is tracked when the host is another
 * context or that plan is null.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welletix.ausflug.presenter.event.TourPlanningEvents;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents;
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

public class TourPlanningLocationPresenter extends LocationSelectionPresenter {

    private final MVPEventEmitter<TourPlanningEvents> mEventHandler = new MVPEventEmitter<TourPlanningEvents>(){};

    public TourPlanningLocationPresenter(boolean suppressTracking) {
        super(suppressTracking);
    }

    @Override
    protected void onLocationSelected(final LocationItem item, final String trackingQuery, final boolean suppressTracking) {
        // suppressTracking skips only tracking; the selection event is always emitted.
        if (!suppressTracking) {
            trackLocationSelected(item, trackingQuery);
        }
        mEventHandler.getEvents().onSelectLocation(item);
    }

    @Override
    public void onCurrentPositionClicked() {
        // The current-location choice is tracked before the superclass handles the click.
        trackCurrentLocationSelected();
        super.onCurrentPositionClicked();
    }

    private void trackLocationSelected(LocationItem item, String trackingQuery) {
        ActiveTourItem tourItem = getTourItem();
        if (tourItem == null) return;

        TrackingParameters trackingParams = TrackingParameterMapper.toTrackingParameters(tourItem);
        // The search query is tracked only when it is non-empty, while the result event is always
        // sent once a tour item exists.
        if (!TextUtils.isEmpty(trackingQuery)) {
            AppTrackingService.INSTANCE.trackEvent(
                    new TourPlanningTrackingEvents.LocationSearch(trackingParams, trackingQuery)
            );
        }

        String result = item.getName().get();
        // A null location name is tracked as an empty string.
        if (result == null) {
            result = "";
        }
        AppTrackingService.INSTANCE.trackEvent(
                new TourPlanningTrackingEvents.LocationSearchResult(result, trackingParams)
        );
    }

    private void trackCurrentLocationSelected() {
        ActiveTourItem tourItem = getTourItem();
        if (tourItem == null) return;

        TrackingParameters trackingParams = TrackingParameterMapper.toTrackingParameters(tourItem);
        AppTrackingService.INSTANCE.trackEvent(
                new TourPlanningTrackingEvents.LocationCurrent(trackingParams)
        );
    }

    /**
     * Returns the activity's tour plan only when the context is a TourPlanningStartActivity, and
     * null otherwise, which stops both tracking methods.
     */
    private ActiveTourItem getTourItem() {
        Context context = getContext();
        if (context instanceof TourPlanningStartActivity) {
            TourPlanningStartActivity activity = (TourPlanningStartActivity) context;
            return activity.getTourPlan();
        }

        return null;
    }
}
