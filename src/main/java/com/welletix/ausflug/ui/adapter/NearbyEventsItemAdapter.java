/*
 * Renders event items in list_item_nearby_event rows through MVPRecyclerAdapter, without the
 * position stamping that EventsAdapter adds.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.EventItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class NearbyEventsItemAdapter extends MVPRecyclerAdapter<EventItem> {

    public NearbyEventsItemAdapter(){
        super(14, R.layout.list_item_nearby_event);
    }


}
