/*
 * Keeps the tour filter selection in memory: region and tour-type ids, category and activity keys,
 * and length and duration ranges. Each change is mirrored into Options under its own key.
 * restoreState must run before any other member, because the three lateinit lists are assigned
 * only there and reading them earlier throws. Each mutation calls a persist helper, which writes
 * the value and stamps mLastChangeTimestamp. Most mutations also report the affected FilterType
 * and the current sort type through events.filterSettingsChanged. The getFilterState methods and
 * getFilterLabel read the same lists back to report the selection.
 */
package com.welletix.ausflug.logic.filter

import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.CategoryProvider
import com.welletix.ausflug.logic.RegionProvider
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues
import com.welletix.ausflug.utils.Options
import com.welletix.ausflug.utils.enums.FilterLand
import com.welletix.ausflug.utils.enums.TourType
import com.welletix.ausflug.utils.enums.TripType
import timber.log.Timber

/**
 * Each filter dimension has its own Options key, so one dimension can be cleared or rewritten
 * without touching the others.
 */
private const val SP_KEY_TOUR_LENGTH = "sp.key.tour.length"
private const val SP_KEY_TOUR_TYPES = "sp.key.tour.types"
private const val SP_KEY_TOUR_ACTIVITIES = "sp.key.tour.activities"
private const val SP_KEY_TOUR_CATEGORIES = "sp.key.tour.categories"
private const val SP_KEY_TOUR_REGIONS = "sp.key.tour.regions"
private const val SP_KEY_TOUR_DURATION = "sp.key.tour.duration"

object TourFilterHandler : BaseFilterHandler() {

    /**
     * The callback given to ResetFilterWatcher calls removeAllFilters on the handler it receives;
     * that call needs the lateinit lists, so it works only after restoreState has run.
     */
    init {
        ResetFilterWatcher(this) { w -> w.removeAllFilters() }
    }

    /**
     * Tour types are held as Long ids, while categories and activities are String keys; all three
     * lists are assigned only in restoreState.
     */
    private lateinit var mTourTypesToFilterFor: MutableList<Long>
    private lateinit var mTourCategoriesToFilterFor: MutableList<String>
    private lateinit var mTourActivitiesToFilterFor: MutableList<String>

    /**
     * Null means no range filter is set; the persist helpers then remove the stored key instead of
     * writing a value.
     */
    private var mTourLengthFilterValues: RangeFilterMinMaxValues? = null
    private var mTourDurationFilterValues: RangeFilterMinMaxValues? = null

    override fun restoreState() {
        super.restoreState()
        // mRegionsToFilterFor and TYPE_TOKEN_LONG come from the base class; the region list is
        // reloaded here so tour regions stay separate from any other handler's regions.
        mRegionsToFilterFor = Options.getList(SP_KEY_TOUR_REGIONS, TYPE_TOKEN_LONG)
        mTourTypesToFilterFor = Options.getList(SP_KEY_TOUR_TYPES, TYPE_TOKEN_LONG)
        mTourCategoriesToFilterFor = Options.getList(SP_KEY_TOUR_CATEGORIES, TYPE_TOKEN_STRING)
        mTourActivitiesToFilterFor = Options.getList(SP_KEY_TOUR_ACTIVITIES, TYPE_TOKEN_STRING)
        // A null default leaves the range filter unset when nothing was stored under the key.
        mTourLengthFilterValues = Options.getSerializable(SP_KEY_TOUR_LENGTH, RangeFilterMinMaxValues::class.java,null)
        mTourDurationFilterValues = Options.getSerializable(SP_KEY_TOUR_DURATION, RangeFilterMinMaxValues::class.java, null)
    }

    /**
     * Clears every dimension and persists each one, then fires a single ALL event, so listeners
     * are notified once rather than once per dimension.
     */
    override fun removeAllFilters() {
        mTourCategoriesToFilterFor.clear()
        persistCategories()
        mTourTypesToFilterFor.clear()
        persistTourTypes()
        mTourActivitiesToFilterFor.clear()
        persistTourActivities()
        mRegionsToFilterFor.clear()
        // The search area has no persist helper here, so it is reset in memory only.
        mSearchArea = null
        persistRegions()
        mTourLengthFilterValues = null
        persistTourLength()
        mTourDurationFilterValues = null
        persistTourDuration()
        events.filterSettingsChanged(this, BaseFilterHandler.FilterType.ALL, mSelectedSortType)
    }

