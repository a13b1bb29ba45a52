/*
 * Binds TourItem entries to list_item_tour rows and stores view state back into each item: its
 * adapter position after every bind, and its gallery page when the row leaves the window.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ListItemTourBinding;
import com.welletix.ausflug.presenter.model.TourItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class TourOverviewListAdapter extends MVPRecyclerAdapter<TourItem> {

    /**
     * Constructor - sets layout file and binding value to adapter
     */
    public TourOverviewListAdapter() {
        super(11, R.layout.list_item_tour);
    }

    @Override
    public void onBindViewHolder(MVPRecyclerAdapter.MVPViewHolder holder, int position) {
        // The base bind sets the binding's item first; that item then receives the holder's
        // adapter position.
        super.onBindViewHolder(holder, position);

        ((ListItemTourBinding) holder.mBinding).getItem().position = holder.getAdapterPosition();
    }

    @Override
    public void onViewDetachedFromWindow(MVPViewHolder holder) {
        final ListItemTourBinding binding = (ListItemTourBinding) holder.mBinding;
        final int mPosition = binding.listItemTourGallery.getGalleryPosition();
        // A negative gallery position is not stored, so the item keeps its previously saved page.
        if (mPosition >= 0) {
            binding.getItem().setGalleryPosition(mPosition);
        }
    }
}
