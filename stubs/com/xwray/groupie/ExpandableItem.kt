// Stand-in for Groupie's com.xwray.groupie.ExpandableItem (not served): the header item of an
// ExpandableGroup, told which group it opens and closes.
package com.xwray.groupie

interface ExpandableItem {
    fun setExpandableGroup(onToggleListener: ExpandableGroup)
}
