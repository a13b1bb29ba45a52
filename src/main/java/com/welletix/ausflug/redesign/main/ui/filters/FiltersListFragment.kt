/*
 * Binds the filter list layout to the inherited viewModel and, each time the view resumes, makes
 * itself the click delegate of every item in viewModel.filterItems. Rows with sub-filters call
 * back into onFilterCategoryClicked, which opens their detail screen through MainActivity's
 * navigator. Leaf rows toggle themselves and then call the select-all hooks, which do nothing on
 * this screen. Apply and reset both leave through the back dispatcher, and reset first clears all
 * filters.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentFilterListBinding
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.utils.extensions.dataBinding

import kotlinx.coroutines.launch

/**
 * Fragment that holds list of items for filters, categories, and methods to handle
 * opening detailed list for each category filter.
 */
class FiltersListFragment :
    FilterFragment(R.layout.fragment_filter_list),
    IFilterRowItemEvents {

    private val binding
            by dataBinding(FragmentFilterListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view's lifecycle owner lets its observable bindings update while
        // the view is alive and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Set self as delegate for all Filter Items
        viewLifecycleOwner.lifecycleScope.launch {
            // This block runs again on each return to RESUMED. FilterRowItem replaces its single
            // delegate rather than adding one, so repeated runs do not stack listeners.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.filterItems.forEach { filter ->
                    filter.setItemEventsListener(this@FiltersListFragment)
                }
            }
        }

        // Reset text
        binding.textviewFilterReset.setOnClickListener {
            onResetFilterClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.switchLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    /**
     * If the fragment is not attached to a MainActivity, the safe cast yields null and the click
     * is ignored.
     */
    override fun onFilterCategoryClicked(filterItem: FilterItem) {
        (activity as? MainActivity)?.navigator?.navigateToFilterDetailsScreen(filterItem)
    }

    override fun onFilterSelectAllClicked(filterItem: FilterItem) {
        // Not applicable here
    }

    override fun onApplyFilterClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Resetting happens before navigating back, so the screen below sees the cleared state.
     */
    override fun onResetFilterClicked() {
        // Reset all filters
        viewModel.resetAllFilters()
        // Navigate back
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun updateSelectAllFilterValue() {
        // Not applicable here
    }
}
