/*
 * Callback asking its listener to refresh the list of tours.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface RefreshToursEvent extends MVPEvents {
    void refreshTours();
}
