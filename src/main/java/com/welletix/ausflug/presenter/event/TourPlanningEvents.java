/*
 * Callbacks from tour planning: a location was chosen, a date was picked as epoch milliseconds, or
 * the date was cleared.
 */
package com.welletix.ausflug.presenter.event;

import com.welletix.ausflug.presenter.model.LocationItem;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface TourPlanningEvents extends MVPEvents {

    void onSelectLocation(LocationItem locationItem);

    void onDateSelected(long epochMillisForDate);

    void onDeSelectDate();

}
