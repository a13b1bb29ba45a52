/*
 * Loads POI search results for the current query and appends them to the inherited item list in
 * batches. getNewListOfPois resets list, highlight flag and search radius, snapshots the last
 * known location and calls getNextBatchOfPois. That method picks the location-sorted loader when a
 * non-zero location is present and the unsorted loader otherwise. Both loaders attach click
 * tracking that fetches the full POI before sending a search list click event. Favorite toggles
 * are written in the background and mirrored onto the item only after success.
 */
package com.welletix.ausflug.presenter;

import android.text.TextUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.presenter.event.NewSearchEvent;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.SearchTrackingEvents;
import com.welletix.ausflug.ui.activities.SearchActivity;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.LocationProvider;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.async.AsyncOperation;

import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * Presenter for list view when displaying search results for pois.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SearchPOIsPresenter extends PoiListFragmentPresenter implements NewSearchEvent {

    //
    // Class Variables
    //

    /**
     * ID of loader used for getting the next batch of sorted pois.
     */
    private final static int SORTED_POIS_LOADER_ID = SearchPOIsPresenter.class.hashCode() + 1;

    /**
     * ID of loader used for getting the next batch of 'not-sorted' pois. (if no location is available, we cannot sort pois by location.)
     */
    private final static int POIS_LOADER_ID = SearchPOIsPresenter.class.hashCode() + 2;

    /**
     * Loader id for setting the favorite status.
     */
    private final static int SET_FAVORITE_LOADER_ID = SearchPOIsPresenter.class.hashCode() + 3;

    /**
     * ID of loader for tracking selection of item.
     */
    private final static int SINGLE_POI_LOADER_ID = SearchPOIsPresenter.class.hashCode() + 4;

    // Saved with presenter state; an empty query blocks every load path in this class.
    @MVPIncludeToState
    private String mSearchQuery = "";

    //
    // Object Methods
    //

    /**
     * Constructor.
     */
    public SearchPOIsPresenter() {
        // Starts each presenter with an empty list, so results from an earlier query are not
        // shown.
        mItems.clear();
    }

    //
    // PoiListFragmentPresenter
    //

    @Override
    protected AsyncOperation<List<PoiListItem>> createPoisBatchSortedOperation() {
        return doInBackground(SORTED_POIS_LOADER_ID, () -> {
            // Uses the location snapshot taken in getNewListOfPois, so sorting does not change
            // within one query.
            final List<PoiListItem> poisByQuerySorted = PoiProvider.getInstance().getPoisByQuerySorted(mHighlightsAlreadyRetrieved, mSearchQuery, mLocation);
            for (PoiListItem item : poisByQuerySorted) {
                item.setItemContext(Constants.ITEM_CONTEXT_SEARCH);
            }
            return poisByQuerySorted;
        }).addOnSuccess(list -> {
            mHighlightsAlreadyRetrieved = true;
            if (list != null) {
                for (PoiListItem item : list) {
                    // Items already in the list are skipped, so a batch that repeats earlier
                    // results adds nothing and those items keep their first listener.
                    if (!mItems.contains(item)) {
                        mItems.add(item);
                        item.setOnClickListener(() -> {
                            trackItemSelected(item);
                            // The listener has to return a value, and null is returned since the
                            // result is not used.
                            return null;
                        });
                    }
                }
                // The no-results message depends on the whole list, so an empty later batch does
                // not show it once items exist.
                if (mItems.size() == 0) {
                    getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                }
                updateFavoriteIcons();
            }
            getMIsLoading().postValue(false);
        }).addOnError(error -> {
            Timber.e("PoiProvider failed: %s", error.getMessage());
            error.printStackTrace();
            getMIsLoading().postValue(false);
            if (mItems.size() == 0) {
                getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
            } else {
                // After a failed later batch, loaded items stay visible and any earlier error text
                // is cleared.
                getMError().postValue("");
            }
        });
    }

    @Override
    protected AsyncOperation<List<PoiListItem>> createPoisNotSortedOperation() {
        // The current item count is passed as the first argument, so each batch request reflects
        // how many items are already shown.
        return doInBackground(POIS_LOADER_ID, () -> PoiProvider.getInstance().getPoisNotSorted(mItems.size(), mHighlightsAlreadyRetrieved, true, mSearchQuery))
                .addOnSuccess(list -> {
                    mHighlightsAlreadyRetrieved = true;
                    if (list != null) {
                        // This path appends without checking for duplicates, unlike the sorted
                        // loader.
                        mItems.addAll(list);
                        // Listeners are set again on every item in the list, not only the new
                        // ones, replacing earlier listeners with equivalent ones.
                        for (final PoiListItem item : mItems) {
                            item.setOnClickListener(() -> {
                                trackItemSelected(item);
                                return null;
                            });
                        }
                        if (mItems.size() == 0) {
                            getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                        } else {
                            getMError().postValue("");
                        }
                        updateFavoriteIcons();
                    }
                    getMIsLoading().postValue(false);
                }).addOnError(error -> {
                    Timber.e("PoiProvider failed: %s", error.getMessage());
                    error.printStackTrace();
                    getMIsLoading().postValue(false);
                    if (mItems.size() == 0) {
                        getMError().postValue(DBRegioApp.getStringFromRes(R.string.error_no_results));
                    } else {
                        getMError().postValue("");
                    }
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
        // Same reload rule as the event search: a non-empty query that differs ignoring case, or
        // an empty list; otherwise only favorite icons are refreshed.
        if (!TextUtils.isEmpty(searchQuery) && (!searchQuery.equalsIgnoreCase(mSearchQuery) || mItems.size() == 0)) {
            mSearchQuery = searchQuery;
            getNewListOfPois();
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
        getNewListOfPois();
    }

    //
    // AListFragmentPresenter
    //

    @Override
    public void getNewListOfPois() {
        // An empty query returns before anything is cleared, so the current results stay on
        // screen.
        if (TextUtils.isEmpty(mSearchQuery)) {
            return;
        }

        if (getContext() != null) {
            getMError().postValue("");
            getMIsLoading().postValue(true);
            mItems.clear();
            mHighlightsAlreadyRetrieved = false;
            // The search radius is reset before the first batch so a new query starts from the
            // initial radius.
            PoiProvider.getInstance().resetSearchScreenRadius();
            // The location must be captured before getNextBatchOfPois, which uses it to choose
            // between the sorted and unsorted loaders.
            mLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            getNextBatchOfPois();
        }
    }

    // The id must belong to an item in mItems, since CollectionsKt.first throws
    // NoSuchElementException when nothing matches.
    public void onFavoriteClick(final Long id) {
        // Get the item with the given id.
        final PoiListItem item = CollectionsKt.first(mItems, poi -> poi.getId() == id.longValue());

        // invert the current setting
        final boolean setFavoriteTo = !item.isFavorite().get();

        // start loader to change the setting
        doInBackground(SET_FAVORITE_LOADER_ID, () -> {
            // The item's favorite flag changes only after this write succeeds; on failure the icon
            // keeps its old state.
            PoiProvider.getInstance().setFavorite(id, setFavoriteTo);
            return setFavoriteTo;
        }).addOnSuccess(value -> item.isFavorite().set(value))
                .execute();
    }

    @Override
    public void getNextBatchOfPois() {
        if (TextUtils.isEmpty(mSearchQuery)) {
            return;
        }

        Timber.d("request next batch of POIs. Search Query: %s", mSearchQuery);

        if (getContext() != null) {
            // A coordinate of exactly 0 counts as no location; for example, latitude 52.5 with
            // longitude 0 takes the unsorted path.
            if (mLocation != null && mLocation.getLatitude() != 0 && mLocation.getLongitude() != 0) {
                // Standard case, sort POIs by location.
                getNextBatchSorted();
            } else {
                // Current known location is not available, get other POIs.
                getNextBatchNotSorted();
            }
        }
    }

    //
    // Internal
    //

    private void trackItemSelected(final PoiListItem item) {
        // The full POI is loaded by id in the background because the tracking parameters are built
        // from it, not from the list item.
        doInBackground(SINGLE_POI_LOADER_ID, () -> PoiProvider.getInstance().getPoiByID(item.getId()))
                .addOnSuccess(result -> {
                    // If no POI is found for the id, no tracking event is sent.
                    if(result != null){
                        AppTrackingService.INSTANCE.trackEvent(new SearchTrackingEvents.ListClick(TrackingParameterMapper.toTrackingParameters(result)));
                    }
                }).execute();
    }
}
