// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.Item (not served): a list item
// with a layout, bound through a GroupieViewHolder.
package com.xwray.groupie.kotlinandroidextensions

import androidx.annotation.LayoutRes

abstract class Item {
    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: GroupieViewHolder, position: Int)
}
