/*
 * Callback signalling listeners that delay information has been updated.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface DelayUpdateEvent extends MVPEvents {

    void onDelaysUpdated();

}
