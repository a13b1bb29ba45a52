/*
 * Declares the event callback that fires when tour navigation is clicked.
 */
package com.welletix.ausflug.utils.events;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface ITourNavigationEvents extends MVPEvents {
    void onTourNavigationClicked();
}
