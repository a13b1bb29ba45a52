/*
 * Shows the plan of a tour already underway. Once the view exists, it binds the layout to the view
 * model. It fills the route stations list and the prices and opening hours list from the view
 * model's lists. It then hands the view model the tour item held by the hosting activity's
 * presenter. The trip search details dialog and the save snackbar, both reached through the tour
 * listener, do nothing here.
 */
package com.welletix.ausflug.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentActiveTourPlanBinding
import com.welletix.ausflug.presenter.ActiveTourPlanViewModel
import com.welletix.ausflug.presenter.TourPlanViewModel
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.ui.activities.ActiveTourActivity
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity
import com.welletix.ausflug.ui.adapter.PricesAndOpeningHoursAdapter
import com.welletix.ausflug.ui.adapter.RouteStationsAdapter
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.extensions.dataBinding

class ActiveTourPlanFragment : TourPlanFragment(R.layout.fragment_active_tour_plan),
    TourPlanViewModel.OnTourListener {

    private val mBinding:FragmentActiveTourPlanBinding by dataBinding(FragmentActiveTourPlanBinding::bind)
    override val viewModel: ActiveTourPlanViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout, such as those on
        // the presenter, update the bound views.
        mBinding.lifecycleOwner=this
        mBinding.presenter=viewModel
        val mRouteAdapter = RouteStationsAdapter()
        mRouteAdapter.setItems(viewModel.mRouteElements)
        mBinding.routeStationsRecyclerview.adapter = mRouteAdapter

        // Prices and opening hours
        val mPricesAndOpeningHoursAdapter = PricesAndOpeningHoursAdapter()
        mPricesAndOpeningHoursAdapter.setItems(viewModel.mPricesAndOpeningHoursItems)
        mBinding.fragmentTourDetailInfoPricesAndOpeningHoursList.layoutManager =
            LinearLayoutManager(context)
        mBinding.fragmentTourDetailInfoPricesAndOpeningHoursList.adapter =
            mPricesAndOpeningHoursAdapter
        // The presenter's item must be an ActiveTourItem or null, or this cast throws; null is
        // stored when no presenter item is found.
        viewModel.activeTour.value = getTourDetailItemFromActivity(this) as ActiveTourItem?
    }

    /**
     * The two activity types are tried in order, and the first one whose presenter is non-null
     * supplies the item. An activity of the first type with a null presenter falls through to the
     * second check. Null results when there is no activity or neither check succeeds.
     */
    private fun getTourDetailItemFromActivity(parentFragment: BaseFragment): TourDetailItem? {
        if (parentFragment.activity != null && parentFragment.activity is ABaseHeaderNoMenuActivity<*>) {
            if ((parentFragment.activity as ABaseHeaderNoMenuActivity<*>).presenter != null) {
                return (parentFragment.activity as ABaseHeaderNoMenuActivity<*>).presenter?.tourDetailItem
            }
        }
        if (parentFragment.activity != null && parentFragment.activity is ActiveTourActivity) {
            if ((parentFragment.activity as ActiveTourActivity).presenter != null) {
                return (parentFragment.activity as ActiveTourActivity).presenter?.tourDetailItem
            }
        }
        return null
    }

    /**
     * The dialog is skipped, so positiveAction is never invoked from here.
     */
    override fun onShowTripSearchDetailsDialog(
        details: TripSummaryItem?,
        tourPlan: TourPlan,
        positiveAction: () -> Unit
    ) {
        // No trip search details dialog is shown for an active tour.
    }

    override fun showSnackbarAfterSavingTour() {
        // No snackbar is shown for an active tour.
    }
}
