/*
 * Binds each opening-hours item through the base class, then gives the row's nested RecyclerView
 * its own adapter filled with that item's mRowItems.
 */
package com.welletix.ausflug.ui.adapter

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ListItemOpeningHoursBinding
import com.welletix.ausflug.presenter.model.OpeningHoursItem
import de.appsfactory.mvplib.view.MVPRecyclerAdapter

// 19 is the generated data binding variable id for the item
class OpeningHoursAdapter : MVPRecyclerAdapter<OpeningHoursItem>(19, R.layout.list_item_opening_hours) {
    override fun onBindViewHolder(holder: MVPViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Assumes list_item_opening_hours inflates to ListItemOpeningHoursBinding, or the cast
        // throws.
        val itemBinding = holder.mBinding as ListItemOpeningHoursBinding
        // A fresh row adapter on every bind keeps a recycled view from showing rows of its
        // previous item.
        val rowAdapter = OpeningHoursRowAdapter()
        rowAdapter.setItems(items[position].mRowItems)
        itemBinding.pricesAndOpeningHoursRecyclerView.adapter = rowAdapter
    }
}
