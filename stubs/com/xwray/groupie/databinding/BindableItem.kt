// Stand-in for Groupie's com.xwray.groupie.databinding.BindableItem (not served): a list item with
// a layout whose data binding it fills.
package com.xwray.groupie.databinding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BindableItem<T : ViewDataBinding> {
    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(binding: T, position: Int)
}
