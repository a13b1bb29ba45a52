/*
 * Callback delivering a new search query string to its listener.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface NewSearchEvent extends MVPEvents {

    void onNewSearchQuery(String query);

}
