/*
 * Base for filter screens that share one activity-scoped FiltersViewModel and must handle apply
 * and reset.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import androidx.fragment.app.activityViewModels
import com.welletix.ausflug.ui.fragments.base.BaseFragment

abstract class FilterFragment(val layout: Int) : BaseFragment(layout) {
    override val viewModel: FiltersViewModel by activityViewModels()

    abstract fun onApplyFilterClicked()
    abstract fun onResetFilterClicked()
}