    /**
     * Clears one dimension and fires an event for that type only; a type this handler does not own
     * is logged and returns early, so no event fires.
     */
    override fun removeAllFilters(filterType: BaseFilterHandler.FilterType) {
        Timber.d("removeAllFilters called. FilterType = %s", filterType.name)
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_CATEGORY -> {
                mTourCategoriesToFilterFor.clear()
                persistCategories()
            }
            BaseFilterHandler.FilterType.TOUR_TYPE -> {
                mTourTypesToFilterFor.clear()
                persistTourTypes()
            }
            BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                mTourActivitiesToFilterFor.clear()
                persistTourActivities()
            }
            BaseFilterHandler.FilterType.TOUR_REGION -> {
                mRegionsToFilterFor.clear()
                persistRegions()
            }
            BaseFilterHandler.FilterType.TOUR_LENGTH -> {
                mTourLengthFilterValues = null
                persistTourLength()
            }
            BaseFilterHandler.FilterType.TOUR_DURATION -> {
                mTourDurationFilterValues = null
                persistTourDuration()
            }
            // Unlike the other branches, nothing is persisted and mLastChangeTimestamp is not
            // updated.
            BaseFilterHandler.FilterType.SEARCH_AREA -> {
                mSearchArea = null
            }
            else -> {
                Timber.e("TourFilterHandler does not expect FilterType %s.", filterType.name)
                return
            }
        }
        events.filterSettingsChanged(this, filterType, mSelectedSortType)
    }

    /**
     * Here the event fires before the persist call, so a listener that reads mLastChangeTimestamp
     * during the callback still sees the previous value.
     */
    override fun addFilter(filterType: BaseFilterHandler.FilterType, id: Long) {
        Timber.d("addFilter called. FilterType = %s, id = " + id, filterType.name)
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_TYPE -> {
                // The contains check keeps ids unique; adding an id that is already present still
                // fires the event and rewrites storage.
                if(!mTourTypesToFilterFor.contains(id)) {
                    mTourTypesToFilterFor.add(id)
                }
                events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_TYPE, mSelectedSortType)
                persistTourTypes()
            }

            BaseFilterHandler.FilterType.TOUR_REGION -> {
                if (!mRegionsToFilterFor.contains(id)) {
                    mRegionsToFilterFor.add(id)
                }
                events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_REGION, mSelectedSortType)
                persistRegions()
            }

            else -> {
                Timber.e("TourFilterHandler does not expect long type filter of FilterType %s.", filterType.name)
            }
        }
    }

    /**
     * The new range replaces the old one wholesale; its min and max are stored as given without
     * any check.
     */
    override fun addFilter(filterType: BaseFilterHandler.FilterType, rangeValues: RangeFilterMinMaxValues) {
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_LENGTH -> {
                mTourLengthFilterValues = rangeValues
                events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_LENGTH, mSelectedSortType)
                persistTourLength()
            }

            BaseFilterHandler.FilterType.TOUR_DURATION -> {
                mTourDurationFilterValues = rangeValues
                events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_DURATION, mSelectedSortType)
                persistTourDuration()
            }

            else -> {
                Timber.e("TourFilterHandler does not expect range type filter of FilterType %s.", filterType.name)
            }
        }
    }

    /**
     * No duplicate check is made here, so adding the same key twice stores it twice in the list
     * and in Options.
     */
    override fun addFilter(filterType: BaseFilterHandler.FilterType, key: String) {
        Timber.d("addFilter called. FilterType = %s, id = " + key, filterType.name)
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_CATEGORY -> {
                mTourCategoriesToFilterFor.add(key)
                persistCategories()
            }
            BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                mTourActivitiesToFilterFor.add(key)
                persistTourActivities()
            }
            else -> {
                Timber.e("TourFilterHandler does not expect String type filter of FilterType %s.", filterType.name)
                return
            }
        }
        // In this overload the event fires after the persist call, unlike the Long overload.
        events.filterSettingsChanged(this, filterType, mSelectedSortType)
    }

    /**
     * Only TOUR_REGION is handled; TOUR_TYPE ids fall into the else branch and are only logged.
     */
    override fun removeFilter(filterType: BaseFilterHandler.FilterType, id: Long) {
        Timber.d("removeFilter called. FilterType = %s, id = " + id, filterType.name)
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_REGION -> {
                // On a MutableList<Long>, Kotlin resolves remove(id) to removing the element equal
                // to id, not the element at index id; an absent id leaves the list unchanged but
                // still persists and notifies.
                mRegionsToFilterFor.remove(id)
                persistRegions()
                events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_REGION, mSelectedSortType)
            }
            else -> {
                Timber.e("TourFilterHandler does not expect long type filter of FilterType %s.", filterType.name)
            }
        }

    }

    /**
     * remove drops only the first matching key, so a key added twice needs two removals; a missing
     * key still triggers the persist and the event.
     */
    override fun removeFilter(filterType: BaseFilterHandler.FilterType, key: String) {
        Timber.d("removeFilter called. FilterType = %s, id = " + key, filterType.name)
        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_CATEGORY -> {
                mTourCategoriesToFilterFor.remove(key)
                persistCategories()
            }
            BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                mTourActivitiesToFilterFor.remove(key)
                persistTourActivities()
            }
            else -> {
                Timber.e("TourFilterHandler does not expect String type filter of FilterType %s.", filterType.name)
                return
            }
        }
        events.filterSettingsChanged(this, filterType, mSelectedSortType)
    }

    /**
     * Returns the live mutable list, not a copy, so the caller sees later additions and removals.
     */
    override fun getFilterStateLong(filterType: BaseFilterHandler.FilterType): List<Long> {
        return when (filterType) {
            BaseFilterHandler.FilterType.TOUR_TYPE -> mTourTypesToFilterFor
            BaseFilterHandler.FilterType.TOUR_REGION -> mRegionsToFilterFor
            else -> {
                listOf()
            }
        }
    }

    /**
     * A null filterType falls through to the else branch and yields null.
     */
    override fun getFilterStateRange(filterType: BaseFilterHandler.FilterType?): RangeFilterMinMaxValues? {
        return when (filterType) {
            BaseFilterHandler.FilterType.TOUR_LENGTH -> {
                mTourLengthFilterValues
            }

            BaseFilterHandler.FilterType.TOUR_DURATION -> {
                mTourDurationFilterValues
            }

            else -> {
                null
            }
        }
    }

    override fun getFilterStateString(filterType: BaseFilterHandler.FilterType): List<String> {
        return when (filterType) {
            BaseFilterHandler.FilterType.TOUR_CATEGORY -> mTourCategoriesToFilterFor
            BaseFilterHandler.FilterType.TOUR_ACTIVITY -> mTourActivitiesToFilterFor
            else -> {
                listOf()
            }
        }
    }

    override fun areAnyFiltersApplied(): Boolean {
        // A selected sort type or a search area alone counts as applied.
        if (!mTourCategoriesToFilterFor.isEmpty() || !mRegionsToFilterFor.isEmpty() || !mTourTypesToFilterFor.isEmpty() || !mTourActivitiesToFilterFor.isEmpty() ||
                mTourLengthFilterValues != null || mTourDurationFilterValues != null ||
                mSelectedSortType  != null ||
                mSearchArea != null) {
            return true
        }

        return false
    }

    /**
     * Labels are joined with ", "; a type that is not handled gives an empty string after the
     * warning.
     */
    override fun getFilterLabel(filterType: BaseFilterHandler.FilterType): String {
        val filterString = StringBuilder()

        when (filterType) {
            BaseFilterHandler.FilterType.TOUR_CATEGORY -> {
                // For example, categories ["a", "b"] become "label(a), label(b)"; the comma is
                // skipped after the last index.
                mTourCategoriesToFilterFor.forEachIndexed { i, category ->
                    filterString.append(CategoryProvider.getInstance().getTourCategoryLabel(category))
                    if (i < mTourCategoriesToFilterFor.lastIndex) {
                        filterString.append(", ")
                    }
                }
            }

            BaseFilterHandler.FilterType.TOUR_TYPE -> {
                // Ids without a TripType are skipped. A comma follows an entry only when a later
                // id resolves, so no comma is left at the end. For example, ids [1, 7, 2] where
                // only 7 is unknown: i=0 sees 2 resolvable ahead and adds a comma, i=1 is skipped,
                // i=2 has nothing after it, giving "T1, T2".
                mTourTypesToFilterFor.forEachIndexed { i, tourType ->
                    val tripType: TripType? = TripType.getTripType(tourType)
                    if (tripType != null) {
                        filterString.append(tripType.label)
                    } else {
                        // return@forEachIndexed ends only this iteration, acting like continue.
                        return@forEachIndexed
                    }

                    if (mTourTypesToFilterFor.drop(i + 1).any { TripType.getTripType(it) != null }) {
                        filterString.append(", ")
                    }
                }
            }

            BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                // Uses the same skip-and-look-ahead comma rule as tour types; the text comes from
                // the string resource in nameId.
                mTourActivitiesToFilterFor.forEachIndexed { i, tourType ->
                    val tourActivity: TourType? = TourType.getTourType(tourType)
                    if (tourActivity != null) {
                        filterString.append(DBRegioApp.getStringFromRes(tourActivity.nameId))
                    } else {
                        return@forEachIndexed
                    }

                    if (mTourActivitiesToFilterFor.drop(i + 1).any { TourType.getTourType(it) != null }) {
                        filterString.append(", ")
                    }
                }
            }

            BaseFilterHandler.FilterType.TOUR_REGION -> {
                // Every region id is appended whatever label comes back, so the comma can rely on
                // the index alone.
                mRegionsToFilterFor.forEachIndexed { i, regionId ->
                    filterString.append(RegionProvider.getInstance().getRegionLabel(regionId))

                    if (i < mRegionsToFilterFor.lastIndex) {
                        filterString.append(", ")
                    }
                }
            }

            else -> Timber.w("TourFilterHandler does not handle %s", filterType.name)
        }

        return filterString.toString()
    }

    /**
     * super runs first so the region list it changes is what persistRegions writes and what
     * listeners then read.
     */
    override fun addLandFilter(land: FilterLand) {
        super.addLandFilter(land)
        persistRegions()
        events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_REGION, mSelectedSortType)
    }

    override fun toggleLandFilter(land: FilterLand) {
        super.toggleLandFilter(land)
        persistRegions()
        events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_REGION, mSelectedSortType)
    }

    override fun removeLandFilter(land: FilterLand) {
        super.removeLandFilter(land)
        persistRegions()
        events.filterSettingsChanged(this, BaseFilterHandler.FilterType.TOUR_REGION, mSelectedSortType)
    }

    /**
     * Each persist helper writes the value first and then stamps the change time, so the timestamp
     * is set only after the value is stored.
     */
    private fun persistRegions() {
        Options.setList(SP_KEY_TOUR_REGIONS, TYPE_TOKEN_LONG, mRegionsToFilterFor)
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    private fun persistTourTypes() {
        Options.setList(SP_KEY_TOUR_TYPES, TYPE_TOKEN_LONG, mTourTypesToFilterFor)
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    private fun persistTourActivities() {
        Options.setList(SP_KEY_TOUR_ACTIVITIES, TYPE_TOKEN_STRING, mTourActivitiesToFilterFor)
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    private fun persistCategories() {
        Options.setList(SP_KEY_TOUR_CATEGORIES, TYPE_TOKEN_STRING, mTourCategoriesToFilterFor)
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    private fun persistTourLength() {
        // Removing the key, rather than storing a null, makes restoreState fall back to its null
        // default.
        if (mTourLengthFilterValues == null) {
            Options.clear(SP_KEY_TOUR_LENGTH)
        } else {
            Options.setSerializable(SP_KEY_TOUR_LENGTH, mTourLengthFilterValues!!)
        }
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    private fun persistTourDuration() {
        if (mTourDurationFilterValues == null) {
            Options.clear(SP_KEY_TOUR_DURATION)
        } else {
            Options.setSerializable(SP_KEY_TOUR_DURATION, mTourDurationFilterValues!!)
        }
        mLastChangeTimestamp = System.currentTimeMillis()
    }

    /**
     * This call is not supported here; the list passed in is ignored and only an error is logged.
     */
    override fun setFilterList(filterType: BaseFilterHandler.FilterType, id: List<Long>) {
        Timber.e("TourFilterHandler does not handle setFilterList")
    }
}
