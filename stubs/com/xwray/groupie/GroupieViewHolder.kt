// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder (not served): the view holder that
// GroupAdapter creates for each row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
