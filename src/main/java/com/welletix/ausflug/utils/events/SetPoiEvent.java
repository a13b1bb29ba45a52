/*
 * Declares an event that delivers a point-of-interest detail item to its receiver.
 */
package com.welletix.ausflug.utils.events;

import com.welletix.ausflug.presenter.model.PoiDetailItem;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface SetPoiEvent extends MVPEvents {
	void setEvent(PoiDetailItem event);
}
