/*
 * Renders icon filter items in list_item_filter_icon rows through MVPRecyclerAdapter;
 * FilterEventsFragment uses it for its tag filter list.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.IconFilterItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class FilterIconItemsAdapter extends MVPRecyclerAdapter<IconFilterItem> {
    public FilterIconItemsAdapter() {
        super(14, R.layout.list_item_filter_icon);
    }
}
