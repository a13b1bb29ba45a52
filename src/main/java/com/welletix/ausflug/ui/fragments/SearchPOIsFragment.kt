/*
 * Shows a POI search result list and asks the presenter for more results once the user scrolls to
 * its end. onCreateView inflates the layout, gives the presenter to the binding, and sets up a
 * PoiListAdapter over the presenter's mItems, with favorite clicks sent back to the presenter. The
 * scroll listener is a property, so it already exists when onCreateView attaches it. onDestroy
 * detaches it.
 */
package com.welletix.ausflug.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentPoiListSearchBinding
import com.welletix.ausflug.presenter.SearchPOIsPresenter
import com.welletix.ausflug.ui.adapter.PoiListAdapter
import com.welletix.ausflug.ui.fragments.base.ABaseFragment

class SearchPOIsFragment : ABaseFragment<SearchPOIsPresenter>() {

    private lateinit var binding: FragmentPoiListSearchBinding
    override fun createPresenter() = SearchPOIsPresenter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poi_list_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = mPresenter

        val poiListAdapter = PoiListAdapter()
        // The method reference is bound to the presenter instance held at this moment.
        poiListAdapter.onFavoriteClick = mPresenter::onFavoriteClick
        poiListAdapter.setItems(mPresenter.mItems)
        with(binding.fragmentPoiListRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            addOnScrollListener(scrollListener)
            adapter = poiListAdapter
        }

        return binding.root
    }

    // Requests the next batch of POIs once the end of the list comes into view
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reads the layout manager through the binding rather than the callback's
            // recyclerView; both refer to the same list.
            val layoutManager = binding.fragmentPoiListRecyclerView.layoutManager as LinearLayoutManager?
            val visibleItemCount = layoutManager?.childCount ?: 0
            val totalItemCount = layoutManager?.itemCount ?: -1
            val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
            // Example: first visible 15 plus 5 visible is 20, which is at least 20 items, so the
            // next batch is requested. The check runs on every onScrolled call, so the presenter
            // is asked again on each scroll event while the end stays in view.
            if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                mPresenter?.getNextBatchOfPois()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard matters because onDestroy can run without onCreateView having assigned the
        // lateinit binding, and reading it unassigned would throw.
        if (::binding.isInitialized) binding.fragmentPoiListRecyclerView.removeOnScrollListener(scrollListener)
    }
}
