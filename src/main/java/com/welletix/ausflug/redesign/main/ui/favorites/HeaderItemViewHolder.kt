/*
 * A collapsible section header for one tour category: it shows the category title and a chevron,
 * and a click toggles the ExpandableGroup that Groupie hands it through setExpandableGroup. The
 * chevron rests at 0° when the group is expanded and at 90° when it is collapsed or no group is
 * set. bind sets the angle instantly, while a click animates it.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ListItemCollapsibleHeaderBinding
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel.FavoriteToursCategories
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem

data class HeaderItemViewHolder(val category: FavoriteToursCategories) :
    BindableItem<ListItemCollapsibleHeaderBinding>(), ExpandableItem {

    private var onToggleListener: ExpandableGroup? = null

    override fun getLayout(): Int = R.layout.list_item_collapsible_header

    override fun bind(binding: ListItemCollapsibleHeaderBinding, position: Int) {
        binding.bindUpdateCollapseIcon(false)

        binding.headerTitle.setText(category.titleId)

        binding.header.setOnClickListener {
            onToggleListener?.apply {
                onToggleExpanded()
            }
            // Runs after onToggleExpanded, so the rotation reflects the new state; clicking an
            // expanded group turns the chevron to 90°.
            binding.bindUpdateCollapseIcon(true)
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.onToggleListener = onToggleListener
    }

    private fun ListItemCollapsibleHeaderBinding.bindUpdateCollapseIcon(animate: Boolean) {
        val willExpand = onToggleListener != null && onToggleListener?.isExpanded == true
        val rotation = if (willExpand) 0f else 90f

        if (animate) {
            collapseIcon.animate().rotation(rotation).start()
        } else {
            collapseIcon.rotation = rotation
        }
    }
}
