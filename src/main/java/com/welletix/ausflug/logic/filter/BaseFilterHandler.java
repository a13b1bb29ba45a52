/*
 * Holds the filter and sort state shared by the filter handlers and tells listeners when it
 * changes. The constructor restores the persisted sort choice through restoreState, which
 * subclasses extend to load their own lists. The land-based region methods edit the shared region
 * id list and stamp mLastChangeTimestamp, but leave persisting and notifying to subclasses. Events
 * go out through getEvents, which wraps the emitter so each change reaches the FilterEventBus
 * first and then the registered FilterEvents listeners. anythingChangedSince compares a caller's
 * saved timestamp against the last change.
 */
package com.welletix.ausflug.logic.filter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.enums.FilterLand;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Base class for all implementations of dealing with filtering.
 */
public abstract class BaseFilterHandler extends MVPEventEmitter<FilterEvents> {

    /**
     * This is a single key for all subclasses, so every handler reads and writes the same stored
     * sort choice.
     */
    private static final String SP_KEY_SORT_TYPE = "sp.key.sortType";

    /**
     * Gives Options the generic element type, which a plain List class cannot supply at runtime.
     */
    protected static final TypeToken<List<Long>> TYPE_TOKEN_LONG =
            new TypeToken<List<Long>>() {};
    protected static final TypeToken<List<String>> TYPE_TOKEN_STRING =
            new TypeToken<List<String>>() {};

    /**
     * Each label is read from string resources once, when the enum class is first loaded, and then
     * stays fixed.
     */
    public enum SortType {
        BY_LENGTH(DBRegioApp.getStringFromRes(R.string.filter_sort_by_length)),
        BY_DURATION(DBRegioApp.getStringFromRes(R.string.filter_sort_by_duration)),
        BY_DISTANCE(DBRegioApp.getStringFromRes(R.string.filter_sort_by_distance)),
        BY_LIKES(DBRegioApp.getStringFromRes(R.string.filter_sort_by_rating));

        private final String mLabel;

        SortType(String label) {
            mLabel = label;
        }

        public String getLabel() {
            return mLabel;
        }
    }

    public enum FilterType {
        TOUR_CATEGORY,
        TOUR_TYPE,
        TOUR_REGION,
        TOUR_DURATION,
        TOUR_LENGTH,
        TOUR_DISTANCE,
        TOUR_ACTIVITY,
        POI_CATEGORY,
        POI_REGION,
        EVENT_CATEGORY,
        EVENT_REGION,
        EVENT_DATE,
        ALL,
        SEARCH_AREA,
        SEARCH_QUERY,
        SELECT_ALL
    }

    /**
     * Holds the milliseconds of the last state change. restoreState, the land methods,
     * persistSortType and PoiFilterHandler's persist helpers set it; setSearchArea and
     * setSearchQuery leave it alone.
     */
    protected long mLastChangeTimestamp = 0;

    protected LatLngBounds mSearchArea = null;

    protected String mSearchQuery = "";

    protected SortType mSelectedSortType;

    private final FilterEventBus mFilterEventBus = new FilterEventBus();

    /**
     * Region ids in insertion order. The land methods never add a duplicate, and a subclass may
     * replace the whole list in restoreState.
     */
    protected List<Long> mRegionsToFilterFor = new ArrayList<>();

    /**
     * restoreState is called here, so a subclass override runs before the subclass's own field
     * initializers and constructor body.
     */
    protected BaseFilterHandler() {
        super(FilterEvents.class);
        restoreState();
    }

    public void restoreState() {
        // For example, a stored 2 gives BY_DISTANCE, while the default -1 or an out-of-range 7
        // gives null, meaning no sort is chosen.
        int sortTypeNum = Options.getInteger(SP_KEY_SORT_TYPE, -1);
        mSelectedSortType = (sortTypeNum >= 0 && sortTypeNum < SortType.values().length) ?
                SortType.values()[sortTypeNum] : null;
        // Stamping the current time makes anythingChangedSince true for any timestamp taken before
        // construction or restore.
        mLastChangeTimestamp = System.currentTimeMillis();
        Timber.d("Restoring sort state: Selected Sort: %s", sortTypeNum);
    }

    public SortType getSelectedSortType() {
        return mSelectedSortType;
    }

    /**
     * The comparison is strictly greater, so a timestamp saved in the same millisecond as the
     * change reports no change.
     */
    public boolean anythingChangedSince(long sinceTimestamp) {
        return mLastChangeTimestamp > sinceTimestamp;
    }

    public abstract void addFilter(FilterType filterType, long filterValue);
    public abstract void addFilter(FilterType filterType, String filterValue);

    public abstract void addFilter(FilterType filterType, RangeFilterMinMaxValues filterValue);
    public abstract void removeFilter(FilterType filterType, long filterValue);
    public abstract void setFilterList(FilterType filterType,
                                       List<Long> filterValues);

    public abstract void removeFilter(FilterType filterType, String filterValue);

