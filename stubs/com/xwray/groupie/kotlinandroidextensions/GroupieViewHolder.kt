// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder (not served):
// the view holder of an Item, holding the item's root view.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
