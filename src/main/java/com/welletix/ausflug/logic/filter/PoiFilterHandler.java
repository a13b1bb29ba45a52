/*
 * Keeps point-of-interest filters: category keys and region ids, each persisted under its own
 * Options key, plus the base's in-memory search area. getInstance serves one lazily created
 * instance. Construction restores the sort, regions and categories, then registers a
 * ResetFilterWatcher whose callback clears all filters. Each mutating path changes a list, writes
 * it back through persistRegions or persistCategories (which also stamp the change time), and
 * fires filterSettingsChanged with the affected FilterType. The switch-based methods log filter
 * types they do not handle and change nothing.
 */
package com.welletix.ausflug.logic.filter;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.enums.FilterLand;
import com.welletix.ausflug.utils.enums.PoiCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public class PoiFilterHandler extends  BaseFilterHandler{

    private static final String SP_KEY_POI_CATEGORIES = "sp.key.poi.categories";
    private static final String SP_KEY_POI_REGIONS = "sp.key.poi.regions";

    /**
     * Category keys as strings, which getFilterLabel turns into display names through PoiCategory.
     * The code treats a null list like an empty one.
     */
    private List<String> mPoiCategoriesToFilterFor;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static BaseFilterHandler getInstance() {
        if (sInstance == null) {
            sInstance = new PoiFilterHandler(null);
        }
        return sInstance;
    }

    /**
     * The implicit base constructor has already run restoreState when the watcher is created, so
     * stored filters are loaded first.
     */
    public PoiFilterHandler(Class<FilterEvents> eventsClass) {
        new ResetFilterWatcher<>(this, (listener) -> {
            listener.removeAllFilters();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void restoreState() {
        super.restoreState();
        // Replaces the base's empty region list with the stored POI region ids, after
        // super.restoreState has read the sort choice.
        mRegionsToFilterFor = Options.getList(SP_KEY_POI_REGIONS, TYPE_TOKEN_LONG);
        mPoiCategoriesToFilterFor = Options.getList(
                SP_KEY_POI_CATEGORIES, TYPE_TOKEN_STRING);
    }

    @Override
    public void removeAllFilters() {
        // Clears categories, regions and the search area, but not the search query. One ALL event
        // is sent rather than one per type. The search area is only held in memory.
        mPoiCategoriesToFilterFor = new ArrayList<>();
        persistCategories();
        mRegionsToFilterFor = new ArrayList<>();
        mSearchArea = null;
        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.ALL, mSelectedSortType);
    }

    @Override
    public void removeAllFilters(FilterType filterType) {
        Timber.d("removeAllFilters called. FilterType = %s",
                filterType.name());

        // Only the three POI-relevant types are handled. Any other type is logged and sends no
        // event.
        switch (filterType) {
            case POI_CATEGORY:
                mPoiCategoriesToFilterFor = new ArrayList<>();
                persistCategories();
                getEvents().
                        filterSettingsChanged(this, FilterType.POI_CATEGORY,
                                mSelectedSortType);
                break;
            case POI_REGION:
                mRegionsToFilterFor = new ArrayList<>();
                persistRegions();
                getEvents().
                        filterSettingsChanged(this, FilterType.POI_REGION,
                                mSelectedSortType);
                break;
            case SEARCH_AREA:
                mSearchArea = null;
                getEvents().
                        filterSettingsChanged(this, FilterType.SEARCH_AREA,
                                mSelectedSortType);
                break;
            default:
                Timber.e("PoiFilterHandler does not expect FilterType %s.",
                        filterType.name());
        }
    }

    @Override
    public void addFilter(FilterType filterType, long filterValue) {
        Timber.d("addFilter called. FilterType = %s, id = %s", filterType.name(), filterValue);

        switch (filterType) {
            case POI_REGION:
                // An id that is already present is skipped, yet the event and the persist still
                // happen.
                if (mRegionsToFilterFor == null) {
                    mRegionsToFilterFor = new ArrayList<>();
                }
                if (!mRegionsToFilterFor.contains(filterValue)) {
                    mRegionsToFilterFor.add(filterValue);
                }
                // Listeners are notified before persistRegions stamps mLastChangeTimestamp, so a
                // listener that checks anythingChangedSince still sees the old time. removeFilter
                // persists first.
                getEvents().filterSettingsChanged(this, FilterType.POI_REGION,
                        mSelectedSortType);
                persistRegions();
                break;
            default:
                Timber.e("PoiFilterHandler does not expect long type filter of FilterType %s.",
                        filterType.name());
        }
    }

    /**
     * Range values are ignored, with no logging and no event.
     */
    @Override
    public void addFilter(FilterType filterType, RangeFilterMinMaxValues filterValue) {

    }

    @Override
    public void setFilterList(FilterType filterType, List<Long> filterValues) {
        Timber.e("PoiFilterHandler does not handle setFilterList");
    }

    @Override
    public void addFilter(FilterType filterType, String filterValue) {
        Timber.d("addFilter called. FilterType = %s, id = %s", filterType.name(), filterValue);

        switch (filterType) {
            case POI_CATEGORY:
                if (mPoiCategoriesToFilterFor == null) {
                    mPoiCategoriesToFilterFor = new ArrayList<>();
                }
                if (!mPoiCategoriesToFilterFor.contains(filterValue)) {
                    mPoiCategoriesToFilterFor.add(filterValue);
                }
                // Same order as for regions: the event fires first, then the list is persisted and
                // the time stamped.
                getEvents().filterSettingsChanged(this, FilterType.POI_CATEGORY,
                        mSelectedSortType);
                persistCategories();
                break;
            default:
                Timber.e("PoiFilterHandler does not expect String type filter of FilterType %s.",
                        filterType.name());
        }
    }

    @Override
    public RangeFilterMinMaxValues getFilterStateRange(FilterType filterType) {
        // There is no POI range state, so callers must handle null.
        return null;
    }

    @Override
    public void removeFilter(FilterType filterType, long filterValue) {
        Timber.v("removeFilter called. FilterType = %s, id = %s",  filterType.name(), filterValue);

        switch (filterType){
            case POI_REGION:
                // A null list means nothing is removed, persisted or reported.
                if (mRegionsToFilterFor != null) {
                    // The long is boxed to Long, so this calls remove(Object) and drops the first
                    // equal id, not an index. The list is persisted and the timestamp updated.
                    mRegionsToFilterFor.remove(filterValue);
                    persistRegions();
                    getEvents().filterSettingsChanged(this, FilterType.POI_REGION,
                            mSelectedSortType);
                }
                break;
            default:
                Timber.e("PoiFilterHandler does not expect long type filter of FilterType %s.",
                        filterType.name());
        }
    }

    @Override
    public void removeFilter(FilterType filterType, String filterValue) {
        Timber.v("removeFilter called. FilterType = %s, id = %s", filterType.name(), filterValue);

        switch (filterType) {
            case POI_CATEGORY:
                if (mPoiCategoriesToFilterFor != null) {
                    // The first exact, case-sensitive match is dropped. The removal is persisted.
                    mPoiCategoriesToFilterFor.remove(filterValue);
                    persistCategories();
                    getEvents().filterSettingsChanged(this, FilterType.POI_CATEGORY,
                                                      mSelectedSortType);
                }
                break;
            default:
                Timber.e("PoiFilterHandler does not expect String type filter of FilterType %s.",
                        filterType.name());
        }
    }

    @Override
    public List<Long> getFilterStateLong(FilterType filterType) {
        Timber.v("getFilterState called. FilterType = %s", filterType.name());

        switch (filterType) {
            case POI_REGION:
                // The live list is returned, not a copy, so a caller that edits it changes the
                // filter without persisting or notifying.
                return mRegionsToFilterFor == null ? (new ArrayList<>(0)) : mRegionsToFilterFor;
            default:
                Timber.e("PoiFilterHandler does not expect long type filter of FilterType %s.",
                        filterType.name());
                return new ArrayList<>(0);
        }
    }

    @Override
    public List<String> getFilterStateString(FilterType filterType) {
        Timber.v("getFilterState called. FilterType = %s", filterType.name());

        switch (filterType) {
            case POI_CATEGORY:
                // Returns the live category list, with the same caveat as the region list above.
                return mPoiCategoriesToFilterFor == null ? (new ArrayList<>(0)) :
                        mPoiCategoriesToFilterFor;
            default:
                Timber.e("PoiFilterHandler does not expect String type filter of FilterType %s.",
                        filterType.name());
                return new ArrayList<>(0);
        }
    }

    @Override
    public boolean areAnyFiltersApplied() {
        // A set search area counts as an active filter, while a non-empty search query does not.
        return (mPoiCategoriesToFilterFor != null && mPoiCategoriesToFilterFor.size() > 0) ||
                (mRegionsToFilterFor != null && mRegionsToFilterFor.size() > 0) ||
                mSearchArea != null;
    }

    @Override
    public String getFilterLabel(FilterType filterType) {
        String result = "";

        switch (filterType) {
            case POI_CATEGORY:
                // Names are joined with ", " in list order. For example, two categories give
                // "NameA, NameB"; an empty or null list falls through to the empty result.
                if (mPoiCategoriesToFilterFor != null && mPoiCategoriesToFilterFor.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mPoiCategoriesToFilterFor.size(); i++) {
                        // Each stored key is mapped with PoiCategory.getPoiCategory, and its name
                        // resource is read through DBRegioApp.
                        sb.append(DBRegioApp.getStringFromRes(
                                PoiCategory.getPoiCategory(mPoiCategoriesToFilterFor.get(i))
                                           .getNameId()));
                        if (i < mPoiCategoriesToFilterFor.size() - 1) {
                            sb.append(", ");
                        }
                    }
                    return sb.toString();
                }
                break;
            case POI_REGION:
                if (mRegionsToFilterFor != null && !mRegionsToFilterFor.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    // Region labels come from RegionProvider and are joined the same way as the
                    // category names.
                    for (int i = 0; i < mRegionsToFilterFor.size(); i++) {
                        sb.append(RegionProvider.getInstance()
                                                .getRegionLabel(mRegionsToFilterFor.get(i)));
                        if (i < mRegionsToFilterFor.size() - 1) {
                            sb.append(", ");
                        }
                    }
                    return sb.toString();
                }
                break;
            default:
                // An unhandled type logs a warning and returns the empty string.
                Timber.w("PoiFilterHandler does not handle %s", filterType.name());
        }
        return result;
    }

    @Override
    public void addLandFilter(FilterLand landFilter) {
        // The base updates the shared region list. This override adds the persisting and the
        // POI_REGION event that the base leaves out.
        super.addLandFilter(landFilter);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.POI_REGION,
                mSelectedSortType);
    }

    @Override
    public void toggleLandFilter(FilterLand landFilter) {
        // Persists and notifies even when toggling leaves the list unchanged, such as for a land
        // with no region ids.
        super.toggleLandFilter(landFilter);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.POI_REGION,
                mSelectedSortType);
    }

    @Override
    public void removeLandFilter(FilterLand landFilter){
        super.removeLandFilter(landFilter);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.POI_REGION,
                mSelectedSortType);
    }

    /**
     * Writes the whole list under the POI region key and stamps the change time. Every region
     * mutation in this class goes through here.
     */
    private void persistRegions() {
        Options.setList(SP_KEY_POI_REGIONS, TYPE_TOKEN_LONG, mRegionsToFilterFor);
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    private void persistCategories() {
        // Writes the whole category list under its own key and stamps the change time.
        Options.setList(SP_KEY_POI_CATEGORIES, TYPE_TOKEN_STRING, mPoiCategoriesToFilterFor);
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    /**
     * Backing field for getInstance. The constructor is public, so other instances can also exist.
     */
    private static BaseFilterHandler sInstance;
}
