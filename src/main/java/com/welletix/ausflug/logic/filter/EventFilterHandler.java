/*
 * Keeps the event-list filter choices (regions, category names and a from/to date pair) in memory
 * and saves each list under its own preferences key through Options. Every change goes through the
 * same order: update the list, call filterSettingsChanged on getEvents() with the changed
 * FilterType and the current sort type, then save the list and stamp mLastChangeTimestamp.
 * restoreState reloads all three lists. The getters and label builders read the same fields and
 * treat null or short lists as no filter.
 */
package com.welletix.ausflug.logic.filter;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.enums.EventCategory;
import com.welletix.ausflug.utils.enums.FilterLand;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Handles only the EVENT_REGION, EVENT_CATEGORY and EVENT_DATE filter types. Any other type is
 * logged and ignored, or answered with an empty value.
 */
public class EventFilterHandler extends BaseFilterHandler {

    /**
     * Preference keys. Each list is written and read under exactly one of these, so renaming one
     * orphans any lists already saved under the old key.
     */
    private static final String SP_KEY_EVENT_REGIONS = "sp.key.event.regions";
    private static final String SP_KEY_EVENT_CATEGORIES = "sp.key.event.categories";
    private static final String SP_KEY_EVENT_DATES = "sp.key.event.dates";

    /**
     * Lazily created shared handler, built on the first getInstance call and reused afterwards.
     */
    private static BaseFilterHandler sInstance;

    private List<Long> mRegionsToFilterFor;
    private List<String> mEventCategoriesToFilterFor;
    /**
     * Holds index 0 as the "from" and index 1 as the "to" epoch-millis value. A 0 in either slot
     * means that end is open.
     */
    private List<Long> mDatesToFilterFor;

    public static BaseFilterHandler getInstance() {
        if (sInstance == null) {
            sInstance = new EventFilterHandler(null);
        }
        return sInstance;
    }

    /**
     * The class argument is not used. getInstance passes null.
     */
    public EventFilterHandler(Class<FilterEvents> filterEventsClass) {

    }

    /**
     * Loads the three lists from Options after the base class restores its own state. The fields
     * may come back null, so every reader below checks for null.
     */
    @Override
    public void restoreState() {
        super.restoreState();
        mRegionsToFilterFor = Options.getList(SP_KEY_EVENT_REGIONS, TYPE_TOKEN_LONG);
        mEventCategoriesToFilterFor = Options.getList(SP_KEY_EVENT_CATEGORIES, TYPE_TOKEN_STRING);
        mDatesToFilterFor = Options.getList(SP_KEY_EVENT_DATES, TYPE_TOKEN_LONG);
    }

    /**
     * Clears every list, saving each one right after it is replaced, then sends a single ALL
     * notification instead of one per type. The date list is left empty here rather than [0, 0].
     * Readers treat both as "no date filter".
     */
    @Override
    public void removeAllFilters() {
        mEventCategoriesToFilterFor = new ArrayList<>();
        persistCategories();
        mRegionsToFilterFor = new ArrayList<>();
        persistRegions();
        mDatesToFilterFor = new ArrayList<>(2);
        persistDates();

        getEvents().filterSettingsChanged(this, FilterType.ALL, mSelectedSortType);
    }

    /**
     * Clears one filter type and sends a notification only for that type. Unlike
     * removeAllFilters(), the date reset writes the explicit [0, 0] pair.
     */
    @Override
    public void removeAllFilters(FilterType type) {
        Timber.d("removeAllFilters called. FilterType = %s", type.name());
        switch (type) {
            case EVENT_CATEGORY:
                mEventCategoriesToFilterFor = new ArrayList<>();
                persistCategories();
                getEvents().filterSettingsChanged(this, FilterType.EVENT_CATEGORY, mSelectedSortType);
                break;
            case EVENT_REGION:
                mRegionsToFilterFor = new ArrayList<>();
                persistRegions();
                getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
                break;
            case EVENT_DATE:
                mDatesToFilterFor = new ArrayList<>(2);
                mDatesToFilterFor.add(0L);
                mDatesToFilterFor.add(0L);
                persistDates();
                getEvents().filterSettingsChanged(this, FilterType.EVENT_DATE, mSelectedSortType);
                break;
            default:
                Timber.e("EventFilterHandler does not expect FilterType %s.", type.name());
        }
    }

