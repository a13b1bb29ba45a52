/*
 * Binds event items to list_item_event rows through MVPRecyclerAdapter and stamps each bound item
 * with its row position.
 */
package com.welletix.ausflug.ui.adapter;

import androidx.annotation.NonNull;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ListItemEventBinding;
import com.welletix.ausflug.presenter.model.EventItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class EventsAdapter extends MVPRecyclerAdapter<EventItem> {

    public EventsAdapter(){
        super(14, R.layout.list_item_event);
    }

    /**
     * After the base class binds the row, writes the holder's adapter position into the bound
     * item, so the item carries the position of its latest bind.
     */
    @Override
    public void onBindViewHolder(@NonNull MVPViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ListItemEventBinding)holder.mBinding).getItem().position = holder.getAdapterPosition();
    }
}
