/*
 * A Groupie row that inflates the empty-section layout; bind does nothing, so the layout's own
 * text shows unchanged.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import com.welletix.ausflug.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EmptyTourItemViewHolder : Item() {
    override fun getLayout() = R.layout.list_item_tour_empty
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
