package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.OpeningHoursRowItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

/**
 * Adapter for row of openinghours.
 */
public class OpeningHoursRowAdapter extends MVPRecyclerAdapter<OpeningHoursRowItem>
{
    /**
     * Creates a new instance and sets up.
     */
    public OpeningHoursRowAdapter()
    {
        // binding variable id
        super(19, R.layout.list_item_opening_hours_row);
    }
}
