/*
 * Describes one filter as a serializable list row with a label, an optional image, a type and
 * whether it opens sub-filters, plus an observable value and selection state for the bound layout.
 * Subclasses supply the events listener and how the filter value is found. The range lookup is
 * shared here and fills the value from the handler's stored range.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import androidx.databinding.ObservableBoolean
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import de.appsfactory.mvplib.presenter.MVPRecyclerItem
import de.appsfactory.mvplib.util.ObservableString
import java.io.Serializable

abstract class FilterItem(
    val label: ObservableString = ObservableString(),
    val imageId: Int?,
    val filterType: BaseFilterHandler.FilterType,
    val hasSubFilters: Boolean = false,
) : MVPRecyclerItem(), Serializable {

    abstract fun getItemEventsListener(): IFilterItemEvents?

    abstract fun setItemEventsListener(listener: IFilterItemEvents?)

    override fun getItemId(): Int = 11

    /**
     * Stays 0 unless set; onViewCreated passes it to setUpFiltersList to build the detail list.
     */
    var subCategoryId: Long = 0

    val value: ObservableString = ObservableString("")

    val selected = ObservableBoolean(false)

    var key: String = ""

    abstract fun findFilterValue()
    abstract fun findRegionFilterValue(filterHandler: BaseFilterHandler)
    /**
     * Reads the handler's stored range for this filter type. With no range it returns null and
     * leaves selected and value untouched. Otherwise it marks the row selected, formats min and
     * max into the resId string, and returns Unit.
     */
    fun findRangeFilterValue(filterHandler: BaseFilterHandler, resId: Int): Unit? {
        val range = filterHandler.getFilterStateRange(filterType)
        return range?.let {
            selected.set(true)
            value.set(DBRegioApp.getStringFromRes(resId, range.min, range.max))
        }
    }
}

/**
 * Copies only label, image and type; subCategoryId, key, value and selection are not carried over,
 * and the result always has sub-filters, so tapping the row opens its details.
 */
fun FilterItem.toRowFilterItem(): FilterRowItem {
    return FilterRowItem(
        label = this.label.get(),
        imageId = this.imageId,
        filterType = this.filterType,
        hasSubFilters = true,
    )
}
