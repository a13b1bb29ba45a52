/*
 * Hosts the favourites screen: it builds the tab row from FavoriteTabs, renders whichever tab
 * model the view model currently publishes, and asks it to reload favourites. Tab selection flows
 * out through onTabChanged, and the chosen tab model flows back through currentTabViewModel. That
 * observer swaps the recycler view's adapter between a Groupie adapter of collapsible tour
 * sections, the POI adapter, a single empty row, or no adapter. Scroll positions are also pushed
 * from the view model and applied to the same list.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentFavoritesBinding
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel.FavoriteToursCategories
import com.welletix.ausflug.ui.adapter.PoiListAdapter
import com.welletix.ausflug.utils.extensions.dataBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

const val FAVORITES_FRAGMENT_TAG = "FavoritesFragmentTag"

/**
 * The FAVORITES tab: a tab row (tours / POIs) over one list. Tours are grouped in collapsible
 * sections (planned, favourites, past); POIs are a plain list. Clicks and map markers are wired by
 * the FavoritesScreenMediator.
 */
class FavoritesFragment : Fragment(R.layout.fragment_favorites) {

    private val binding by dataBinding(FragmentFavoritesBinding::bind)

    val viewModel: FavoritesViewModel by viewModels()

    private val toursAdapter = GroupAdapter<GroupieViewHolder>()
    private val poisAdapter = PoiListAdapter()

    /**
     * The POI tab without favourites: the tours' empty row, worded for POIs.
     */
    private val noPoisAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(object : Item() {
            override fun getLayout() = R.layout.list_item_tour_empty
            override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
                viewHolder.itemView.findViewById<TextView>(R.id.empty_text).setText(R.string.error_no_results_poi)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the data-bound layout observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        FavoriteTabs.values().forEach { tab ->
            binding.tablayout.addTab(binding.tablayout.newTab().setText(tab.titleId), false)
        }
        // Restores the tab of the current tab model, defaulting to tours. This runs before the
        // listener is attached, so the selection does not call onTabChanged.
        binding.tablayout.getTabAt(viewModel.currentTabViewModel.value?.tabPosition ?: FavoriteTabs.Tours.ordinal)?.select()
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onTabChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        viewModel.currentTabViewModel.observe(viewLifecycleOwner) { tabViewModel ->
            when (tabViewModel) {
                is ToursTabViewModel -> showTours(tabViewModel)
                is FavoriteTabViewModel.PoisTabViewModel -> {
                    poisAdapter.setItems(tabViewModel.pois)
                    // The POI adapter receives the list even when it is empty, but an empty list
                    // is shown through the one-row noPoisAdapter instead.
                    binding.recyclerView.adapter = if (tabViewModel.pois.isEmpty()) noPoisAdapter else poisAdapter
                }
                // null while the favourites are being reloaded
                else -> binding.recyclerView.adapter = null
            }
        }
        viewModel.scrollToPosition.observe(viewLifecycleOwner) { position ->
            binding.recyclerView.scrollToPosition(position)
        }

        // Called after both observers are registered, so the reloaded tab model reaches the list
        // through the observer above.
        viewModel.reloadFavorites()
    }

    /**
     * One expanded section per category, in the categories' order; an empty category shows the
     * empty row.
     */
    private fun showTours(toursTab: ToursTabViewModel) {
        val groups = FavoriteToursCategories.values().map { category ->
            ExpandableGroup(HeaderItemViewHolder(category), true).apply {
                // Each tour appears only in the section of its own category. For example, with
                // tours only in planned and past, the favourites section gets the empty row.
                val tours = toursTab.tours.filter { it.category == category }
                if (tours.isEmpty()) {
                    add(EmptyTourItemViewHolder())
                } else {
                    tours.forEach { add(TourItemViewHolder(it)) }
                }
            }
        }
        // update diffs the new groups against the previous ones rather than rebinding the whole
        // list.
        toursAdapter.update(groups)
        binding.recyclerView.adapter = toursAdapter
    }
}