    /**
     * Only regions can be added one id at a time. An id already in the list is skipped, so adding
     * it again neither notifies nor saves. Dates must go through setFilterList.
     */
    @Override
    public void addFilter(FilterType type, long id) {
        // For date filters the id is printed as a formatted date so the log is readable. Other
        // types log the raw number.
        Timber.d("addFilter called. FilterType = %s, id = %s", type.name(), type == FilterType.EVENT_DATE ? DateUtils.dateFormatter.print(id) : id);
        switch (type) {
            case EVENT_REGION:
                if (mRegionsToFilterFor == null) {
                    mRegionsToFilterFor = new ArrayList<>();
                }
                if (!mRegionsToFilterFor.contains(id)) {
                    mRegionsToFilterFor.add(id);
                    getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
                    persistRegions();
                }
                break;
            case EVENT_DATE:
                Timber.e("Use setFilterList for EventDates in order to store from and to at once!");
                break;
            default:
                Timber.e("EventFilterHandler does not expect long type filter of FilterType %s.", type.name());
        }
    }

    /**
     * Replaces the date pair as a whole. Anything other than exactly two values is rejected before
     * any state changes. For example, [from, 0] means from that day with no end.
     */
    @Override
    public void setFilterList(FilterType type, List<Long> list) {
        Timber.d("setFilterList called. FilterType = %s", type.name());
        if (type == FilterType.EVENT_DATE) {
            if (list == null || list.size() != 2) {
                Timber.e("Always provide exactly two dates: from and to. Use 0 as default value!");
                return;
            }

            if (mDatesToFilterFor == null) {
                mDatesToFilterFor = new ArrayList<>(2);
            }
            // Clears and refills the existing list instead of keeping the caller's list, so the
            // caller's later changes do not reach the stored state.
            mDatesToFilterFor.clear();
            mDatesToFilterFor.addAll(list);
            getEvents().filterSettingsChanged(this, FilterType.EVENT_DATE, mSelectedSortType);
            persistDates();
        } else {
            Timber.e("EventFilterHandler does not expect long type filter of FilterType %s.", type.name());
        }
    }

    @Override
    public void addFilter(FilterType type, String filterValue) {
        Timber.d("addFilter called. FilterType = %s, id = %s", type.name(), filterValue);
        if (type == FilterType.EVENT_CATEGORY) {
            if (mEventCategoriesToFilterFor == null) {
                mEventCategoriesToFilterFor = new ArrayList<>();
            }
            mEventCategoriesToFilterFor.add(filterValue);
            getEvents().filterSettingsChanged(this, FilterType.EVENT_CATEGORY, mSelectedSortType);
            persistCategories();
        } else {
            Timber.e("EventFilterHandler does not expect String type filter of FilterType %s.", type.name());
        }
    }

    /**
     * Region removal notifies and saves whenever the list exists, even when the id was not in it.
     */
    @Override
    public void removeFilter(FilterType type, long id) {
        Timber.d("removeFilter called. FilterType = %s, id = %d", type.name(), id);
        switch (type) {
            case EVENT_REGION:
                if (mRegionsToFilterFor != null) {
                    // Boxing to Long selects List.remove(Object). A bare long would widen to no
                    // overload and fail to compile, and an int would remove by index instead.
                    mRegionsToFilterFor.remove(Long.valueOf(id));
                    getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
                    persistRegions();
                }
                break;
            case EVENT_DATE:
                Timber.e("EventFilterHandler does not remove single days. Use removeAllFilters instead!");
                break;
            default:
                Timber.e("EventFilterHandler does not expect string type filter of FilterType %s.", type.name());
        }
    }

    /**
     * List.remove(Object) drops only the first matching category name.
     */
    @Override
    public void removeFilter(FilterType type, String filterValue) {
        Timber.d("removeFilter called. FilterType = %s, id = %s", type.name(), filterValue);
        if (type == FilterType.EVENT_CATEGORY) {
            if (mEventCategoriesToFilterFor != null) {
                mEventCategoriesToFilterFor.remove(filterValue);
                getEvents().filterSettingsChanged(this, FilterType.EVENT_CATEGORY, mSelectedSortType);
                persistCategories();
            }
        } else {
            Timber.e("EventFilterHandler does not expect long type filter of FilterType %s.", type.name());
        }
    }

    @Override
    public List<Long> getFilterStateLong(FilterType type) {
        switch (type) {
            case EVENT_REGION:
                return (mRegionsToFilterFor == null) ? new ArrayList<>(0) : mRegionsToFilterFor;
            case EVENT_DATE:
                if (mDatesToFilterFor == null || mDatesToFilterFor.size() != 2) {
                    ArrayList<Long> list = new ArrayList<>(2);
                    list.add(0L);
                    list.add(0L);
                    return list;
                }
                return mDatesToFilterFor;
            default:
                Timber.e("getFilterState does not expect long type filter of FilterType %s.", type.name());
                return new ArrayList<>(0);
        }
    }

