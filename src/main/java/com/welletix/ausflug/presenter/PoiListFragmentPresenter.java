/*
 * Loads the point-of-interest list for a screen into the bindable mItems list. It keeps a static
 * copy of the last loaded batch, so a newly built presenter starts with those items.
 * getNewListOfPois resets loading and error state, clears the list, takes the last known location
 * and starts a background load. The success handler appends the items, replaces the cache, sets
 * favorite flags from the provider's favorite id set, and posts an empty-state or error message
 * for an empty or null result. A reload happens when the list is empty on resume or a POI filter
 * changes; otherwise resume only refreshes favorite flags.
 */
package com.welletix.ausflug.presenter;

import androidx.databinding.ObservableArrayList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.LocationProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.async.AsyncOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PoiListFragmentPresenter extends ErrorLoadingPresenter implements FilterEvents {

    /**
     * Static, so every instance shares it and it outlives a single presenter; it holds the most
     * recent successful batch only, because updateCache replaces its contents.
     */
    private static List<PoiListItem> cache = new ArrayList<>();
    public final ObservableArrayList<PoiListItem> mItems = new ObservableArrayList<>();
    /**
     * Origin passed to the sorted load; captured afresh in getNewListOfPois and saved with
     * presenter state.
     */
    @MVPIncludeToState
    protected LatLng mLocation;
    /**
     * Passed to each provider query; the success handlers set it true, even for a null result, and
     * getNewListOfPois sets it back to false.
     */
    @MVPIncludeToState
    protected boolean mHighlightsAlreadyRetrieved = false;
    /**
     * The class hash plus offsets 1, 2 and 3 gives three separate ids, one for each kind of
     * background operation here.
     */
    private static final int UPDATE_FAVORITES_LOADER_ID = PoiListFragmentPresenter.class.hashCode() + 1;
    private static final int LOAD_POIS_NOT_SORTED_LOADER_ID = PoiListFragmentPresenter.class.hashCode() + 2;
    private static final int LOAD_POIS_SORTED_LOADER_ID = PoiListFragmentPresenter.class.hashCode() + 3;

    /**
     * Starting from the cache makes mItems non-empty, so onResume only refreshes favorites instead
     * of reloading.
     */
    public PoiListFragmentPresenter() {
        // add cached items if they exist
        if (!cache.isEmpty())
            mItems.addAll(cache);
    }

    protected AsyncOperation createUpdateFavoritesOperation() {
        // The worker iterates this fixed copy even if mItems is cleared or appended meanwhile; the
        // item objects are shared, so their favorite flags change in the bound list.
        final List<PoiListItem> itemsSnapshot = new ArrayList<>(mItems);
        return doInBackground(UPDATE_FAVORITES_LOADER_ID, () -> {
            Set<Long> mFavoritePois = PoiProvider.getInstance().getFavoritePoisIds();
            // A null favorite set leaves every flag as it was.
            if (mFavoritePois != null) {
                for (PoiListItem item : itemsSnapshot) {
                    item.isFavorite().set(mFavoritePois.contains(item.getId()));
                }
            }
        return true;});
    }

    protected AsyncOperation<List<PoiListItem>> createPoisBatchSortedOperation() {
        return doInBackground(LOAD_POIS_SORTED_LOADER_ID, () -> {
             // Favorite flags and item context are set here in the background, before the items
             // reach mItems.
             List<PoiListItem> mNewPois =  PoiProvider.getInstance().getPoisSorted(mHighlightsAlreadyRetrieved, true, mLocation);
            Set<Long> mFavoritePois = PoiProvider.getInstance().getFavoritePoisIds();
            if (mNewPois != null) {
                for (PoiListItem item : mNewPois ) {
                    item.setItemContext(Constants.ITEM_CONTEXT_POIS);
                    if (mFavoritePois != null)
                        item.isFavorite().set(mFavoritePois.contains(item.getId()));
                }
            }
            return mNewPois;
        }).addOnSuccess(mNewPois -> {
                mHighlightsAlreadyRetrieved = true;
                if (mNewPois != null) {
                    mItems.addAll(mNewPois);
                    updateCache(mNewPois);

                    // Items are appended, so the size is zero only if the list was already empty
                    // and the batch was empty; getNewListOfPois clears first, so an empty fresh
                    // result shows the no-results message.
                    if (mItems.size() == 0) {
                        getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_no_results));
                    }
                } else {
                    getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error));
                }
                getMIsLoading().postValue(false);
        }).addOnError(error -> {
            Timber.e("PoiProvider failed: %s", error.getMessage());
            getMIsLoading().postValue(false);
            getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error));
        });
    }

    protected AsyncOperation<List<PoiListItem>> createPoisNotSortedOperation() {
        // Loads everything at once: 0 and Integer.MAX_VALUE are passed together with the current
        // search query from the POI filter handler.
        return doInBackground(LOAD_POIS_NOT_SORTED_LOADER_ID, () ->
                PoiProvider.getInstance().getPoisNotSorted(0, Integer.MAX_VALUE, mHighlightsAlreadyRetrieved, true, PoiFilterHandler.getInstance().getSearchQuery())
        ).addOnSuccess(mNewPois ->{
            mHighlightsAlreadyRetrieved = true;
            if (mNewPois != null) {
                updateCache(mNewPois);
                mItems.addAll(mNewPois);
                // Favorites are not set in the background for this path, so they are applied
                // afterwards on a snapshot that already holds the new items.
                updateFavoriteIcons();

                if (mItems.size() == 0) {
                    getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_no_results));
                }
            } else {
                getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error));
            }
        getMIsLoading().postValue(false);
        }).addOnError(error -> {
            Timber.e("PoiProvider failed: %s", error.getMessage());
            getMIsLoading().postValue(false);
            getMError().postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list means nothing is cached or loaded, so a full load runs; otherwise favorite
        // flags are refreshed, since they may have changed while the screen was away.
        if (mItems.size() == 0 ) {
            getNewListOfPois();
        } else {
            updateFavoriteIcons();
        }

    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
        Timber.d("PoiListFragmentPresenter.filterSettingsChanged() called. filterHandler = %s, filterType = %s", filterHandler.getClass().getSimpleName(), filterType.name());
        // Only POI filter changes reload, and only while a context is attached.
        if (filterHandler instanceof PoiFilterHandler && getContext() != null ) {
                getNewListOfPois();
        }
    }

    /**
     * Without a context nothing happens, not even the loading flag. Clearing before the load lets
     * the success handler's append build the whole list.
     */
    public void getNewListOfPois() {
        if (getContext() != null) {
            getMIsLoading().postValue(true);
            getMError().postValue("");
            mHighlightsAlreadyRetrieved = false;
            mItems.clear();
            PoiProvider.getInstance().resetFilterRadius();

            mLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            getNextBatchOfPois();
        }
    }

    void getNextBatchOfPois() {
        Timber.d("request next batch of POIs");
        // This path always uses the unsorted load; the sorted operation runs only through
        // getNextBatchSorted.
        if (getContext() != null) {
                getNextBatchNotSorted();
        }
    }

    void getNextBatchNotSorted() {
        // Destroying the loader with this id first keeps an earlier operation of the same kind
        // from staying registered under it.
        destroyLoader(LOAD_POIS_NOT_SORTED_LOADER_ID);
        createPoisNotSortedOperation().execute();
    }

    void getNextBatchSorted() {
        destroyLoader(LOAD_POIS_SORTED_LOADER_ID);
        createPoisBatchSortedOperation().execute();
    }

    void updateFavoriteIcons() {
        destroyLoader(UPDATE_FAVORITES_LOADER_ID);
        createUpdateFavoritesOperation().execute();
    }

    /**
     * Replaces rather than appends, so the cache never grows beyond the latest batch.
     */
    private void updateCache(List<PoiListItem> newItems) {
        cache.clear();
        cache.addAll(newItems);
    }

}
