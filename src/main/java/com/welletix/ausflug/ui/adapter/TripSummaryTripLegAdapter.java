/*
 * Lays out trip legs side by side, each leg's width proportional to its weight. onCreateViewHolder
 * records the parent RecyclerView and derives the available width from it. onBindViewHolder sizes
 * the whole list through updateItems when the bound item has no width yet, then applies that width
 * as layout params before the base bind. updateItems gives each leg of known transport type its
 * weighted share, raising any leg below the icon size to the icon width, and sizes an UNKNOWN leg
 * that follows a known one. Holders are marked non-recyclable.
 */
package com.welletix.ausflug.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.model.TripSummaryTripLegItem;
import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

import java.util.List;

import timber.log.Timber;

public class TripSummaryTripLegAdapter extends MVPMultiTypeRecyclerAdapter<TripSummaryTripLegItem> {

    /**
     * Stays 0 until the first holder is created; updateItems can raise it to the sum of the icon
     * widths.
     */
    private int recyclerWidth = 0;
    private final float dimensionFromRes = DBRegioApp.getDimensionFromRes(R.dimen.tripLegIcon);
    private final float marginSmall = DBRegioApp.getDimensionFromRes(R.dimen.space_24);
    private RecyclerView mParent;

    @Override
    public void onBindViewHolder(MVPRecyclerAdapter.MVPViewHolder holder, int position) {
        TripSummaryTripLegItem item = getItems().get(position);
        // Width 0 marks an unsized item; updateItems sizes the whole list in one pass, but an item
        // it leaves at 0 triggers it again on each bind of that item.
        if (item.getCalculatedWidth() == 0) {
            updateItems();
            item = getItems().get(position);
        }
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getCalculatedWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public MVPRecyclerAdapter.MVPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MVPRecyclerAdapter.MVPViewHolder holder = super.onCreateViewHolder(parent, viewType);
        mParent = (RecyclerView) parent;
        updateRecyclerWidth();
        // With recycling off, a holder is never rebound to a leg with a different width.
        holder.setIsRecyclable(false);
        return holder;
    }

    private void updateRecyclerWidth() {
        if (mParent != null && recyclerWidth == 0) {
            // Computed only while still 0. The margin is subtracted in pixels, so space_24 at 48 px
            // subtracts 48.
            recyclerWidth = mParent.getLayoutManager().getWidth() -
                    (int) marginSmall;
        }
    }

    /**
     * Finding realisable item widths in order to show informations on screen.
     */
    private void updateItems() {
        final List<TripSummaryTripLegItem> items = getItems();

        // Example: three known legs with an icon size of 40.0 px sum to 120, so a 100 px recycler
        // width grows to 120 to fit one icon per leg.
        int calcRecyclerWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            TripSummaryTripLegItem item = items.get(i);

            if (!item.mTransportationType.equals(TransportationType.UNKNOWN)) {
                calcRecyclerWidth += Math.floor(dimensionFromRes);
            }
        }

        if (calcRecyclerWidth > recyclerWidth) {
            recyclerWidth = calcRecyclerWidth;
        }

        for (int i = 0; i < items.size(); i++) {
            TripSummaryTripLegItem item = items.get(i);
            if (!item.mTransportationType.equals(TransportationType.UNKNOWN)) {
                if (item.mWeight >= 0) {
                    // Example: recyclerWidth 1000 and weight 0.3 give 300; weight 0.02 gives 20,
                    // which is below a 40 px icon, so the leg is marked minimal and gets 40.
                    int calculatedWidth = (int) Math.floor((recyclerWidth * item.mWeight));

                    if (calculatedWidth < dimensionFromRes) {
                        item.setMinimal();
                        calculatedWidth = (int) Math.floor(dimensionFromRes);
                    }
                    item.setCalculatedWidth(calculatedWidth);
                    if (i < (getItems().size() - 1)) {
                        TripSummaryTripLegItem nextItem = items.get(i + 1);
                        if (nextItem.mTransportationType.equals(TransportationType.UNKNOWN)) {
                            final int nextItemCalculatedWidth = (int) Math.floor((recyclerWidth * nextItem.mWeight));
                            // The following UNKNOWN leg gets its weighted width only if both
                            // widths together exceed the icon size; otherwise it keeps its current
                            // width.
                            if ((calculatedWidth + nextItemCalculatedWidth) > dimensionFromRes) {
                                nextItem.setCalculatedWidth(
                                        (int) Math.floor(recyclerWidth * nextItem.mWeight));

                            }
                        }
                    }
                } else {
                    // A leg with negative weight is only logged and keeps its current width.
                    Timber.d("negative weight of item " + item.mName.get() + ": " + item.mWeight);
                }
            }
        }

    }
}
