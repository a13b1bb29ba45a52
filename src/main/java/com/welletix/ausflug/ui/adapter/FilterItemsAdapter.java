/*
 * Renders filter items in list_item_filter rows, leaving all binding and item handling to
 * MVPRecyclerAdapter.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.FilterItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class FilterItemsAdapter extends MVPRecyclerAdapter<FilterItem> {

    public FilterItemsAdapter(){
        super(14, R.layout.list_item_filter);
    }

}