    @Override
    public List<String> getFilterStateString(FilterType type) {
        if (type == FilterType.EVENT_CATEGORY) {
            return (mEventCategoriesToFilterFor == null) ? new ArrayList<>(0) : mEventCategoriesToFilterFor;
        } else {
            Timber.e("getFilterState does not expect String type filter of FilterType %s.", type.name());
            return new ArrayList<>(0);
        }
    }

    /**
     * Events have no range filters, so a range is not stored.
     */
    @Override
    public void addFilter(FilterType type, RangeFilterMinMaxValues filterValue) {
        // Events have no range filters, so a range is not stored.
        Timber.e("addFilter does not expect a range filter of FilterType %s.", type.name());
    }

    /**
     * No range filter is ever stored for events.
     */
    @Override
    public RangeFilterMinMaxValues getFilterStateRange(FilterType type) {
        // No range filter is ever stored for events.
        Timber.e("getFilterState does not expect a range filter of FilterType %s.", type.name());
        return null;
    }

    /**
     * A date pair counts only when it holds exactly two values and either one is non-zero. For
     * example, [0, 0] or an empty list counts as not applied, while [0, 1700000000000] does.
     */
    @Override
    public boolean areAnyFiltersApplied() {
        return ((mDatesToFilterFor != null && mDatesToFilterFor.size() == 2 && (mDatesToFilterFor.get(0) != 0L || mDatesToFilterFor.get(1) != 0L)) || (mEventCategoriesToFilterFor != null && mEventCategoriesToFilterFor.size() > 0) || (mRegionsToFilterFor != null && mRegionsToFilterFor.size() > 0));
    }

    @Override
    public String getFilterLabel(FilterType type) {
        switch (type) {
            case EVENT_CATEGORY:
                if (mEventCategoriesToFilterFor == null || mEventCategoriesToFilterFor.size() <= 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mEventCategoriesToFilterFor.size(); i++) {
                    EventCategory category = EventCategory.getPoiCategory(mEventCategoriesToFilterFor.get(i));
                    // Category names that EventCategory cannot resolve are skipped. The separator
                    // is added only before a later resolved name, so a skipped entry never leaves
                    // a stray comma.
                    if (category != null) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append(DBRegioApp.getStringFromRes(category.getNameId()));
                    }
                }
                return sb.toString();
            case EVENT_REGION:
                if (mRegionsToFilterFor == null || mRegionsToFilterFor.size() <= 0) {
                    return "";
                }
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < mRegionsToFilterFor.size(); i++) {
                    sb1.append(RegionProvider.getInstance().getRegionLabel(mRegionsToFilterFor.get(i)));
                    // Separator placement here goes by list position, since every region id
                    // produces a label.
                    if (i < mRegionsToFilterFor.size() - 1) {
                        sb1.append(", ");
                    }
                }
                return sb1.toString();
            case EVENT_DATE:
                if (mDatesToFilterFor == null || mDatesToFilterFor.size() != 2) {
                    return "";
                }
                // An unset "from" is shown as the current day. For example, [0, 0] renders as
                // today's date followed by " - ...".
                long tmpFrom = (mDatesToFilterFor.get(0) > 0L) ? mDatesToFilterFor.get(0) : System.currentTimeMillis();
                String fromLabel = DateUtils.dateGerFormatter.print(tmpFrom);
                // An unset "to" renders as "..." to mark an open end.
                String toLabel = (mDatesToFilterFor.get(1) > 0) ? DateUtils.dateGerFormatter.print(mDatesToFilterFor.get(1)) : "...";
                return fromLabel + " - " + toLabel;
            default:
                Timber.w("Event Filter does not handle " + type.name());
        }
        return "";
    }

    @Override
    public void addLandFilter(FilterLand land) {
        super.addLandFilter(land);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
    }

    @Override
    public void toggleLandFilter(FilterLand land) {
        super.toggleLandFilter(land);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
    }

    @Override
    public void removeLandFilter(FilterLand land) {
        super.removeLandFilter(land);

        persistRegions();
        getEvents().filterSettingsChanged(this, FilterType.EVENT_REGION, mSelectedSortType);
    }

    /**
     * Each persist writes the whole current list, which may be null, and marks the handler as
     * changed now through mLastChangeTimestamp.
     */
    private void persistRegions() {
        Options.setList(SP_KEY_EVENT_REGIONS, TYPE_TOKEN_LONG, mRegionsToFilterFor);
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    private void persistCategories() {
        Options.setList(SP_KEY_EVENT_CATEGORIES, TYPE_TOKEN_STRING, mEventCategoriesToFilterFor);
        mLastChangeTimestamp = System.currentTimeMillis();
    }

    private void persistDates() {
        Options.setList(SP_KEY_EVENT_DATES, TYPE_TOKEN_LONG, mDatesToFilterFor);
        mLastChangeTimestamp = System.currentTimeMillis();
    }
}
