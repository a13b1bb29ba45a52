/*
 * Searches tours by a text query in the background and shows them on the map. A new query replaces
 * the stored text and calls loadTours, which skips empty queries. On success it replaces mItems,
 * draws them, sets or clears the no-results message and reports the result count through the
 * search-result emitter. On failure it posts an error text and reports zero.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.NewSearchEvent;
import com.welletix.ausflug.presenter.event.SearchResultEvent;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class SearchTourMapPresenter extends TourListMapPresenter implements NewSearchEvent,SearchResultEvent
{

    /**
     * Key passed to doInBackground for the tour search task, derived from this class's hash code.
     */
    private static final int TOUR_LOADER_ID = SearchTourMapPresenter.class.hashCode() + 1;

    /**
     * Not final, because onNewSearchQuery recreates it when it is null.
     */
    @MVPIncludeToState private ObservableString mSearchQuery = new ObservableString("");

    private final MVPEventEmitter<SearchResultEvent> mSearchResultEmitter = new MVPEventEmitter<SearchResultEvent>(){};

    public SearchTourMapPresenter(BaseMapFragment focusable,ViewInteraction action)
    {
        super(focusable,action);
        mViewContext.set(CONTEXT_SEARCH);
    }

    @Override protected void loadTours()
    {
        // Loading is flagged before the empty check, so the early-return path posts false and
        // leaves the indicator off.
        getMIsLoading().postValue(true);
        if(mSearchQuery==null || mSearchQuery.get()==null || mSearchQuery.get().isEmpty())
        {
            getMIsLoading().postValue(false);
            return;
        }
        doInBackground(TOUR_LOADER_ID,                                   //
                () -> TourProvider.getInstance().getToursBySearchQuery(mSearchQuery.get(), true)) //
                .addOnSuccess(result -> {
                    mItems.clear();
                    mItems.addAll(result);
                    showToursOnMap();
                    getMIsLoading().postValue(false);
                    mMessage.set(result.size()==0? DBRegioApp.getStringFromRes(R.string.error_no_results_tour): null);
                    // Reports index 0 with the new count, for example 7 for seven tours; the error
                    // path reports 0 so listeners see no results.
                    mSearchResultEmitter.getEvents().onSearchResultCountChanged(0,result.size());
                })                                                         //
                .addOnError(e -> {
                    Timber.e("TourProvider failed: %s", e.getMessage());
                    e.printStackTrace();
                    getMIsLoading().postValue(false);
                    getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                    mSearchResultEmitter.getEvents().onSearchResultCountChanged(0,0);
                }).execute();

    }

    @Override public void onNewSearchQuery(String searchQuery)
    {
        if(mSearchQuery==null)
        {
            mSearchQuery = new ObservableString("");
        }
        mSearchQuery.set(searchQuery);
        loadTours();
    }

    /**
     * This presenter only emits SearchResultEvent, so its own listener method is empty.
     */
    @Override public void onSearchResultCountChanged(int index,int count)
    {

    }
}
