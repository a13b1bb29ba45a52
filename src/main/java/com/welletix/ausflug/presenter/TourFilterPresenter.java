/*
 * Runs the tour filter screen: it holds the observable lists, flags and labels the view binds to
 * for tour types, category tags, sort options and the result counter, and it reads and writes all
 * filter state through the shared TourFilterHandler singleton. onResume rebuilds the region,
 * tour-type and sort lists from that handler's state, while tag categories load asynchronously: a
 * background refresh runs first, then the list is read from Realm when it succeeds. Sub-menu
 * clicks switch container visibility flags so that a sub-container and the back button show in
 * place of the main container, and back and reset hide them again. When the handler reports a
 * change through filterSettingsChanged, the counter, reset visibility and labels are recomputed,
 * and the last count is kept for tracking events.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.utils.enums.FilterLand;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.CategoryProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.persistence.TourCategory;
import com.welletix.ausflug.presenter.model.FilterItem;
import com.welletix.ausflug.presenter.model.IconFilterItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.events.FilterTrackingEvents;
import com.welletix.ausflug.utils.enums.TourType;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import timber.log.Timber;

public class TourFilterPresenter extends AFilterBasicPresenter implements FilterEvents {

    @MVPIncludeToState
    public final ObservableBoolean mShowFilterSortContainer = new ObservableBoolean(true);
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterTourTypesContainer = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableArrayList<IconFilterItem> mTourTypeFilterList = new ObservableArrayList<>();
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterTagsContainer = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableArrayList<FilterItem> mTagFilterList = new ObservableArrayList<>();
    @MVPIncludeToState
    public final ObservableArrayList<FilterItem> mSortFilterList = new ObservableArrayList<>();
    @MVPIncludeToState
    public final ObservableString mResultsCounter = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mTypeFiltersLabel = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mSortLabel = new ObservableString("");
    /**
     * Holds the last count computed while filters were applied; it is not cleared when none are,
     * so later tracking events report that earlier value.
     */
    @MVPIncludeToState
    private long resultCount = 0;
    @MVPIncludeToState
    private boolean mTourTypesChanged = false;
    @MVPIncludeToState
    private boolean mTagsChanged = false;
    @MVPIncludeToState
    private boolean mSortTypeChanged = false;

    /**
     * Tapping the sort that is already selected clears it; any other sort replaces it. For
     * example, with A selected, tapping A leaves no sort selected, and tapping B selects B.
     */
    public void onClickSort(BaseFilterHandler.SortType sortType) {
        if (sortType == getFilterHandler().getSelectedSortType()) {
            // reset selected sort
            getFilterHandler().setSelectedSortType(null);
        } else {
            // update sort
            getFilterHandler().setSelectedSortType(sortType);
        }

        // notify change
        getFilterHandler().notifySortingChanged();

        // update items
        refreshSortFilterItems();
    }

    private void refreshSortFilterItems() {
        for (FilterItem sortFilterItem : mSortFilterList) {
            // An item is marked selected only when its sort type equals the handler's selection,
            // so a null selection unchecks every item built by initSort.
            sortFilterItem.mSelected.set(sortFilterItem.mSortType == getFilterHandler().getSelectedSortType());
        }

        // update the label
        updateFilterLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the region, tour-type and sort lists are rebuilt from the
        // handler's current state each time the screen resumes.
        initRegionFilter(BaseFilterHandler.FilterType.TOUR_REGION);
        initTourTypeFilter();
        initSort();
    }

    private void initSort() {
        mSortFilterList.clear();
        // Every item is created unselected; the real selection is applied by
        // refreshSortFilterItems when the sort sub-menu opens or a sort is clicked.
        for (BaseFilterHandler.SortType sortType : BaseFilterHandler.SortType.values()) {
            mSortFilterList.add(new FilterItem(false, sortType, this));
        }

        // update the label
        updateFilterLabel();
    }

    @Override
    protected void initTagFilter() {
        Timber.d("initTagFilter called.");
        // refresh the tour categories before reading them
        doInBackground(4369413, () -> CategoryProvider.getInstance().updateTourCategories()
        ).addOnSuccess(result -> {
            Realm realm = null;
            try {
                // The success callback opens its own Realm instance, and the finally block closes
                // it even when reading the categories throws.
                realm = Realm.getDefaultInstance();

                RealmResults<TourCategory> tourCategories = CategoryProvider.getInstance().getTourCategories(realm);


                Timber.d("CategoryProvider returned successfully. Categories: " + tourCategories);

                // A null or empty result keeps the existing tag list instead of clearing it.
                if (tourCategories != null && tourCategories.size() > 0) {
                    // check which ones were filtered already
                    List<String> filterCatId = getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.TOUR_CATEGORY);
                    mTagFilterList.clear();
                    for (TourCategory cat : tourCategories) {
                        // Each tag starts selected when its key is already in the handler's
                        // TOUR_CATEGORY state, so reopening the screen shows earlier choices.
                        mTagFilterList.add(new FilterItem(filterCatId.contains(cat.getKey()), cat.getName(), cat.getKey(), BaseFilterHandler.FilterType.TOUR_CATEGORY, null, this));
                    }
                }
            } catch (Exception ex) {
                // Errors are only printed; because the list was cleared before the loop, a failure
                // partway leaves it partly filled.
                ex.printStackTrace();
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }).addOnError(throwable -> {
            Timber.e("CategoryProvider failed: %s", throwable.getMessage());
            throwable.printStackTrace();
        }).execute();
    }

    private void initTourTypeFilter() {
        // check which ones were filtered already
        List<String> filterCatId = getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.TOUR_TYPE);
        mTourTypeFilterList.clear();

        for (TourType tourType : TourType.values()) {
            // Only tour types flagged for the filter are listed, each one preselected when its key
            // is in the TOUR_TYPE state.
            if (tourType.isShowInFilter()) {
                mTourTypeFilterList.add(new IconFilterItem(filterCatId.contains(tourType.getKey()), DBRegioApp.getStringFromRes(tourType.getNameId()), tourType.getDrawableId(), tourType.getKey(), BaseFilterHandler.FilterType.TOUR_TYPE, this));
            }
        }
    }

    @Override
    protected void initFilterVisibility() {
        // After the base class resets its containers, all three tour sub-containers are hidden
        // too, so the main view opens with none of them showing.
        super.initFilterVisibility();
        // also hide the sub containers
        mShowFilterTourTypesContainer.set(false);
        mShowFilterTagsContainer.set(false);
        mShowFilterSortContainer.set(false);
    }

    @Override
    public BaseFilterHandler getFilterHandler() {
        return TourFilterHandler.INSTANCE;
    }

    public void onClickFilterTag() {
        // Without a context nothing changes, because the title needs a string resource from it.
        if (getContext() != null) {
            mFilterTitle.set(getContext().getString(R.string.filter_item_tags));

            mShowFilterTourTypesContainer.set(false);
            mShowFilterMainContainer.set(false);
            // Shows the tags container in place of the main one and hides the tour-type one; the
            // sort container is left as it is.
            mShowFilterTagsContainer.set(true);
            resetLandVisibilityMap();

            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();

            setCurrentSelection(Selection.CATEGORY);
        }
    }

    public void onClickFilterTourType() {
        if (getContext() != null) {
            mFilterTitle.set(getContext().getString(R.string.filter_item_tour_types));

            mShowFilterMainContainer.set(false);
            mShowFilterTagsContainer.set(false);

            mShowFilterTourTypesContainer.set(true);
            resetLandVisibilityMap();

            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();

            setCurrentSelection(Selection.TYPE);
        }
    }

    @Override
    public void onClickFilterRegion(FilterLand region) {
        super.onClickFilterRegion(region);

        if (getContext() != null) {
            mShowFilterTourTypesContainer.set(false);
            mShowFilterTagsContainer.set(false);
        }
    }

    public void onClickFilterSort() {
        if (getContext() != null) {
            // update the selection status first
            refreshSortFilterItems();

            mFilterTitle.set(getContext().getString(R.string.filter_item_sort));

            mShowFilterMainContainer.set(false);
            mShowFilterSortContainer.set(true);

            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();
            updateFilterLabel();

            setCurrentSelection(Selection.SORT_BY);
        }
    }

    @Override
    protected void trackCategory(List<String> newCategories) {
        // Sends the handler's current category state, the last result count and the newly chosen
        // categories.
        AppTrackingService.INSTANCE.trackEvent(
                new FilterTrackingEvents.FilterTourCategories(
                        getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.TOUR_CATEGORY),
                        (int) resultCount,
                        newCategories
                )
        );
    }

    @Override
    protected void trackType(List<String> types) {
        AppTrackingService.INSTANCE.trackEvent(
                new FilterTrackingEvents.FilterTourType(
                        getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.TOUR_TYPE),
                        (int) resultCount,
                        types
                )
        );
    }

    @Override
    protected void trackRegions(List<String> filterStates) {
        AppTrackingService.INSTANCE.trackEvent(
                new FilterTrackingEvents.FilterTourRegions(
                        filterStates,
                        (int) resultCount
                )
        );
    }

    @Override
    protected void trackSortedBy(String betterName, List<String> extendedFilterStates) {
        AppTrackingService.INSTANCE.trackEvent(
                new FilterTrackingEvents.SortBy(
                        getFilterHandler().getSelectedSortType().getLabel(),
                        (int) resultCount,
                        extendedFilterStates
                )
        );
    }

    @Override
    public void onClickFilterBack() {
        // The base back handling runs first; the flag is then cleared even when there is no
        // context.
        super.onClickFilterBack();

        // always reset the back button
        mBackButtonWasClicked = false;

        if (getContext() != null) {
            mShowFilterTourTypesContainer.set(false);
            mShowFilterTagsContainer.set(false);
            mShowFilterSortContainer.set(false);

            updateFilterResetVisibility();
        }
    }

    @Override
    public void onClickFilterReset() {
        // delete the SortOption
        getFilterHandler().setSelectedSortType(null);

        getFilterHandler().removeAllFilters();
        super.onClickFilterReset();

        // init the filters again
        initRegionFilter(BaseFilterHandler.FilterType.TOUR_REGION);
        initTourTypeFilter();

        // refresh sorting options
        refreshSortFilterItems();

    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler baseFilterState, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType oldSortType) {
        // Only changes from a TourFilterHandler are handled; events from other handlers are
        // ignored.
        if (baseFilterState instanceof TourFilterHandler) {
            updateResultsCounter();
            updateFilterResetVisibility();
            updateFilterLabel();
        }
    }

    @Override
    protected void updateFilterLabel() {
        mCategoryFiltersLabel.set(TourFilterHandler.INSTANCE.getFilterLabel(BaseFilterHandler.FilterType.TOUR_CATEGORY));
        mTypeFiltersLabel.set(TourFilterHandler.INSTANCE.getFilterLabel(BaseFilterHandler.FilterType.TOUR_TYPE));
        mRegionFiltersLabel.set(TourFilterHandler.INSTANCE.getFilterLabel(BaseFilterHandler.FilterType.TOUR_REGION));
        // The sort label is empty when no sort is selected.
        mSortLabel.set(getFilterHandler().getSelectedSortType() != null ? getFilterHandler().getSelectedSortType().getLabel() : "");
    }

    @Override
    protected void updateResultsCounter() {
        // The count query runs only while filters are applied; otherwise the counter text is
        // blanked and resultCount keeps its old value.
        if (TourFilterHandler.INSTANCE.areAnyFiltersApplied()) {
            long count = TourProvider.getInstance().getTourListItemCount(true, false, "", false);
            Timber.d("filtercount: " + count);
            // A count of 1 uses the singular string; any other count, including 0, uses the plural
            // one, for example "5 " followed by the plural text.
            mResultsCounter.set( count + " " + ((count == 1) ? DBRegioApp.getContext().getString(R.string.filter_result_counter_singular) : DBRegioApp.getContext().getString(R.string.filter_result_counter_plural)));

            resultCount = count;
        } else {
            mResultsCounter.set("");
        }
        // Reset visibility is refreshed in both branches, after the counter text has changed.
        updateFilterResetVisibility();
    }
}
