/*
 * Provides an abstract base for tour-plan screens that reacts to tour listener callbacks. setTour
 * fills a route-types section with one view per tour segment, whose width reflects that segment's
 * share of the total tour length. The other callbacks open the calendar screen with a
 * mode-specific request code, hand ticket purchases to the host activity, or navigate to ticket
 * tips.
 */
package com.welletix.ausflug.ui.fragments

import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.LayoutRouteTypesSectionBinding
import com.welletix.ausflug.databinding.ViewModalityListItemBinding
import com.welletix.ausflug.logic.MapProviderHelper
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.TourPlanViewModel
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.NavigationHelper

import kotlin.math.max

/**
 * Lower bound for a segment view's width, in dp.
 */
private const val MIN_WIDTH_DP = 70

abstract class TourPlanFragment(layoutRes: Int) : BaseFragment(layoutRes), TourPlanViewModel.OnTourListener {

    override fun setTour(tour: TourDetailItem) {
        // This only registers an inflate listener, and the segment views are built when the stub
        // is inflated later; after inflation the stub is gone from the hierarchy, so this lookup
        // finds nothing and the call has no effect.
        view?.findViewById<ViewStub>(R.id.viewstub_route_types_section)?.apply {
            setOnInflateListener { _, view ->
                DataBindingUtil.bind<LayoutRouteTypesSectionBinding>(view)?.apply {
                    // Clears any earlier segment views so re-binding does not duplicate them.
                    modalitiesContainer.removeAllViews()
                    // Segment widths are shares of 90% of the screen width, e.g. 1080 px gives 972
                    // px.
                    val maxWidth = (this@TourPlanFragment.resources.displayMetrics.widthPixels * 0.9).toInt()
                    // The first pass sums every segment length so the second pass can compute each
                    // segment's share.
                    var tourLength = 0f
                    val modalities = MapProviderHelper.getTourSegments(tour.id)
                    modalities.forEach { tourLength += MapProviderHelper.getTourSegmentLength(it).toFloat() }
                    modalities.forEach {
                        val modalityView = createModalityView(
                            it.modality,
                            MapProviderHelper.getTourSegmentLength(it).toFloat(),
                            tourLength,
                            maxWidth
                        )
                        modalitiesContainer.addView(modalityView)
                    }
                }
            }
        }
    }

    private fun createModalityView(modality: Modality?, segmentLength: Float, tourLength: Float, containerWidth: Int): View {
        val modalityBinding = ViewModalityListItemBinding.inflate(layoutInflater)
        modalityBinding.modality = modality
        modalityBinding.length = DistanceUtils.getDistanceAsMeterOrKilometer(segmentLength)
        val modalityView = modalityBinding.root as ConstraintLayout
        // Example: a 2000 m segment of a 10000 m tour with 972 px gives 194 px, but 70 dp at
        // density 3 is 210 px, so 210 wins; a zero tour length gives NaN, toInt yields 0, and the
        // minimum is used. Because of the minimum, the widths can add up to more than
        // containerWidth.
        val segmentWidth =
            max(
                (segmentLength / tourLength * containerWidth).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, MIN_WIDTH_DP.toFloat(),
                    resources.displayMetrics
                ).toInt()
            )
        modalityView.layoutParams = LinearLayout.LayoutParams(segmentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        return modalityView
    }

    override fun showCalendarScreen(tourId: Long, tourPlanningMode: TourPlanningStartActivity.TourPlanningMode) {
        // Return mode uses request code 200 and every other mode uses 100, so a result handler can
        // tell the two apart.
        val requestCode =
            if (tourPlanningMode == TourPlanningStartActivity.TourPlanningMode.Return) 200 else 100
        startActivityForResult(
            TourPlanningStartActivity.getStartIntent(context, tourId, "", tourPlanningMode),
            requestCode
        )
    }

    /**
     * Uses a plain cast, so a host that is not a BaseActivity throws; a null activity does
     * nothing.
     */
    override fun showDBNavigator(tourPlan: TourPlan, isApproach: Boolean) {
        (activity as BaseActivity?)?.buyTicket(tourPlan, isApproach)
    }

    override fun showTicketTipsScreen(tourPlan: TourPlan) {
        NavigationHelper.navigateToTicketTips(context, tourPlan)
    }
}
