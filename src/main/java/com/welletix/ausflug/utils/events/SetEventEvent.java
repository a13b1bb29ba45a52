/*
 * Event contract whose implementers receive an EventItem to show.
 */
package com.welletix.ausflug.utils.events;

import com.welletix.ausflug.presenter.model.EventItem;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface SetEventEvent extends MVPEvents {
    void setEvent(EventItem eventItem);
}
