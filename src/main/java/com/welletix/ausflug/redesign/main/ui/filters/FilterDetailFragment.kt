/*
 * Shows one filter passed in as a serialized argument, either as a range slider or as a list of
 * selectable rows, driven by a view model shared with the activity. onCreate reads the argument;
 * onViewCreated gives its type to the view model, builds either the range settings or the list,
 * and then makes this fragment the events listener of every row while the view is resumed. Row
 * events change selections, keep the select-all row in step, or open a nested detail screen. Reset
 * and apply update the view model and then go back, and onDestroy clears the view model unless the
 * filter has sub-filters.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentFilterDetailBinding
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.utils.extensions.dataBinding
import kotlinx.coroutines.launch

private const val FILTER_ITEM_ARG = "arg_filter_item"

class FilterDetailFragment : FilterFragment(R.layout.fragment_filter_detail), IFilterRowItemEvents {
    private val binding by dataBinding(FragmentFilterDetailBinding::bind)

    private var filterItem: FilterItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a missing or wrongly typed argument leaves filterItem null and
            // onViewCreated skips the filter setup.
            filterItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    FILTER_ITEM_ARG,
                    FilterItem::class.java,
                )
            } else {
                it.getSerializable("arg_filter_item") as? FilterItem
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        filterItem?.let {
            // The view model is told which filter type this screen covers before it is asked
            // whether that filter is a range.
            viewModel.filterDetailType = it.filterType
            binding.textviewFilterLabel.text = it.label.get()
            if (viewModel.isRangeFilter()) {
                setUpRangeSlider()
            } else {
                viewModel.setUpFiltersList(it.subCategoryId)
            }
        }

        binding.textviewFilterReset.apply {
            setOnClickListener { onResetFilterClicked() }
        }

        // The block runs again each time the view returns to RESUMED, so rows built while the
        // screen was away also get this fragment as their listener; nothing in it suspends, so it
        // finishes at once.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.listFilterSettings?.items?.onEach { filterItem ->
                    filterItem.setItemEventsListener(this@FilterDetailFragment)
                }
            }
        }
    }

    /**
     * Reset and apply both change the shared view model first and then pop this screen through the
     * back dispatcher.
     */
    override fun onResetFilterClicked() {
        viewModel.resetFilter()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onApplyFilterClicked() {
        viewModel.applyFilters()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onFilterCategoryClicked(filterItem: FilterItem) {
        (requireActivity() as? MainActivity)?.navigator?.navigateToFilterDetailsScreen(filterItem)
    }

    /**
     * Copies the select-all row's new state to every row in the list, the select-all row included,
     * so one tap checks or unchecks them all.
     */
    override fun onFilterSelectAllClicked(filterItem: FilterItem) {
        viewModel.listFilterSettings?.items?.onEach { selectForFilterItem ->
            selectForFilterItem.selected.set(filterItem.selected.get())
        }
    }

    /**
     * Select-all ends up checked only when every other row is selected; for example, three rows
     * with two selected give false. With no other rows, all() on an empty list gives true, and a
     * missing list gives false.
     */
    override fun updateSelectAllFilterValue() {
        viewModel.listFilterSettings?.items?.find { selectAllFilterItem ->
            selectAllFilterItem.filterType == BaseFilterHandler.FilterType.SELECT_ALL
        }?.let { selectAllFilterItem ->
            val hasUnselectedFilterItems = viewModel.listFilterSettings?.items
                ?.filter { filterItem ->
                    filterItem.filterType != selectAllFilterItem.filterType
                }?.all { filterItem ->
                    filterItem.selected.get()
                } ?: false

            selectAllFilterItem.selected.set(hasUnselectedFilterItems)
        }
    }

    private fun setUpRangeSlider() {
        viewModel.setUpRangeFilterSettings()
        // The range layout sits in a view stub, so its binding gets the lifecycle owner only once
        // the stub inflates; the bound views then follow lifecycle-aware data.
        binding.viewstubFilterRange.apply {
            setContainingBinding(this@FilterDetailFragment.binding)
            setOnInflateListener { _, _ ->
                this@FilterDetailFragment.binding.viewstubFilterRange.binding?.lifecycleOwner = viewLifecycleOwner
            }
        }
    }

    /**
     * The view model lives as long as the activity, so its state outlives this fragment unless it
     * is cleared here; filters with sub-filters keep it.
     */
    override fun onDestroy() {
        super.onDestroy()
        filterItem?.let {
            if (!it.hasSubFilters) {
                viewModel.clear()
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment with the given filter item passed as argument.
         *
         * @param filterItem the filter item to show the details for
         * @return new instance of this fragment
         */
        @JvmStatic
        fun newInstance(filterItem: FilterItem) = FilterDetailFragment().apply {
            // Uses the same key that onCreate reads back.
            arguments = Bundle().apply {
                putSerializable(FILTER_ITEM_ARG, filterItem)
            }
        }
    }
}
