/*
 * Loads events page by page into the observable mItems list through one reusable background
 * operation. Each batch is appended, tagged with the events item context and given a click
 * listener that sends a tracking event. A change of event filter clears the list, resets the
 * provider's pagination and forces a fresh first batch. After each load, and whenever favourite
 * events change, the favourite state of every item is refreshed in the background on a copy of the
 * list.
 */
package com.welletix.ausflug.presenter;

import androidx.databinding.ObservableArrayList;

import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.SortType;
import com.welletix.ausflug.logic.filter.EventFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.presenter.event.FavoritesEvents;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.EventListTrackingEvents;
import com.welletix.ausflug.utils.Constants;

import de.appsfactory.mvplib.async.AsyncOperation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EventsPresenter extends ErrorLoadingPresenter implements FilterEvents, FavoritesEvents {

    /**
     * Both loader ids are derived from the class hash plus a distinct offset, so the two
     * background operations never share an id.
     */
    private static final int EVENTS_LOADER_ID = EventsPresenter.class.hashCode() + 1;
    private static final int FAVORITE_ICON_UPDATE_LOADER_ID = EventsPresenter.class.hashCode() + 2;
    /**
     * Passed to getEvents as its first argument; it is false only for the first batch after a
     * reset and becomes true once that batch succeeds.
     */
    protected boolean mHighlightsAlreadyRetrieved = false;
    public final ObservableArrayList<EventItem> mItems = new ObservableArrayList<>();

    /**
     * Built once and run again for every batch, which lets isLoading tell whether a request is
     * still running.
     */
    protected AsyncOperation<List<EventItem>> mLoadEventsBatchOperation = doInBackground(EVENTS_LOADER_ID, () -> {
        getMIsLoading().postValue(true);
        List<EventItem> newItems = com.welletix.ausflug.logic.EventProvider.getInstance().getEvents(mHighlightsAlreadyRetrieved, true, "");
        if (newItems != null) {
            for (EventItem item: newItems) {
                // The item context and the click listener are set on the background thread, before
                // any item reaches the bound list.
                item.itemContext = Constants.ITEM_CONTEXT_EVENTS;
                item.setOnItemClickListener(() -> {
                    trackItemSelection(item);
                });
            }
        }
        return newItems;
    }).addOnSuccess(newItems -> {
        // Set even when the result is null, so after any successful call the next request passes
        // true.
        mHighlightsAlreadyRetrieved = true;

        if (newItems != null) {
            // Items are appended rather than replaced, so the list grows with each page; only
            // getNewListOfEvents empties it.
            mItems.addAll(newItems);
            Timber.d("new Items for Batch: "+newItems.size()+", overall sum: "+mItems.size());

            notifyChange();
            updateFavoriteIcons();
        }

        getMIsLoading().postValue(false);
    }).addOnError(error -> {
        Timber.e("EventProvider failed: %s", error.getMessage());
        error.printStackTrace();
        getMIsLoading().postValue(false);
    });

    @Override
    public void onResume() {
        super.onResume();
        // An empty list triggers a fresh load, while an existing list only has its favourite icons
        // refreshed, since favourites may have changed elsewhere.
        if (mItems.size() == 0) {
            getNewListOfEvents();
        } else {
            updateFavoriteIcons();
        }
    }

    protected void trackItemSelection(EventItem itemViewModel) {
        AppTrackingService.INSTANCE.trackEvent(new EventListTrackingEvents.ListClick(TrackingParameterMapper.toTrackingParameters(itemViewModel)));
    }

    protected void updateFavoriteIcons() {
        if (mItems.size()>0) {
            // The loop works on a copy, so a batch appended to mItems while it runs cannot disturb
            // the iteration.
            final List<EventItem> itemsSnapshot = new ArrayList<>(mItems);
            doInBackground(FAVORITE_ICON_UPDATE_LOADER_ID, () -> {
                for (EventItem item : itemsSnapshot) {
                    item.updateFavorite();
                }
                return true;
            }).execute();
        }
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, FilterType filterType, SortType sortType) {
        Timber.d("EventsPresenter.filterSettingsChanged() called. filterHandler = %s, filterType = %s", filterHandler.getClass().getSimpleName(), filterType.name());
        if (filterHandler instanceof EventFilterHandler) {
            getNewListOfEvents();
        }
    }

    public void getNewListOfEvents() {
        if (getContext() != null) {
            // The order matters: the flag, the list and the provider's pagination are all reset
            // before the forced load, so the first page is fetched again from the beginning.
            mHighlightsAlreadyRetrieved = false;
            mItems.clear();
            EventProvider.getInstance().resetPaginationCounter();
            // force loading the first batch even if a request is still running
            getNextBatchOfEvents(true);
        }
    }

    public void getNextBatchOfEvents(boolean force) {
        // Without force, a call made while a batch is still loading is dropped instead of being
        // queued.
        if (mLoadEventsBatchOperation.isLoading() && !force) {
            Timber.w("Event Batch request already running...");
        } else {
            // Any earlier error message is cleared before the new request starts.
            getMError().postValue("");
            getMIsLoading().postValue(true);
            mLoadEventsBatchOperation.execute();
        }
    }

    @Override
    public void favoriteToursChanged() {

    }

    @Override
    public void favoriteEventsChanged() {
        // Only changes to favourite events refresh the list; changes to favourite tours and POIs
        // are ignored.
        updateFavoriteIcons();
    }

    @Override
    public void favoritePOIsChanged() {

    }
}
