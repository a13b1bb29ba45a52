/*
 * Builds the transport route-planning screen: optional start and destination locations are read
 * from the host activity's intent and passed, with the fragment itself as the action callback,
 * into the presenter. The view binds that presenter to the layout and lists its trip items in a
 * vertical recycler. Ticket purchases requested by the presenter go through buyTicket to the host
 * activity.
 */
package com.welletix.ausflug.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentRoutePlanningTransportBinding
import com.welletix.ausflug.presenter.RoutePlanningTransportPresenter
import com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.ui.adapter.TripAdapter
import com.welletix.ausflug.ui.fragments.base.ABaseFragment

import de.appsfactory.mvplib.presenter.MVPRecyclerItem

class RoutePlanningTransportFragment :
    ABaseFragment<RoutePlanningTransportPresenter>(),
    TourPlanningTripSearchPresenter.RoutePlanningTransportActions {

    /**
     * Stays null when the intent has no "key.start" extra, and the presenter then receives null.
     */
    private var mFrom: LocationItem? = null
    /**
     * Stays null when the intent has no "key.destination" extra.
     */
    private var mTo: LocationItem? = null

    /**
     * Both fields are filled here before the presenter is built, so the presenter gets the intent
     * values rather than the initial nulls.
     */
    override fun createPresenter(): RoutePlanningTransportPresenter {
        if (activity?.intent?.hasExtra("key.destination") == true) {
            mTo = activity?.intent?.getParcelableExtra("key.destination")
        }

        if (activity?.intent?.hasExtra("key.start") == true) {
            mFrom = activity?.intent?.getParcelableExtra("key.start")
        }

        return RoutePlanningTransportPresenter(
            mFrom,
            mTo,
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRoutePlanningTransportBinding>(
            inflater,
            R.layout.fragment_route_planning_transport,
            container,
            false
        )
        binding.setPresenter(mPresenter)
        // Lets LiveData used in binding expressions update the layout only while this fragment is
        // active.
        binding.setLifecycleOwner(this)

        val adapter = TripAdapter()
        // The presenter's list is handed to the adapter directly; the cast compiles without
        // checking the element type.
        val mTripItems = mPresenter.mTripItems
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(mTripItems as ObservableList<MVPRecyclerItem>)

        binding.tripRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.tripRecyclerview.adapter = adapter

        return binding.root
    }

    /**
     * Passes the current time and 0, and gives the end location for both of the last two
     * parameters; if the host is not an ABaseActivity, nothing happens.
     */
    override fun buyTicket(start: LocationItem, end: LocationItem) {
        (activity as? ABaseActivity<*>)?.buyTicket(true, System.currentTimeMillis(), 0, start, end, end)
    }

}
