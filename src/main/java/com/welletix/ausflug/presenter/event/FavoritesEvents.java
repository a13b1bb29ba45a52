/*
 * Callbacks telling listeners which kind of favorite changed: tours, events or POIs.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface FavoritesEvents extends MVPEvents {

    void favoriteToursChanged();

    void favoriteEventsChanged();
    void favoritePOIsChanged();

}
