/*
 * Callback reporting how many search results one result type now has; the type is limited to three
 * int constants.
 */
package com.welletix.ausflug.presenter.event;

import androidx.annotation.IntDef;

import de.appsfactory.mvplib.presenter.MVPEvents;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SearchResultEvent extends MVPEvents {

    /**
     * The IntDef with SOURCE retention lets lint flag any type argument other than TYPE_TOURS,
     * TYPE_POIS or TYPE_EVENTS (0, 1 or 2).
     */
    @IntDef({TYPE_TOURS, TYPE_POIS, TYPE_EVENTS})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}
    public static final int TYPE_TOURS = 0;
    public static final int TYPE_POIS = 1;
    public static final int TYPE_EVENTS = 2;

    void onSearchResultCountChanged(@SearchResultEvent.Type int type, int count);


}
