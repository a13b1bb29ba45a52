/*
 * Multi-type RecyclerView adapter for MVPRecyclerItem entries; its behaviour comes entirely from
 * the base class.
 */
package com.welletix.ausflug.ui.adapter;

import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.view.MVPMultiTypeRecyclerAdapter;

public class TripAdapter extends MVPMultiTypeRecyclerAdapter<MVPRecyclerItem> {

}
