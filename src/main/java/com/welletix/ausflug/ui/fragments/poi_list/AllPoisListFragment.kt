/*
 * Shows a paged list of points of interest and turns taps on filter chips into navigation. The
 * fragment binds its own view model and an activity-scoped filters view model into the layout,
 * gives the view model's item list to a list adapter, and asks for the next batch when scrolling
 * nears the end. While the view is resumed, it registers itself as the listener on each filter
 * item. It clears the shared filters when it is destroyed.
 */
package com.welletix.ausflug.ui.fragments.poi_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentPoiListBinding
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.redesign.main.ui.filters.FilterItem
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel
import com.welletix.ausflug.redesign.main.ui.filters.IFilterChipItemsEvents
import com.welletix.ausflug.ui.adapter.PoiListAdapter
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.extensions.dataBinding
import kotlinx.coroutines.launch

const val POI_SCREEN_TAB_ID = 1
const val POI_LIST_FRAGMENT_TAG = "AllPoisListFragmentTag"
class AllPoisListFragment : BaseFragment(R.layout.fragment_poi_list), IFilterChipItemsEvents {

    private val binding by dataBinding(FragmentPoiListBinding::bind)

    override val viewModel: PoiListFragmentViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and see
     * the clear done in onDestroy.
     */
    val filtersViewModel: FiltersViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = viewModel
        binding.filtersViewModel = filtersViewModel
        setUpPOIsRecyclerList()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view lifecycle re-enters RESUMED, so the listener
            // is set again on whatever items the filters view model holds at that moment.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                filtersViewModel.filterItems.forEach { item ->
                    item.setItemEventsListener(this@AllPoisListFragment)
                }
            }
        }
    }

    private fun setUpPOIsRecyclerList() {
        val mAdapter = PoiListAdapter()
        mAdapter.setItems(viewModel.mItems)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.fragmentPoiListRecyclerView.layoutManager = linearLayoutManager
        binding.fragmentPoiListRecyclerView.adapter = mAdapter
        binding.fragmentPoiListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the last visible position from the previous scroll event so that a request
            // fires only when the threshold is crossed, not on every scroll while beyond it. It
            // starts at -1 so the first crossing counts.
            private var previousLastItemPos = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastItemPos =
                    linearLayoutManager.findLastVisibleItemPosition()
                // Worked example: with 25 items loaded, the request fires once when the last visible
                // position reaches or passes 15. With fewer than 10 items it never fires.
                val itemCount = linearLayoutManager.itemCount
                // Request the next batch when the last visible item is 10 items away from the end
                val threshold = itemCount - 10
                if (itemCount >= 10 && lastItemPos >= threshold && previousLastItemPos < threshold)  {
                    viewModel.getNextBatchOfPois()
                }
                // Stored after the check, so the next scroll event compares against this event's
                // position.
                previousLastItemPos = lastItemPos
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, and clears filter state that the whole activity
        // shares.
        filtersViewModel.clear()
    }

    /*
     actions from listeners
     */
    override fun onFilterChipClicked(filterItem: FilterItem) {
        (activity as? MainActivity)?.navigator?.let {
            // ALL opens the full filter list, and any other type opens that filter's details.
            // Nothing happens if the activity is not a MainActivity or its navigator is null.
            when(filterItem.filterType) {
                BaseFilterHandler.FilterType.ALL -> it.navigateToFiltersList()
                else -> it.navigateToFilterDetailsScreen(filterItem)
            }
        }
    }

    fun resetScrollPosition() {
        // Animates back to the first item rather than jumping there.
        binding.fragmentPoiListRecyclerView.smoothScrollToPosition(0)
    }
}
