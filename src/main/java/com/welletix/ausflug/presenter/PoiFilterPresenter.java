/*
 * Drives the POI filter bottom sheet. It builds the category tag checklist, switches between the
 * main view and the tag sub-view, and keeps the result counter and filter labels in step with the
 * shared PoiFilterHandler. Filter state lives in the handler: this presenter reads it on resume,
 * when building the tag list, and whenever the handler reports a change through
 * filterSettingsChanged. Each change recomputes the result count from PoiProvider and then
 * refreshes the category and region labels. The last count is kept in resultCount so the category
 * and region tracking events can report it.
 */
package com.welletix.ausflug.presenter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.presenter.model.IconFilterItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.events.FilterTrackingEvents;
import com.welletix.ausflug.ui.activities.ActiveTourActivity;
import com.welletix.ausflug.utils.enums.PoiCategory;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

/**
 * Presenter for filter bottom sheet, when filtering poi data.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PoiFilterPresenter extends AFilterBasicPresenter implements FilterEvents {

    /**
     * Specifies the visibility of the tags filter part of the details filter.
     */
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterTagsContainer = new ObservableBoolean(false);

    /**
     * List of observable properties for all filter options regarding tags filter.
     */
    @MVPIncludeToState
    public final ObservableArrayList<IconFilterItem> mTagFilterList = new ObservableArrayList<>();

    /**
     * This variable contains the label with the last number of items which are returned after filtering / searching.
     */
    @MVPIncludeToState
    public final ObservableString mResultsCounter = new ObservableString("");

    /**
     * This variable is used to indicated that the {@link #mResultsCounter} must be checked and updated for correctness.
     */
    public boolean mIsResultCounterRefreshNeeded = false;

    /**
     * The current number of results from filtering.
     */
    @MVPIncludeToState
    private long resultCount = 0L;

    /**
     * Saves whether the tags filter settings have changed.
     */
    @MVPIncludeToState
    private boolean mTagsChanged = false;

    //
    // Object Methods
    //

    @Override
    public void onResume() {
        super.onResume();
        // The region list is rebuilt on every resume so it reflects region selections made while
        // the sheet was hidden.
        initRegionFilter(BaseFilterHandler.FilterType.POI_REGION);
    }

    @Override
    protected void initTagFilter() {
        // Clearing first keeps repeated calls from adding duplicate tag items.
        mTagFilterList.clear();
        // Holds the category keys currently stored in the handler; each tag item starts checked
        // when its key is in this list.
        final List<String> filteredTags = getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.POI_CATEGORY);
        for (PoiCategory tag : PoiCategory.values()) {
            // Only categories flagged for the filter get an item, so the list can be shorter than
            // PoiCategory.values().
            if (tag.isShowInFilter()) {
                // The presenter passes itself into each item along with the POI_CATEGORY filter
                // type.
                mTagFilterList.add(new IconFilterItem(filteredTags.contains(tag.getKey()), DBRegioApp.getStringFromRes(tag.getNameId()),
                        tag.getDrawableId(), tag.getKey(), BaseFilterHandler.FilterType.POI_CATEGORY, this));
            }
        }
    }

    protected void initFilterVisibility() {
        super.initFilterVisibility();
        // Both sub-views start hidden after the base setup, so the sheet opens on the main
        // container.
        mShowFilterRegionsContainer.set(false);
        mShowFilterTagsContainer.set(false);
    }

    @Override
    public BaseFilterHandler getFilterHandler() {
        // Every read and write goes to this single handler instance, so selections outlive any one
        // presenter.
        return PoiFilterHandler.getInstance();
    }

    public void onClickFilterReset() {
        getFilterHandler().removeAllFilters();
        // Region and category selections are removed explicitly only when the handler reports a
        // non-empty list for that type.
        if (getFilterHandler().getFilterStateLong(BaseFilterHandler.FilterType.POI_REGION).size() > 0) {
            getFilterHandler().removeAllFilters(BaseFilterHandler.FilterType.POI_REGION);
        }
        // The region list is rebuilt between the two removals so its items reflect the cleared
        // region state before the base reset runs.
        initRegionFilter(BaseFilterHandler.FilterType.POI_REGION);
        if (getFilterHandler().getFilterStateString(BaseFilterHandler.FilterType.POI_CATEGORY).size() > 0) {
            getFilterHandler().removeAllFilters(BaseFilterHandler.FilterType.POI_CATEGORY);
        }
        // The base reset runs last, after the handler state is already cleared.
        super.onClickFilterReset();
    }

    //
    // FilterEvents
    //

    /**
     * @see FilterEvents#filterSettingsChanged(BaseFilterHandler, BaseFilterHandler.FilterType, BaseFilterHandler.SortType)
     */
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType,
                                      BaseFilterHandler.SortType sortType) {
        // Ignore updates from filter handlers other than the POI one.
        if (!(filterHandler instanceof PoiFilterHandler)) {
            return;
        }

        // The counter is refreshed before the labels; both read the handler state that has just
        // changed.
        updateResultsCounter();
        updateFilterLabel();
    }

    public void onClickFilterTag() {
        // Without a context the title string cannot be resolved, so the view switch is skipped
        // entirely.
        if (getContext() != null) {
            mFilterTitle.set(getContext().getString(R.string.filter_item_tags));
            mShowFilterMainContainer.set(false);
            mShowFilterTagsContainer.set(true);

            resetLandVisibilityMap();
            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();
            // Records that the category sub-view is now open, alongside the visibility flags set
            // above.
            setCurrentSelection(Selection.CATEGORY);
        }
    }

    /**
     * Handle click for back button. Switches the filter view back to the main filter part.
     */
    public void onClickFilterBack() {
        mBackButtonWasClicked = false;
        super.onClickFilterBack();

        // The base back handling always runs, but the view switch back to the main container needs
        // a context for the title string.
        if (getContext() != null) {
            mShowFilterTagsContainer.set(false);
            mFilterTitle.set(getContext().getString(R.string.filter));
            mShowFilterBackButton.set(false);
            mShowFilterMainContainer.set(true);
            resetLandVisibilityMap();
            updateFilterResetVisibility();
        }
    }

    protected void updateFilterLabel() {
        // Labels are read from the handler singleton directly rather than through
        // getFilterHandler(), which returns the same instance.
        mCategoryFiltersLabel.set(PoiFilterHandler.getInstance().getFilterLabel(BaseFilterHandler.FilterType.POI_CATEGORY));
        mRegionFiltersLabel.set(PoiFilterHandler.getInstance().getFilterLabel(BaseFilterHandler.FilterType.POI_REGION));
    }

    //
    // AFilterPresenter
    //

    /**
     * @see AFilterBasicPresenter#updateResultsCounter()
     */
    public void updateResultsCounter() {
        // With no filters applied, the counter text is emptied and no count is fetched.
        if (PoiFilterHandler.getInstance().areAnyFiltersApplied()) {
            if (getContext() != null) {
                // The third argument is true only when the hosting context is an
                // ActiveTourActivity.
                final long resultCount =
                    PoiProvider.getInstance().getPoiListItemCount(true, false, getContext() instanceof ActiveTourActivity, "");
                // The count is stored even when negative, so tracking events may report a negative
                // value.
                this.resultCount = resultCount;
                if (resultCount >= 0) {
                    // The number is joined with the singular word for exactly 1 and the plural
                    // word otherwise, e.g. 1 gives "1 " plus the singular word and 0 or 7 give the
                    // plural word.
                    mResultsCounter.set(String.valueOf(resultCount) + " " + ((resultCount == 1)
                                                                             ? DBRegioApp.getContext().getString(R.string.filter_result_counter_singular)
                                                                             : DBRegioApp.getContext().getString(R.string.filter_result_counter_plural)));
                    mIsResultCounterRefreshNeeded = false;
                } else {
                    // A negative count leaves the old text in place and flags that the counter
                    // needs another refresh.
                    mIsResultCounterRefreshNeeded = true;
                }
            }
        } else {
            mResultsCounter.set("");
        }
        // Reset visibility is updated on every path, including when no context is available.
        updateFilterResetVisibility();
    }

    //
    // Tracking
    //
    @Override
    protected void trackCategory(List<String> selected) {
        // Sends the full stored category selection together with the selected list and the last
        // result count, cast to int.
        AppTrackingService.INSTANCE.trackEvent(new FilterTrackingEvents.FilterPoiCategories(getFilterHandler().getFilterStateString(
                BaseFilterHandler.FilterType.POI_CATEGORY), (int) resultCount, selected));
    }

    @Override
    protected void trackType(List<String> selected) {

    }

    @Override
    protected void trackRegions(List<String> selected) {
        // The region event carries only the selected list and the last result count.
        AppTrackingService.INSTANCE.trackEvent(new FilterTrackingEvents.FilterPoiRegions(selected, (int) resultCount));
    }

    @Override
    protected void trackSortedBy(String selected, List<String> options) {

    }
}
