/*
 * Recycler adapter that binds each PoiListItem into the list_item_map_poi_image layout through
 * binding variable id 11.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PoiListItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class MapPoiImageAdapter extends MVPRecyclerAdapter<PoiListItem> {
    public MapPoiImageAdapter() {
        // binding variable id
        super(11, R.layout.list_item_map_poi_image);
    }
}
