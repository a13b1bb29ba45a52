// Stand-in for Groupie's com.xwray.groupie.ExpandableGroup (not served): a header item whose
// group is open or closed; toggling flips the state. Its children show below the header while it
// is open (see GroupAdapter).
package com.xwray.groupie

open class ExpandableGroup @JvmOverloads constructor(
    private val expandableItem: ExpandableItem,
    var isExpanded: Boolean = false
) {
    private val children = mutableListOf<Any>()

    /**
     * Set by the GroupAdapter that shows this group, to redraw its rows.
     */
    internal var onToggled: (() -> Unit)? = null

    init {
        expandableItem.setExpandableGroup(this)
    }

    fun onToggleExpanded() {
        isExpanded = !isExpanded
        onToggled?.invoke()
    }

    fun add(item: Any) {
        children.add(item)
    }

    /**
     * The header, then the children while the group is open.
     */
    internal fun visibleItems(): List<Any> = listOf<Any>(expandableItem) + if (isExpanded) children else emptyList()
}
