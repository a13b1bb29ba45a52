/*
 * Declares an event that passes a tour detail item together with a tour planning mode taken from
 * TourPlanningStartActivity.
 */
package com.welletix.ausflug.utils.events;

import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface SetTourPlanEvent extends MVPEvents {
	void setTour(TourDetailItem tour, TourPlanningStartActivity.TourPlanningMode tourPlanningMode);
}