    public void addLandFilter(FilterLand landFilter) {
        if (mRegionsToFilterFor  == null){ mRegionsToFilterFor = new ArrayList<>(); }
        List<Long> regions = RegionProvider.getInstance().getRegionIdsForLand(landFilter);
        // If the list already holds every id of the land, nothing is added. A land with no ids
        // also counts as fully present.
        if (!mRegionsToFilterFor.containsAll(regions)) {
            for (Long region : regions) {
                if (!mRegionsToFilterFor.contains(region)) {
                    mRegionsToFilterFor.add(region);
                }
            }
        }
        // The time is stamped even when no id was added. This method neither persists nor
        // notifies.
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    public void toggleLandFilter(FilterLand landFilter) {
        Timber.d("toggleLandFilter called. FilterType = %s ",
            landFilter.name());

        if (mRegionsToFilterFor  == null){ mRegionsToFilterFor = new ArrayList<>(); }
        List<Long> regions = RegionProvider.getInstance().getRegionIdsForLand(landFilter);
        // For example, land ids {1, 2} against list {1} add 2. A second call finds both ids and
        // removes them, leaving the list without id 1 as well.
        if (mRegionsToFilterFor.containsAll(regions)){
            mRegionsToFilterFor.removeAll(regions);
        }
        else{
            for (Long region : regions) {
                if (!mRegionsToFilterFor.contains(region)) {
                    mRegionsToFilterFor.add(region);
                }
            }
        }
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    public void removeLandFilter(FilterLand landFilter) {
        Timber.d("addFilter called. FilterType = %s ",
            landFilter.name());

        if (mRegionsToFilterFor  == null){ mRegionsToFilterFor = new ArrayList<>(); }
        List<Long> regions = RegionProvider.getInstance().getRegionIdsForLand(landFilter);
        // removeAll drops every occurrence of each land id, not just the first one.
        mRegionsToFilterFor.removeAll(regions);
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    /**
     * The choice is persisted right away, but no event is sent; call notifySortingChanged to tell
     * listeners.
     */
    public void setSelectedSortType(SortType valueToSet) {
        mSelectedSortType = valueToSet;
        persistSortType();
    }

    public abstract void removeAllFilters();

    public abstract void removeAllFilters(FilterType filterType);

    /**
     * Checks whether there is any active filter >> for example for POIs the
     * {@code mPoiCategoriesToFilterFor} may be null or empty
     *
     * @return true when the user has any active filter
     */
    public abstract boolean areAnyFiltersApplied();

    public ArrayList<String> getRegionsToFilterForAsString() {
        ArrayList<String> selectedRegions = new ArrayList<>();
        for (Long selectedRegionId : mRegionsToFilterFor) {
            selectedRegions.add(RegionProvider.getInstance().getRegionLabel(selectedRegionId));
        }
        return selectedRegions;
    }

    public abstract List<Long> getFilterStateLong(FilterType tourDuration);

    public abstract List<String> getFilterStateString(FilterType filterType);

    public abstract RangeFilterMinMaxValues getFilterStateRange(FilterType filterType);

    /**
     * Get the actual value of the filter
     *
     * @param filterType e.g. {@link FilterType#TOUR_LENGTH} to get the value, the user just
     *                   defined for the length
     * @return the filter value as a human readable string. When there is no filter value then a
     * "empty" string is returned.
     */
    public abstract String getFilterLabel(FilterType filterType);

    public void notifySortingChanged() {
        getEvents(). filterSettingsChanged(this, FilterType.ALL, mSelectedSortType);
    }

    public void persistSortType() {
        // The ordinal is stored, so reordering SortType changes which choice a stored value
        // restores. A null choice is stored as -1.
        Options.setInteger(SP_KEY_SORT_TYPE,
                (mSelectedSortType != null ? mSelectedSortType.ordinal() : -1));
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    public LatLngBounds getSearchArea() {
        return mSearchArea;
    }

    public void setSearchArea(LatLngBounds searchArea) {
        // The event fires on every call, even when the same bounds are set again, and the
        // timestamp is not updated.
        mSearchArea = searchArea;

        getEvents().filterSettingsChanged(this, FilterType.SEARCH_AREA,
                mSelectedSortType);
    }

    public String getSearchQuery() {
        return mSearchQuery;
    }

    public void setSearchQuery(String input) {
        // The comparison ignores case, so changing only the case of the query neither stores it
        // nor fires an event.
        if (!mSearchQuery.equalsIgnoreCase(input)) {
            mSearchQuery = input;

            getEvents().filterSettingsChanged(this, FilterType.SEARCH_QUERY,
                    mSelectedSortType);
        }
    }

    /**
     * Variant of the #getEvents() that also notifies the {@link FilterEventBus}.
     *
     * @return a instance of FilterEvents that forwards each change to the event bus and to the
     * regular events
     */
    @Override
    public FilterEvents getEvents() {
        // A new wrapper is built on each call around the emitter's current events, and the bus is
        // notified before the regular listeners.
        FilterEvents currentEvents = super.getEvents();
        return (base, filterType, sortType) -> {
            mFilterEventBus.notify(base, filterType, sortType);
            currentEvents.filterSettingsChanged(base, filterType, sortType);
        };
    }

    public FilterEventBus getEventBus() {
        return mFilterEventBus;
    }
}
