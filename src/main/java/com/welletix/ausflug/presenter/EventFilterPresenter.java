/*
 * Drives the event filter screen, which has a main view and three sub-views for tags, dates and
 * regions; the click handlers switch between them by toggling the observable container flags.
 * Region, category and date choices are written to the EventFilterHandler singleton. When that
 * handler reports a change through filterSettingsChanged, the presenter refreshes the result
 * counter, the summary labels and the reset button. The selected date range is also cached in
 * mFrom and mTo, where 0 means the bound is unset, and these values feed the date labels and the
 * two date pickers.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.utils.enums.FilterLand;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType;
import com.welletix.ausflug.logic.filter.EventFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.presenter.model.IconFilterItem;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.ui.fragments.DatePickerFragment;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.EventCategory;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import static com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType.EVENT_CATEGORY;
import static com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType.EVENT_DATE;
import static com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType.EVENT_REGION;

public class EventFilterPresenter extends AFilterBasicPresenter implements FilterEvents {

    @MVPIncludeToState
    public final ObservableBoolean mShowFilterTagsContainer = new ObservableBoolean(false);

    @MVPIncludeToState
    public final ObservableArrayList<IconFilterItem> mTagFilterList = new ObservableArrayList<>();

    @MVPIncludeToState
    public final ObservableBoolean mShowFilterDatesContainer = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableString mDatesFilterFromLabel = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mDatesFilterToLabel = new ObservableString("");
    @MVPIncludeToState
    public final ObservableBoolean mDateFilterResetVisibility = new ObservableBoolean();
    /**
     * Start of the date range in epoch milliseconds, with 0 meaning no lower bound; it is read
     * back from the handler in initDateFilter and changed by the pickers.
     */
    private long mFrom;
    /**
     * End of the date range in epoch milliseconds, with 0 meaning no upper bound.
     */
    private long mTo;
    /**
     * The pickers are kept as fields only so that onDestroy can dismiss any that are still
     * showing.
     */
    private DatePickerFragment mFromPicker;
    private DatePickerFragment mToPicker;

    @MVPIncludeToState
    public final ObservableString mResultsCounter = new ObservableString("");
    @MVPIncludeToState
    public final ObservableString mDatesFiltersLabel = new ObservableString("");

    public EventFilterPresenter() {
        // Restricts the region filter of this screen to the single land LAND_BRANDENBURG.
        lands = Arrays.asList(FilterLand.LAND_BRANDENBURG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Region and date state are reloaded from the shared handler on every resume, because
        // another screen may have changed the filters in the meantime.
        initRegionFilter(EVENT_REGION);
        initDateFilter();
        // Each resume lands on the main filter view, with no sub-view left open.
        onClickFilterBack();
    }

    @Override
    protected void initTagFilter() {
        // Clearing first stops the list from accumulating duplicate tags when this method is
        // called again.
        mTagFilterList.clear();
        List<String> filterTags = getFilterHandler().getFilterStateString(EVENT_CATEGORY);
        for (EventCategory cat : EventCategory.values()) {
            // Each category is marked selected if its key is among the active EVENT_CATEGORY
            // filter values, and the presenter is passed in so that taps on the item can reach it.
            mTagFilterList.add(new IconFilterItem(filterTags.contains(cat.getKey()), DBRegioApp.getStringFromRes(cat.getNameId()), cat.getDrawableId(), cat.getKey(), EVENT_CATEGORY, EventFilterPresenter.this));
        }
    }

    @Override
    public BaseFilterHandler getFilterHandler() {
        return EventFilterHandler.getInstance();
    }

    @Override
    public void onClickFilterRegion(FilterLand filterLand) {
        // Opening a region view also hides the date container, because the base class does not
        // know about it.
        super.onClickFilterRegion(filterLand);
        if (getContext() != null) {
            mShowFilterDatesContainer.set(false);
        }
    }

    public void onClickFilterDate() {
        if (getContext() != null) {
            mFilterTitle.set(getContext().getString(R.string.filter_item_date));
            mShowFilterMainContainer.set(false);
            mShowFilterTagsContainer.set(false);
            mShowFilterDatesContainer.set(true);
            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();
        }
    }

    @Override
    public void onClickFilterBack() {
        Timber.d("Going back to filter main screen.");
        super.onClickFilterBack();
        if (getContext() != null) {
            mShowFilterDatesContainer.set(false);
            mShowFilterTagsContainer.set(false);
        }
    }

    @Override
    public void onClickFilterReset() {
        // Filters are cleared in the handler before the base reset runs, and the region and date
        // views are rebuilt afterwards so they show the emptied state.
        getFilterHandler().removeAllFilters();
        super.onClickFilterReset();
        initRegionFilter(EVENT_REGION);
        initDateFilter();
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, FilterType filterType, BaseFilterHandler.SortType sortType) {
        Timber.d("EventFilterHandler called filterSettingsChanged for " + filterType.name());
        // Changes coming from other filter handlers are ignored.
        if (filterHandler instanceof EventFilterHandler) {
            updateResultsCounter();
            updateFilterLabel();
            updateFilterResetVisibility();
        }
    }

    @Override
    protected void updateFilterLabel() {
        mCategoryFiltersLabel.set(EventFilterHandler.getInstance().getFilterLabel(EVENT_CATEGORY));
        mDatesFiltersLabel.set(EventFilterHandler.getInstance().getFilterLabel(EVENT_DATE));
        mRegionFiltersLabel.set(EventFilterHandler.getInstance().getFilterLabel(EVENT_REGION));
    }

    @Override
    protected void updateResultsCounter() {
        // With no filters applied the counter is blanked and no count query is made.
        if (EventFilterHandler.getInstance().areAnyFiltersApplied()) {
            // The count is queried on a background operation; 456434874 is the id under which it
            // runs.
            doInBackground(456434874, () -> {
                    return EventProvider.getInstance().getEventListItemCount(true, false, "");
                    }).addOnSuccess(itemCount -> mResultsCounter.set(itemCount == 1 ? itemCount+" "+DBRegioApp.getContext().getString(R.string.filter_result_counter_singular) : itemCount+" "+DBRegioApp.getContext().getString(R.string.filter_result_counter_plural)))
                    .addOnError(error -> {
                        Timber.e("EventProvider failed: %s", error.getMessage());
                        error.printStackTrace();
                        mResultsCounter.set("");
                    })
                    .execute();
        } else {
            mResultsCounter.set("");
        }
        // Runs straight away, without waiting for the background count to finish.
        updateFilterResetVisibility();
    }

    public void onClickFilterTag() {
        if (getContext() != null) {
            mFilterTitle.set(getContext().getString(R.string.filter_item_tags));
            mShowFilterMainContainer.set(false);
            mShowFilterTagsContainer.set(true);
            // Resets the land view map before the tag list is shown.
            resetLandVisibilityMap();
            mShowFilterDatesContainer.set(false);
            mShowFilterBackButton.set(true);
            updateFilterResetVisibility();
        }
    }

    private void initDateFilter() {
        // The handler must return at least two values for EVENT_DATE, start first and end second,
        // or the get calls below throw.
        List<Long> filterValues = EventFilterHandler.getInstance().getFilterStateLong(EVENT_DATE);
        mFrom = filterValues.get(0);
        mTo = filterValues.get(1);
        updateDateLabel();
    }

    private void updateDateLabel() {
        // When no start is set, the label shows today instead of leaving the field blank; an unset
        // end shows "..." instead.
        mDatesFilterFromLabel.set(DateUtils.dateGerFormatter.print(mFrom > 0 ? mFrom : System.currentTimeMillis()));
        mDatesFilterToLabel.set(mTo > 0 ? DateUtils.dateGerFormatter.print(mTo) : "...");
        // The reset control appears as soon as either bound is set.
        mDateFilterResetVisibility.set(mFrom > 0 || mTo > 0);
    }

    public void onClickDateFilterFrom() {
        if (getContext() != null && getContext() instanceof ABaseActivity) {
            // The picker opens on the current start, or on today if no start is set.
            mFromPicker = DatePickerFragment.getNewInstance(mFrom > 0 ? mFrom : System.currentTimeMillis(), newFrom -> {
                mFrom = newFrom;
                long now = System.currentTimeMillis();
                /*
                    If new start date is after end date ---> set new end date to start date as well !
                */
                if (mTo > 0 && mTo < mFrom && !DateUtils.sameDay(mFrom, mTo)) {
                    mTo = mFrom;
                }
                /*
                    If end date is empty and new start date is after now and not the same day as now ---> set end date to start date as well !
                */
                else if (mTo == 0L && now< mFrom && !DateUtils.sameDay(mFrom, now)) {
                    mTo = mFrom;
                }
                // The handler always receives both bounds as a two-element list in [from, to]
                // order, with 0 for an unset bound.
                ArrayList<Long> filterList = new ArrayList<>(2);
                filterList.add(mFrom);
                filterList.add(mTo);
                EventFilterHandler.getInstance().setFilterList(FilterType.EVENT_DATE, filterList);
                updateDateLabel();
            });
            mFromPicker.show(((ABaseActivity) getContext()).getSupportFragmentManager(), "fromDatePicker");
        }
    }

    public void onClickDateFilterTo() {
        if (getContext() != null && getContext() instanceof ABaseActivity) {
            // The picker opens on the end date, falling back to the start date and then to today.
            mToPicker = DatePickerFragment.getNewInstance(mTo > 0 ? mTo : (mFrom > 0 ? mFrom : System.currentTimeMillis()), newTo -> {
                mTo = newTo;
                long now = System.currentTimeMillis();
                /*
                    If new end date is before start date ---> set start date to new end date as well !
                */
                if (mFrom> mTo && !DateUtils.sameDay(mFrom, mTo)) {
                    mFrom = mTo;
                }
                /*
                    If start date is empty and new end date is before now and not the same day as now ---> set start date to end date as well !
                */
                else if (mFrom == 0L && now > mTo && !DateUtils.sameDay(now, mTo)) {
                    mFrom = mTo;
                }
                ArrayList<Long> filterList = new ArrayList<>(2);
                filterList.add(mFrom);
                filterList.add(mTo);
                EventFilterHandler.getInstance().setFilterList(FilterType.EVENT_DATE, filterList);
                updateDateLabel();
            });
            mToPicker.show(((ABaseActivity) getContext()).getSupportFragmentManager(), "toDatePicker");
        }
    }

    public void onClickDateFilterReset() {
        mFrom = 0L;
        mTo = 0L;
        // Only the EVENT_DATE filters are removed; category and region filters stay.
        EventFilterHandler.getInstance().removeAllFilters(EVENT_DATE);
        updateDateLabel();
    }

    @Override
    protected void trackSortedBy(String sortedBy, List<String> zip) {

    }

    @Override
    protected void trackCategory(List<String> categories) {

    }

    @Override
    protected void trackType(List<String> types) {

    }

    @Override
    protected void trackRegions(List<String> types) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open pickers are dismissed so their callbacks cannot fire into a destroyed presenter.
        if (mFromPicker != null) {
            mFromPicker.dismiss();
        }
        if (mToPicker != null) {
            mToPicker.dismiss();
        }
    }
}
