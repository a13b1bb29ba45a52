// Stand-in for Groupie's com.xwray.groupie.ExpandableGroup (not served): a header item whose
// group is open or closed; toggling flips the state.
package com.xwray.groupie

open class ExpandableGroup @JvmOverloads constructor(
    expandableItem: ExpandableItem,
    var isExpanded: Boolean = false
) {
    init {
        expandableItem.setExpandableGroup(this)
    }

    fun onToggleExpanded() {
        isExpanded = !isExpanded
    }
}
