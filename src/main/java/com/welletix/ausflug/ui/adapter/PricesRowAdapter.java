package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PricesItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

/**
 * Adapter for row of prices.
 */
public class PricesRowAdapter extends MVPRecyclerAdapter<PricesItem>
{
    /**
     * Creates a new instance and sets up.
     */
    public PricesRowAdapter()
    {
        // binding variable id
        super(19, R.layout.list_item_prizes_row);
    }
}
