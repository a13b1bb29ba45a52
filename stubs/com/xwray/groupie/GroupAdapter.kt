// Stand-in for Groupie's com.xwray.groupie.GroupAdapter (not served): a RecyclerView adapter over
// expandable groups and single rows. Each group shows its header item and, while expanded, its children; a row is
// a data-binding BindableItem or a kotlinandroidextensions Item, and its layout is the view type.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.kotlinandroidextensions.Item

class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private val groups = mutableListOf<ExpandableGroup>()

    private val items = mutableListOf<Item>()

    private var rows: List<Any> = emptyList()

    /**
     * Replaces the shown groups.
     */
    fun update(newGroups: Collection<ExpandableGroup>) {
        groups.forEach { it.onToggled = null }
        groups.clear()
        items.clear()
        groups.addAll(newGroups)
        groups.forEach { it.onToggled = ::refresh }
        refresh()
    }

    /**
     * Adds a single row after the groups.
     */
    fun add(item: Item) {
        items.add(item)
        refresh()
    }

    private fun refresh() {
        rows = groups.flatMap { it.visibleItems() } + items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (val row = rows[position]) {
        is BindableItem<*> -> row.getLayout()
        is Item -> row.getLayout()
        else -> throw IllegalStateException("Unknown row $row")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        GroupieViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        when (val row = rows[position]) {
            is BindableItem<*> -> (row as BindableItem<ViewDataBinding>)
                .bind(DataBindingUtil.bind<ViewDataBinding>(holder.itemView)!!, position)
            is Item -> row.bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder(holder.itemView), position)
        }
    }
}
