/*
 * Recycler adapter that binds each DetailImageItem into the list_item_map_tour_poi_image layout
 * through binding variable id 11.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.DetailImageItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class MapTourPoiImageAdapter extends MVPRecyclerAdapter<DetailImageItem> {
    public MapTourPoiImageAdapter() {
        // binding variable id
        super(11, R.layout.list_item_map_tour_poi_image);
    }
}
