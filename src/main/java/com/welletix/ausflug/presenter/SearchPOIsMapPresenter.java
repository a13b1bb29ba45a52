/*
 * Shows points of interest that match a free-text search on a map. A new query from the search
 * event stores the text, flags an update and reloads. Loading ignores the map bounds and asks the
 * provider for every match, unsorted. Adding the results focuses the map on them and sets a
 * no-results message when the list is empty.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.presenter.event.FavoritesEvents;
import com.welletix.ausflug.presenter.event.NewSearchEvent;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

public class SearchPOIsMapPresenter extends PoiListMapPresenter implements FavoritesEvents, NewSearchEvent
{

    @MVPIncludeToState private final ObservableString mSearchQuery = new ObservableString("");

    public SearchPOIsMapPresenter(BaseMapFragment focusable)
    {
        super(focusable, Center.USERLOCATION, Center.POI, Center.POIBOUNDS);
        mViewContext.set(1);
    }

    @Override public void onStart()
    {
        super.onStart();
        // Clears the update flag after the base onStart runs; onNewSearchQuery is the only place
        // here that sets it again.
        mUpdateRequired = false;
    }

    @Override public void onNewSearchQuery(String searchQuery)
    {
        mSearchQuery.set(searchQuery);
        mUpdateRequired = true;
        updatePois();
    }

    @Override protected List<PoiListItem> loadPois(LatLng northEast, LatLng southWest)
    {
        // The range 0 to Integer.MAX_VALUE asks for all matches, and northEast and southWest are
        // not used, so panning the map does not narrow the results.
        return PoiProvider.getInstance().
                getPoisNotSorted(0, Integer.MAX_VALUE, false, true, mSearchQuery.get());
    }

    @Override protected void addPois(List<PoiListItem> pois)
    {
        super.addPois(pois);
        focusOnList(pois);
        mMessage.set(pois.isEmpty() ? DBRegioApp.getStringFromRes(R.string.error_no_results_poi) : null);
    }

    /**
     * Favourite changes need no reaction on this search map, so the three callbacks are empty.
     */
    @Override public void favoritePOIsChanged()
    {

    }

    @Override public void favoriteToursChanged()
    {

    }

    @Override public void favoriteEventsChanged()
    {

    }
}
