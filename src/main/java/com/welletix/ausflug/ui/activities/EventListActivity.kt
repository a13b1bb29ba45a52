/*
 * Shows the events list screen as a drawer activity. Its presenter supplies the pages of a view
 * pager whose tab strip is hidden, and its toolbar right button, drawn with the filter icon, only
 * logs and tracks a filter click. onCreate calls super.onCreate first and then reads and casts
 * mPresenter. For that reason createPresenter must return an EventListPresenter that is also an
 * AToolbarButtonPresenter.
 */
package com.welletix.ausflug.ui.activities

import android.os.Bundle
import android.view.View
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.AToolbarButtonPresenter
import com.welletix.ausflug.presenter.EventListPresenter
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.EventListTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.ABaseDrawerActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.ui.fragments.FilterEventsFragment
import com.welletix.ausflug.ui.fragments.base.FilterFragment
import timber.log.Timber

class EventListActivity : ABaseDrawerActivity() {

	override fun getToolBarTitle(): String {
		return DBRegioApp.getStringFromRes(R.string.events_menu_item)
	}

	/**
	 * Returns a new FilterEventsFragment instance on each call rather than a cached one.
	 */
	fun getFilterFragment(): FilterFragment<*> {
		return FilterEventsFragment()
	}

	/**
	 * Wired to the toolbar's right button in onCreate. The click is tracked; the base activity's
	 * layout has no filter drawer to open.
	 */
	fun onRightButtonClick() {
		Timber.d("Filter click.")
		AppTrackingService.trackEvent(EventListTrackingEvents.FilterButton())
	}

	/**
	 * Casts on every access, so it throws ClassCastException if mPresenter is not an
	 * EventListPresenter.
	 */
	val presenter: EventListPresenter
		get() = mPresenter as EventListPresenter

	override fun createPresenter(): EventListPresenter {
		return EventListPresenter()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Binding is nullable, so each binding step here is skipped without error when it is null.
		binding?.presenter = mPresenter
		title = getToolBarTitle()

		val adapter = ViewPagerFragmentAdapter(supportFragmentManager)
		// The adapter shows the presenter's fragment item list, so the presenter decides which
		// pages appear.
		adapter.setItems((mPresenter as AToolbarButtonPresenter).mFragmentItems)


		binding?.pager?.adapter = adapter
		// The tab strip is hidden; pages are reached only through the pager itself.
		binding?.tablayout?.visibility = View.GONE

		// Routes the presenter's toolbar callback to onRightButtonClick, which keeps the tracking
		// call in the activity.
		mPresenter.mOnRightButtonClickListener = object : AToolbarButtonPresenter.OnToolbarClickListener {
			override fun onClick() {
				onRightButtonClick()
			}
		}
	}

	override fun trackScreen() = AppTrackingService.trackScreen(ScreenTrackingEvents.Events())

	/**
	 * The left button gets 0 instead of a drawable id; the right button uses the filter icon
	 * handled by onRightButtonClick.
	 */
	override fun getLeftButtonImageRes() = 0
	override fun getRightButtonImageRes() = R.drawable.ic_filter
	override fun getTitleRes() = R.string.events_menu_item
}
