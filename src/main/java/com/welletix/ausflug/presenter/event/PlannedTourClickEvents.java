/*
 * Actions on a planned tour, each identified by its id: start a download, cancel the tour, or send
 * feedback with a message and an email.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface PlannedTourClickEvents extends MVPEvents {

    void startDownload(long tourId);

    void cancelPlannedTour(long tourId);

    void sendFeedback(long tourId, String feedbackMessage, String feedbackEmail);

}
