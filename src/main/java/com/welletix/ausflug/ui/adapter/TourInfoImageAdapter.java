/*
 * Shows tour detail images in a RecyclerView with the list_item_tour_info_image layout, rounding
 * the corners of each row view when its holder is created.
 */
package com.welletix.ausflug.ui.adapter;

import android.view.ViewGroup;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.DetailImageItem;
import com.welletix.ausflug.utils.extensions.ViewExtensions;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class TourInfoImageAdapter extends MVPRecyclerAdapter<DetailImageItem> {

    /**
     * Constructor - sets layout file to adapter
     */
    public TourInfoImageAdapter() {
        super(11, R.layout.list_item_tour_info_image);

    }

    @Override
    public MVPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MVPViewHolder mvpViewHolder = super.onCreateViewHolder(parent, viewType);

        // Applied once per holder at creation, so a reused holder keeps the rounding without
        // redoing it on bind.
        ViewExtensions.withRoundedCorners(mvpViewHolder.itemView);
        return mvpViewHolder;
    }
}
