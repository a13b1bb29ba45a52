package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.NearbyToursItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

/**
 * Adapter for list representation of nearby tours.
 */
public class NearbyToursItemAdapter extends MVPRecyclerAdapter<NearbyToursItem>
{
	/**
	 * Creates a new instance and sets up.
	 */
	public NearbyToursItemAdapter()
	{
		// binding variable id
		super(11, R.layout.list_item_nearby_tour);
	}
}
