/*
 * Callback reporting which map item was clicked, by its index.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface PoiMapEvent extends MVPEvents {

    void onItemClick(int itemIndex);

}
