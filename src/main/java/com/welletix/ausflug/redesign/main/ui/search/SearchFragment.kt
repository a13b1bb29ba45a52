/*
 * Runs the search screen: on open it shows the keyboard, and each edit of the search bar becomes
 * either a database search or the history list. Result clicks are sent on to the controller, which
 * handles navigation. The view model owns the observable searchResults list. The fragment hooks a
 * callback onto that list in onViewCreated, so every item points its clicks back at this fragment,
 * and removes the callback in onDestroyView. The controller also decides at start whether an
 * earlier query is restored or the view model starts fresh.
 */
package com.welletix.ausflug.redesign.main.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentSearchBinding
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.utils.OnListChangedCallbackAdapter
import com.welletix.ausflug.redesign.utils.extensions.addSystemInsetTopMargin
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.extensions.dataBinding
import com.welletix.ausflug.utils.hideKeyboard
import com.welletix.ausflug.utils.showKeyboard

class SearchFragment : BaseFragment(R.layout.fragment_search), ISearchResultItemEvents {

    private val binding: FragmentSearchBinding by dataBinding(FragmentSearchBinding::bind)
    override val viewModel: SearchViewModel by viewModels()

    /**
     * Set only by newInstance; a null value also sends handleSearchState to its fresh-start
     * branch.
     */
    private var searchController: SearchViewController? = null

    private var searchResultsCallback: OnListChangedCallbackAdapter<SearchResultItem>? = null

    private val searchQueryChangedCallback = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            binding.buttonClear.visibility = if (binding.edittextSearchBar.text.isNotEmpty()) View.VISIBLE else View.GONE
            val length = binding.edittextSearchBar.text.length
            // Search only once the query is long enough; an empty query shows the history instead
            when {
                // With a threshold of 4, typing "Ber" does nothing and "Berl" runs
                // searchDB("Berl"). Lengths 1 to 3 match no branch, so the results and the
                // latest-searches label stay as they last were.
                length >= SEARCH_QUERY_LENGTH_THRESHOLD -> {
                    binding.textviewLatestSearches.visibility = View.GONE
                    viewModel.searchDB(binding.edittextSearchBar.text.toString())
                }
                length == 0 -> {
                    binding.textviewLatestSearches.visibility = View.VISIBLE
                    viewModel.showLatestSearches()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        with(binding) {
            layoutSearchBarContainer.addSystemInsetTopMargin()

            edittextSearchBar.requestFocus()
            requireActivity().showKeyboard(edittextSearchBar)
            // Attached before handleSearchState runs, so a restored query written into the bar
            // also passes through this watcher and, at 4 or more characters, triggers searchDB.
            edittextSearchBar.addTextChangedListener(searchQueryChangedCallback)
            buttonBack.setOnClickListener {
                edittextSearchBar.clearFocus()
                searchController?.closeSearch()
            }
            buttonClear.setOnClickListener {
                // Clearing fires the watcher with length 0, which brings back the latest searches.
                edittextSearchBar.text.clear()
            }
        }

        // Items reported as inserted or changed get this fragment as their click listener, and
        // removed items get null.
        viewModel.searchResults.addOnListChangedCallback(
            OnListChangedCallbackAdapter(
                viewModel.searchResults,
                onItemRangeInserted = { items ->
                    items.forEach { item ->
                        item.setClickListener(this@SearchFragment)
                    }
                },
                onItemRangeRemoved = { items ->
                    items.forEach { item ->
                        item.setClickListener(null)
                    }
                },
                onChanged = { items ->
                    items.forEach { item ->
                        item.setClickListener(this@SearchFragment)
                    }
                }
            ).also { searchResultsCallback = it }
        )
        handleSearchState()
    }

    /**
     * A null controller does not equal true, so it takes the onViewCreated branch like an inactive
     * search. When active, the stored query (empty if null) is put into the bar and passed to
     * showActiveSearch.
     */
    private fun handleSearchState() = if (searchController?.isSearchActive() == true) {
        val currentSearchQuery = searchController?.searchViewState?.currentSearchQuery
        binding.edittextSearchBar.setText(currentSearchQuery)
        viewModel.showActiveSearch(currentSearchQuery.orEmpty())
    } else {
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so without this removal its list would keep a
        // reference to this fragment and keep setting it as listener after the view is destroyed.
        viewModel.searchResults.removeOnListChangedCallback(searchResultsCallback)
        searchResultsCallback = null
        super.onDestroyView()
    }

    override fun onSearchHistoryItemClicked(searchResultItem: SearchResultItem) {
        // Writing the title goes through the watcher, so a title of 4 or more characters starts a
        // search for it.
        binding.edittextSearchBar.setText(searchResultItem.title.get())
        requireActivity().hideKeyboard(binding.edittextSearchBar)
    }

    override fun onTourItemClicked(searchResultItem: SearchResultItem) {
        // Passes the item id together with the text currently in the search bar.
        searchController?.showTour(searchResultItem.id.get(), binding.edittextSearchBar.text.toString())
    }

    override fun onPOIItemClicked(searchResultItem: SearchResultItem) {
        searchController?.showPOI(searchResultItem.id.get(), binding.edittextSearchBar.text.toString())
    }

    companion object {
        @JvmStatic
        fun newInstance(searchController: SearchViewController) = SearchFragment().apply {
            // The controller holds the activity's views, so it is handed over here and not in the
            // arguments, which go into the saved state. A fragment the system restores has none,
            // and every controller call does nothing.
            this.searchController = searchController
        }
    }
}
