package com.welletix.ausflug.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ListItemMyTourBinding;
import com.welletix.ausflug.presenter.model.MyTourItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

/**
 * Adapter for tours which are saved in "Meine Touren".
 */
public class MyTourOverviewListAdapter extends MVPRecyclerAdapter<MyTourItem>
{

    //region Private Members.

    private int lastPosition;

    //endregion

    //region Constructors.

    public MyTourOverviewListAdapter()
    {
        // binding variable id
        super(11, R.layout.list_item_my_tour);
    }

    //endregion

    //region Lifecycle.

    @Override
    public void onBindViewHolder(final MVPRecyclerAdapter.MVPViewHolder holder, final int position)
    {
        super.onBindViewHolder(holder, position);
        // lastPosition starts at 0, so position 0 never fades in. Only positions beyond the
        // highest one seen so far animate, and scrolling back does not replay the animation.
        setAnimation(holder.itemView, position);

        ListItemMyTourBinding binding = (ListItemMyTourBinding) holder.mBinding;
        // Stores the row's current index in its item. getAdapterPosition can return
        // RecyclerView.NO_POSITION (-1) while a layout update is pending.
        binding.getItem().position = holder.getAdapterPosition();

    }

    //endregion

    //region Private Methods.

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if(position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(DBRegioApp.getContext(), android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    //endregion
}
