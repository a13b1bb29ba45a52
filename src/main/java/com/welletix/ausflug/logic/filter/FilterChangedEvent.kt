/*
 * Carries which handler changed which filter type, plus an optional sort type.
 */
package com.welletix.ausflug.logic.filter

class FilterChangedEvent(
    val filterHandler: BaseFilterHandler,
    val filterType: BaseFilterHandler.FilterType,
    val sortType: BaseFilterHandler.SortType?
)
