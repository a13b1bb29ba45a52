/*
 * Shows the tour list, bound to a view model owned by this fragment and to a filter view model
 * shared with the activity. onViewCreated binds both into the layout, gives the RecyclerView the
 * view model's item list and sets up the sort spinner, whose choice goes into TourFilterHandler.
 * Each time the view resumes, it registers itself as the chip listener on every filter item.
 * onResume and onPause forward to the view model and attach or detach the loading observer.
 * onDestroy clears the shared filter view model.
 */
package com.welletix.ausflug.ui.fragments.all_tours

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentToursBinding
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.redesign.main.ui.filters.FilterItem
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel
import com.welletix.ausflug.redesign.main.ui.filters.IFilterChipItemsEvents
import com.welletix.ausflug.redesign.main.ui.filters.SortOptionsAdapter
import com.welletix.ausflug.ui.activities.TourListActivity
import com.welletix.ausflug.ui.adapter.TourOverviewListAdapter
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.extensions.dataBinding
import kotlinx.coroutines.launch

const val TOUR_LIST_FRAGMENT_TAG = "TourListFragmentTag"
const val TOUR_SCREEN_TAB_ID = 0

/**
 * The TOURS tab in the sliding panel: filter chips, sort spinner, info banners and the recommended
 * tours. Map markers and clicks are wired by the TourListScreenMediator.
 */
class AllToursFragment : BaseFragment(R.layout.fragment_tours), IFilterChipItemsEvents {

    private val binding by dataBinding(FragmentToursBinding::bind)

    /**
     * Scoped to this fragment, so each fragment instance gets its own loader and item list.
     */
    override val viewModel: TourOverviewViewModel by viewModels()
    /**
     * Scoped to the activity, so other screens reached from the chips see the same filter items.
     */
    val filtersViewModel: FiltersViewModel by activityViewModels()

    /** The legacy TourListActivity (a push opens it) plays its loading animation until this list has loaded. */
    private val stopOverallAnimation = Observer<Boolean> { if (!it) (activity as? TourListActivity)?.stopOverallAnimation() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = viewModel
        binding.filtersViewModel = filtersViewModel
        setUpToursRecyclerList()
        setUpSortSpinner()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view reaches RESUMED, so filter items added while
            // away get this fragment as listener.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                filtersViewModel.filterItems.forEach { item ->
                    item.setItemEventsListener(this@AllToursFragment)
                }
            }
        }
    }

    private fun setUpToursRecyclerList() {
        val adapter = TourOverviewListAdapter()
        // The adapter receives the view model's list instance itself, and loadTours clears and
        // refills that same instance rather than replacing it.
        adapter.setItems(viewModel.mItems)
        binding.recyclerViewTours.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewTours.adapter = adapter
    }

    /**
     * Position 0 is the adapter's header row; a chosen sort type is stored and announced to the
     * filter listeners, which reload the list.
     */
    private fun setUpSortSpinner() {
        val sortOptionsAdapter = SortOptionsAdapter(requireContext())
        binding.spinnerListSort.adapter = sortOptionsAdapter
        // The header row shifts every sort type down by one. A stored type with ordinal 1 selects
        // position 2, and no stored type selects the header at 0; false skips the selection
        // animation.
        binding.spinnerListSort.setSelection(TourFilterHandler.selectedSortType?.let { it.ordinal + 1 } ?: 0, false)
        binding.spinnerListSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The header position yields no sort type, so picking it changes nothing.
                val sortType = sortOptionsAdapter.getItem(position) ?: return
                // Re-selecting the stored type, for example the preset selection above, does not
                // trigger a reload.
                if (sortType != TourFilterHandler.selectedSortType) {
                    TourFilterHandler.setSelectedSortType(sortType)
                    TourFilterHandler.notifySortingChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // observed anew on each resume, as the activity plays its animation again on each resume
        viewModel.mIsLoading.observe(this, stopOverallAnimation)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        viewModel.mIsLoading.removeObserver(stopOverallAnimation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing on fragment destruction resets the shared filter state for whatever screen uses
        // it next.
        filtersViewModel.clear()
    }

    override fun onFilterChipClicked(filterItem: FilterItem) {
        (activity as? MainActivity)?.navigator?.let {
            // The ALL chip opens the full filter list, and any other chip opens the details for
            // that chip's filter.
            when (filterItem.filterType) {
                BaseFilterHandler.FilterType.ALL -> it.navigateToFiltersList()
                else -> it.navigateToFilterDetailsScreen(filterItem)
            }
        }
    }

    fun resetScrollPosition() {
        // The scroll is animated rather than jumping to the first row.
        binding.recyclerViewTours.smoothScrollToPosition(0)
    }
}
