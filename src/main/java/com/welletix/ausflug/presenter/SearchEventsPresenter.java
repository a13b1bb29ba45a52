/*
 * Loads event search results for the current query into the list inherited from EventsPresenter.
 * The constructor replaces the inherited batch loader with one that queries EventProvider using
 * mSearchQuery, marks each item as a search result and hooks its click to tracking. A query
 * arrives either from the hosting SearchActivity on resume or through onNewSearchQuery.
 * getNextBatchOfEvents starts a load only when no load is running and the query is non-empty.
 */
package com.welletix.ausflug.presenter;

import android.text.TextUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.presenter.event.NewSearchEvent;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.SearchTrackingEvents;
import com.welletix.ausflug.ui.activities.SearchActivity;
import com.welletix.ausflug.utils.Constants;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import java.util.List;

import timber.log.Timber;

public class SearchEventsPresenter extends EventsPresenter implements NewSearchEvent {

    /**
     * Saved with presenter state and compared with the activity's query on resume to decide
     * whether to reload.
     */
    @MVPIncludeToState
    private String mSearchQuery = "";

    //
    // Object Methods
    //

    /**
     * Constructor.
     */
    public SearchEventsPresenter() {
        // override default loader operation
        mLoadEventsBatchOperation =
            doInBackground(86413695, () -> {
                // mHighlightsAlreadyRetrieved is passed through, so later batches request results
                // without highlights once the first batch has succeeded.
                final List<EventItem> events = EventProvider.getInstance().getEvents(mHighlightsAlreadyRetrieved, false, mSearchQuery);
                for (EventItem eventItem : events) {
                    eventItem.itemContext = Constants.ITEM_CONTEXT_SEARCH;
                    // The listener captures its own item, so each click tracks that event.
                    eventItem.setOnItemClickListener(() -> trackItemSelection(eventItem));
                }
                return events;
            }).addOnSuccess(result -> {
                // Set even when the result is null, so the next batch still skips highlights.
                mHighlightsAlreadyRetrieved = true;
                if (result != null) {
                    mItems.addAll(result);
                    // The no-results message appears only when nothing has been loaded across all
                    // batches, not merely when this batch is empty.
                    if (mItems.size() == 0) {
                        getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                    }
                    updateFavoriteIcons();
                }
                getMIsLoading().postValue(false);
            }).addOnError(error -> {
                Timber.e("EventProvider failed: %s", error.getMessage());
                // A failed later batch keeps the already-loaded items and shows no error.
                if (mItems.size() == 0) {
                    getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                }
                getMIsLoading().postValue(false);
            });
    }

    //
    // ABasePresenter
    //

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null || !(getContext() instanceof SearchActivity)) {
            return;
        }
        final String searchQuery = ((SearchActivity) getContext()).getSearchQuery();
        // Reloads only for a non-empty query that differs ignoring case, or when the list is
        // empty; for example, a stored "Park" with the activity query "park" and loaded items only
        // refreshes favorite icons.
        if (!TextUtils.isEmpty(searchQuery) && (!searchQuery.equalsIgnoreCase(mSearchQuery) || mItems.size() == 0)) {
            mSearchQuery = searchQuery;
            getNewListOfEvents();
        } else {
            updateFavoriteIcons();
        }
    }

    //
    // NewSearchEvent
    //

    @Override
    public void onNewSearchQuery(String searchQuery) {
        mSearchQuery = searchQuery;
        // Unlike onResume, the new query is taken as is, even when empty or equal to the current
        // one.
        getNewListOfEvents();
    }

    //
    // AEventsPresenter
    //

    @Override
    public void getNextBatchOfEvents(boolean initial) {
        // Prevents overlapping loads of the shared operation and any load without a query.
        if (mLoadEventsBatchOperation.isLoading() || TextUtils.isEmpty(mSearchQuery)) {
            return;
        }

        // The error is cleared before loading starts so a stale message does not show during the
        // fetch.
        getMError().postValue("");
        getMIsLoading().postValue(true);
        mLoadEventsBatchOperation.execute();
    }

    //
    // Filter Callbacks
    //

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
    }
    /**
     * Tracks the clicked event item as a search list click.
     */
    @Override
    protected void trackItemSelection(EventItem item) {
        AppTrackingService.INSTANCE.trackEvent(new SearchTrackingEvents.ListClick(TrackingParameterMapper.toTrackingParameters(item)));
    }
}
