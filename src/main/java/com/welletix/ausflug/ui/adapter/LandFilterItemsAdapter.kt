/*
 * Binds each land row of a filter list and fills that row's inner RecyclerView with a vertical
 * list of the land's regions. The base adapter binds the row first, then a new FilterItemsAdapter
 * is given the item's mLandRegion list.
 */
package com.welletix.ausflug.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ListItemFilterLandBinding
import com.welletix.ausflug.presenter.LandFilterPresenter
import de.appsfactory.mvplib.view.MVPRecyclerAdapter

class LandFilterItemsAdapter : MVPRecyclerAdapter<LandFilterPresenter>(22, R.layout.list_item_filter_land) {
    override fun onBindViewHolder(holder: MVPViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.mBinding as ListItemFilterLandBinding
        val regionAdapter = FilterItemsAdapter()
        regionAdapter.setItems(getItems()[position].mLandRegion)

        // Views are recycled, so the inner list may still hold decorations from an earlier item.
        // Clearing them first keeps exactly one: the current item's. Without this, spacing would
        // stack up with each rebind.
        while (binding.listItemRegionsRv.itemDecorationCount > 0) {
            binding.listItemRegionsRv.removeItemDecorationAt(0)
        }
        binding.listItemRegionsRv.addItemDecoration(getItems()[position].itemDecoration)
        binding.listItemRegionsRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.listItemRegionsRv.adapter = regionAdapter
    }
}
