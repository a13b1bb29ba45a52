/*
 * Hosts a drawer screen whose tabbed pager shows the fragment pages listed by the presenter, and
 * reports whether the map page is showing. The presenter is created by the base class, bound to
 * the layout, and its fragment list feeds the pager adapter, so list order sets tab order.
 * Selecting index 1 locks pager swiping and emits a map-visible event. Selecting any other index
 * unlocks swiping and emits map-hidden.
 */
package com.welletix.ausflug.ui.activities

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.AToolbarButtonPresenter
import com.welletix.ausflug.presenter.PoiListPresenter
import com.welletix.ausflug.presenter.event.ShowMapEvent
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.ABaseDrawerActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter

import de.appsfactory.mvplib.presenter.MVPEventEmitter

class PoiListActivity : ABaseDrawerActivity() {

    /**
     * Anonymous subclass that carries map-visibility changes from the page listener to subscribers
     * of ShowMapEvent.
     */
    private val mapEventEmitter: MVPEventEmitter<ShowMapEvent> = object : MVPEventEmitter<ShowMapEvent>() {}

    override fun getToolBarTitle(): String {
        return DBRegioApp.getStringFromRes(R.string.pois_title)
    }

    override fun createPresenter(): PoiListPresenter {
        return PoiListPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.presenter = mPresenter
        title = getToolBarTitle()

        val adapter = ViewPagerFragmentAdapter(supportFragmentManager)
        // The cast requires the presenter from createPresenter to extend AToolbarButtonPresenter,
        // otherwise onCreate throws ClassCastException.
        adapter.setItems((mPresenter as AToolbarButtonPresenter).mFragmentItems)
        binding?.pager?.adapter = adapter
        binding?.tablayout?.setupWithViewPager(binding!!.pager)
        binding?.pager?.currentItem = 0

        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        binding?.pager?.offscreenPageLimit = 0

        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only the page at index 1 counts as the map, so the fragment list order must keep the
            // map second.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    binding?.pager?.setScrollable(false)
                    mapEventEmitter.events.onMapVisible(true)
                } else {
                    binding?.pager?.setScrollable(true)
                    mapEventEmitter.events.onMapVisible(false)

                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    override fun getLeftButtonImageRes(): Int {
        return 0
    }

    override fun getRightButtonImageRes(): Int {
        return R.drawable.ic_filter
    }

    override fun getTitleRes(): Int {
        return R.string.pois_menu_item
    }

    override fun trackScreen() {
        AppTrackingService.trackScreen(ScreenTrackingEvents.PoiList())
    }

    override fun getPresenter(): PoiListPresenter = mPresenter as PoiListPresenter

}
