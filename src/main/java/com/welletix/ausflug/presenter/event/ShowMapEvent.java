/*
 * Callback reporting the map's visibility as a boxed Boolean, which can be null.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface ShowMapEvent extends MVPEvents {

    void onMapVisible(Boolean visible);

}
