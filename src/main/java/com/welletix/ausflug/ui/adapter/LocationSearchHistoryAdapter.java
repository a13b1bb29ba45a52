/*
 * Recycler adapter that binds each SearchHistoryItem into the list_item_searchhistory layout
 * through binding variable id 11, with no further logic.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.SearchHistoryItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class LocationSearchHistoryAdapter extends MVPRecyclerAdapter<SearchHistoryItem>
{
    public LocationSearchHistoryAdapter()
    {
        // binding variable id
        super(11, R.layout.list_item_searchhistory);
    }
}
