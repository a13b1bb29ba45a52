package com.welletix.ausflug.logic.filter;

import de.appsfactory.mvplib.presenter.MVPEvents;

/**
 * Interface for reacting on changes of the filter settings
 */
public interface FilterEvents extends MVPEvents {

    /**
     * Fired after a filter or sort change. changedFilterType is ALL when everything was cleared or
     * only the sort changed.
     */
    void filterSettingsChanged(BaseFilterHandler filterHandler,
                               BaseFilterHandler.FilterType changedFilterType,
                               BaseFilterHandler.SortType newSortType);
}
