/*
 * Binds POI rows, forwards each row's favorite tap to onFavoriteClick with the item's id, and
 * keeps each row's gallery page across scrolling. The page is saved into the item when the view
 * detaches and restored on the next bind.
 */
package com.welletix.ausflug.ui.adapter

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ListItemPoiBinding
import com.welletix.ausflug.presenter.model.PoiListItem
import de.appsfactory.mvplib.view.MVPRecyclerAdapter

// 11 is the generated data binding variable id for the item
class PoiListAdapter : MVPRecyclerAdapter<PoiListItem>(11, R.layout.list_item_poi) {

    /**
     * The listener lambdas read this property only when tapped, so setting it later still affects
     * rows already bound.
     */
    var onFavoriteClick: ((id: Long) -> Unit)? = null

    override fun onBindViewHolder(holder: MVPViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemBinding = holder.mBinding as ListItemPoiBinding
        // super.onBindViewHolder sets the binding's item; !! throws if it was not set.
        val pair = itemBinding.item!!
        pair.run {
            // Installed only once per item, so rebinding keeps the existing listener.
            if (onFavoriteClickListener == null) {
                onFavoriteClickListener = {
                    onFavoriteClick?.invoke(id)
                }
            }
            positionInList = holder.adapterPosition
            // Restores the page that onViewDetachedFromWindow saved into the item.
            itemBinding.listItemPoiGallery.setGalleryPosition(galleryPosition)
        }
    }

    override fun onViewDetachedFromWindow(holder: MVPViewHolder<*>) {
        val itemBinding = holder.mBinding as ListItemPoiBinding
        val pair = itemBinding.item
        // Nothing is saved when the binding has no item.
        pair?.galleryPosition = itemBinding.listItemPoiGallery.getGalleryPosition()
    }
}
