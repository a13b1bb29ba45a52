/*
 * Shows a tour search result list backed by SearchToursViewModel, and re-sends the host activity's
 * search query each time the fragment resumes. onCreateView sets the view model as the layout's
 * presenter and hands its mItems to a TourOverviewListAdapter. onResume posts SearchQueryChanged
 * on the EventBus so listeners can act on the current query.
 */
package com.welletix.ausflug.ui.fragments.search_tours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentSearchToursBinding
import com.welletix.ausflug.ui.activities.SearchActivity
import com.welletix.ausflug.ui.adapter.TourOverviewListAdapter
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events

class SearchToursFragment: BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * along with its items.
     */
    override val viewModel: SearchToursViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSearchToursBinding>(inflater, R.layout.fragment_search_tours, container, false)
        binding.lifecycleOwner = this@SearchToursFragment
        binding.presenter = viewModel
        val tourListAdapter = TourOverviewListAdapter()
        tourListAdapter.setItems(viewModel.mItems)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = tourListAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A null context gives a null query, so nothing is sent. A host that is not a
        // SearchActivity makes the cast throw.
        with((context as SearchActivity?)?.searchQuery) {
            // Null or empty queries are skipped. Any other query is sent again on every resume,
            // even if it is unchanged.
            if (!this.isNullOrEmpty()) {
                EventBus.send(Events.SearchQueryChanged(this))
            }
        }
    }

}
