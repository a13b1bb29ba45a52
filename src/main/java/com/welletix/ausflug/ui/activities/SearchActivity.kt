/*
 * Runs the search screen as a drawer activity. SearchPresenter supplies the view pager's fragment
 * pages, which are shown with tabs, and a toolbar SearchView starts a search when a query is
 * submitted. The presenter first receives the query for tracking. search() then notifies the local
 * event emitter and the app EventBus and asks the presenter to recount results. The
 * onSearchResultCountUpdated callback rebuilds the tabs. On every page change the presenter is
 * told which tab is selected, and pager swiping is turned off while the selected page is a
 * BaseMapFragment.
 */
package com.welletix.ausflug.ui.activities

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableList
import androidx.viewpager.widget.ViewPager
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.AToolbarButtonPresenter
import com.welletix.ausflug.presenter.SearchPresenter
import com.welletix.ausflug.presenter.event.NewSearchEvent
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.ABaseDrawerActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment
import com.welletix.ausflug.ui.fragments.base.FilterFragment
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.ToastUtils
import de.appsfactory.mvplib.presenter.MVPEventEmitter
import timber.log.Timber

/**
 * Keeps three pages on each side of the current one alive in the pager, so switching tabs does not
 * recreate those fragments.
 */
private const val OFFSCREEN_PAGE_LIMIT = 3

/**
 * Activity for the search.
 *
 */

class SearchActivity : ABaseDrawerActivity(), SearchPresenter.OnViewInteraction {

	// Communicates user events concerning the search query.
	private val mSearchEventEmitter: MVPEventEmitter<NewSearchEvent> = object : MVPEventEmitter<NewSearchEvent>() {}

	override fun getToolBarTitle(): String {
		return DBRegioApp.getStringFromRes(R.string.search_menu_item)
	}

	/**
	 * Returns null: this screen has no filter fragment, unlike EventListActivity.
	 */
	fun getFilterFragment(): FilterFragment<*>? {
		return null
	}

	/**
	 * Throws ClassCastException if mPresenter is not a SearchPresenter.
	 */
	val searchQuery: String
		get() = (mPresenter as SearchPresenter).mSearchQuery

	/**
	 * Passing false to setScrollable on the pager blocks swiping between pages.
	 */
	override fun setViewPagerScrolling(enabled: Boolean) {
		binding?.pager?.setScrollable(enabled)
	}

	override fun createPresenter(): SearchPresenter {
		// Passes this activity, which implements SearchPresenter.OnViewInteraction, to the
		// presenter.
		return SearchPresenter(this)
	}

