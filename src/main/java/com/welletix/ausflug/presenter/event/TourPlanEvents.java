/*
 * Callback signalling that the set of tour plans has changed.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface TourPlanEvents extends MVPEvents {

    void tourPlansChanged();

}
