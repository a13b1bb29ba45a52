/*
 * Turns a location picked in the shared selection list into the start or end point of a route
 * plan. init supplies the parent presenter and which side to fill. Each pick is stamped with the
 * current time, added to the session search history unless it is the current position, then handed
 * to the parent.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.enums.LocationType;

import timber.log.Timber;

public class RoutingLocationPresenter extends LocationSelectionPresenter
{

    private RoutePlanningPresenter mParentPresenter;
    private boolean                mStart;

    public RoutingLocationPresenter(boolean showPositionItem)
    {
        super(showPositionItem);
    }

    public void init(RoutePlanningPresenter routePlanningPresenter, boolean start)
    {
        mParentPresenter = routePlanningPresenter;
        mStart = start;
    }

    /**
     * Without init the parent stays null and the pick is only logged as an error, although the
     * timestamp and history entry are still recorded.
     */
    @Override protected void onLocationSelected(LocationItem item, String searchQuery, boolean isTopResult)
    {
        item.setLastTimeSearched(System.currentTimeMillis());
        if (item.getLocationType() != LocationType.POSITION) {
            Session.getInstance().addToSearchHistory(item);
        }

        if (mParentPresenter != null) {
            if(mStart)
            {
                mParentPresenter.setStartLocation(item);
            }else{
                mParentPresenter.setEndLocation(item);
            }
        } else {
            Timber.e("Could not set selected location because mParentPresenter == null!");
        }
    }

}
