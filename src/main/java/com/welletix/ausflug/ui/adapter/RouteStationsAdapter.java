/*
 * Recycler adapter for route stations that, once a row's description text view has been laid out,
 * checks whether its last line is cut off with an ellipsis. It then sets the item's
 * mDescriptionLabel to the read_more string when the line is cut, and to an empty string
 * otherwise.
 */
package com.welletix.ausflug.ui.adapter;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ListItemRouteStationBinding;
import com.welletix.ausflug.presenter.model.RouteStationItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public class RouteStationsAdapter extends MVPRecyclerAdapter<RouteStationItem>
{

	public RouteStationsAdapter()
	{
		// binding variable id
		super(11, R.layout.list_item_route_station);
	}

	@Override
	public void onBindViewHolder(MVPViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		
		if(holder.mBinding instanceof ListItemRouteStationBinding)
		{
			final TextView textView = ((ListItemRouteStationBinding) holder.mBinding).description;

			ViewTreeObserver vto = textView.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					ViewTreeObserver obs = textView.getViewTreeObserver();

					// The listener removes itself on its first call, so it runs once per bind
					// instead of on every later layout pass of the reused view.
					obs.removeOnGlobalLayoutListener(this);

					Layout layout = textView.getLayout();
					// The item is read from the binding at layout time rather than by the bind
					// position.
					RouteStationItem item = ((ListItemRouteStationBinding) holder.mBinding).getItem();
					if(layout != null)
					{
						int lines = layout.getLineCount();
						// lines > 0 keeps the index at least 0; an empty layout gives 0 lines and
						// counts as not ellipsized.
						boolean hasEllipsis = lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
						item.mDescriptionLabel.set(hasEllipsis ? holder.itemView.getContext().getString(R.string.read_more) : "");
					}
				}
			});
		}
	}
}