	/**
	 * Invalidates the page at position, refreshes the adapter and then reapplies the map-page
	 * swipe rule. It does nothing if the pager's adapter is missing or is not a
	 * ViewPagerFragmentAdapter.
	 */
	fun updateFragment(position: Int) {
		val adapter = binding?.pager?.adapter
		var fragmentAdapter: ViewPagerFragmentAdapter? = null
		if (adapter is ViewPagerFragmentAdapter) {
			fragmentAdapter = adapter
			fragmentAdapter.invalidate(position)
		}

		fragmentAdapter?.notifyDataSetChanged()
		if (fragmentAdapter != null) {
			updateViewPagerScrolling(position)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		(mPresenter as AToolbarButtonPresenter).mFABVisibility.postValue(true)
		binding?.presenter = mPresenter
		title = getToolBarTitle()

		val adapter = ViewPagerFragmentAdapter(supportFragmentManager)
		adapter.setItems((mPresenter as AToolbarButtonPresenter).mFragmentItems)

		binding?.pager?.adapter = adapter
		binding?.pager?.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT

		(mPresenter as AToolbarButtonPresenter).mFragmentItems.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<ViewPagerItem>>() {
			// These callbacks only log each kind of change to the presenter's fragment list. None
			// of them refreshes the adapter; updateFragment does that explicitly.
			override fun onChanged(sender: ObservableList<ViewPagerItem>) {
				Timber.d("onChanged")
			}

			override fun onItemRangeChanged(sender: ObservableList<ViewPagerItem>,
											positionStart: Int,
											itemCount: Int) {
				Timber.d("onItemRangeChanged")
			}

			override fun onItemRangeInserted(sender: ObservableList<ViewPagerItem>,
											 positionStart: Int,
											 itemCount: Int) {
				Timber.d("onItemRangeInserted")
			}

			override fun onItemRangeMoved(sender: ObservableList<ViewPagerItem>,
										  fromPosition: Int,
										  toPosition: Int,
										  itemCount: Int) {
				Timber.d("onItemRangeMoved")
			}

			override fun onItemRangeRemoved(sender: ObservableList<ViewPagerItem>,
											positionStart: Int,
											itemCount: Int) {
				Timber.d("onItemRangeRemoved")
			}
		})

		// Builds the tabs from the adapter's pages. onSearchResultCountUpdated repeats this call
		// so the tabs are rebuilt later.
		binding?.tablayout?.setupWithViewPager(binding?.pager)

		// The first page is selected before the page listener is attached, so this initial
		// selection does not reach onTabSelected.
		binding?.pager?.currentItem = 0
		binding?.pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				(mPresenter as SearchPresenter).onTabSelected(position)
				// Runs for every selected page, so swiping is off whenever a map page is shown and
				// back on for other pages.
				updateViewPagerScrolling(position)
			}
		})

		val searchView = binding?.toolbarLayout?.toolbarSearchView
		// Keeps the search field expanded instead of collapsing it to an icon.
		searchView?.setIconifiedByDefault(false)

		//@formatter:off
		searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			//@formatter:on

			override fun onQueryTextSubmit(query: String): Boolean {
				// Update search query and track searched term
				(mPresenter as? SearchPresenter)?.setAndTrackSearchQuery(query)

				Timber.d("Search Query = %s (changed)", query)

				// Don't expand when the search button is pressed.
				// Needs to be forced as it appears that searching mechanism supersedes the expansion while in progress.
				searchView.setIconified(true)
				// Removing focus takes the cursor out of the field after submit.
				searchView.clearFocus()

				// Runs the notifications and the result recount for the submitted query.
				search(query)

				// Set text AFTER iconifying. Otherwise will just be blanked.
				searchView.setQuery(query, false)
				// Returning true marks the submit as handled, so SearchView does not perform its
				// default search action.
				return true
			}

			override fun onQueryTextChange(newText: String): Boolean {
				// Returning false leaves typing to SearchView's default handling, so a search runs
				// only on submit.
				return false
			}
		})
	}

	override fun trackScreen() = AppTrackingService.trackScreen(ScreenTrackingEvents.Search())

	/**
	 * Search.
	 *
	 * @param query
	 * The query to be searched by.
	 */
	@Synchronized
	private fun search(query: String) {
		// @Synchronized locks on the activity instance. Inside, the steps run in order: emitter,
		// EventBus, presenter recount, and finally the offline check.
		Timber.d("mSearchQuery: %s", query)
		mSearchEventEmitter.events?.onNewSearchQuery(query)
		EventBus.send(Events.SearchQueryChanged(query))
		(mPresenter as SearchPresenter).updateResultCounters(query)

		// When offline the search still runs, and a toast additionally shows the
		// toast_offline_fewer_results string.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showCustomToast(getString(R.string.toast_offline_fewer_results))
		}
	}

	/**
	 * Calling setupWithViewPager again recreates the tabs from the adapter's current pages and
	 * titles.
	 */
	override fun onSearchResultCountUpdated() {
		binding?.tablayout?.setupWithViewPager(binding?.pager)
	}

	/**
	 * Turns pager swiping off when the page at position is a BaseMapFragment and on otherwise.
	 * Nothing happens when the adapter is missing or of another type.
	 */
	private fun updateViewPagerScrolling(position: Int) {
		val adapter = binding?.pager?.adapter
		var fragmentAdapter: ViewPagerFragmentAdapter? = null
		if (adapter is ViewPagerFragmentAdapter) {
			fragmentAdapter = adapter
		}

		if (fragmentAdapter != null) {
			val isMapFragment = fragmentAdapter.getItem(position) is BaseMapFragment<*>
			setViewPagerScrolling(!isMapFragment)
		}
	}

	/**
	 * Both toolbar buttons return 0 rather than a drawable resource id.
	 */
	override fun getLeftButtonImageRes() = 0
	override fun getRightButtonImageRes() = 0
	override fun getTitleRes() = R.string.search_menu_item
}
