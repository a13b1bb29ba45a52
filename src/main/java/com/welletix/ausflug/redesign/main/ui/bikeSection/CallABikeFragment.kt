/*
 * Shows the details of one bike POI handed in through the fragment arguments, and offers three
 * actions: open its booking link, start route planning to it, or close. The POI is read from the
 * argument bundle inside the view model factory lambda, which also stores it in callABikePoi. The
 * click handlers rely on that field, so the view model must be touched first, which happens in
 * onViewCreated. The view model supplies the displayed texts through data binding.
 */
package com.welletix.ausflug.redesign.main.ui.bikeSection

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.FragmentCallABikeBinding
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.logic.model.address
import com.welletix.ausflug.logic.model.title
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.redesign.utils.callABike.CallABikeUrl
import com.welletix.ausflug.ui.activities.RoutePlanningActivity
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.MathUtils
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.extensions.dataBinding
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Bundle key shared by newInstance, which writes the POI, and the view model factory lambda, which
 * reads it back.
 */
private const val CALL_A_BIKE_POI_ITEM_ARG = "arg_call_a_bike_poi_item"

class CallABikeFragment:
    BaseFragment(R.layout.fragment_call_a_bike) {
    private val binding by dataBinding(FragmentCallABikeBinding::bind)

    private var callABikePoi: CallABikePoi? = null

    companion object {

        @JvmStatic
        fun newInstance(callABikePoi: CallABikePoi) =
            CallABikeFragment().apply {
                arguments = Bundle().apply {
                    // The POI travels as a Serializable, so CallABikePoi must implement
                    // java.io.Serializable.
                    putSerializable(CALL_A_BIKE_POI_ITEM_ARG, callABikePoi)
                }
            }
    }

    /**
     * This lambda runs only on the first access to viewModel. Filling callABikePoi here is a side
     * effect the click handlers below depend on.
     */
    override val viewModel by viewModels<CallABikeViewModel> {
        arguments?.let {
            callABikePoi =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used. Older versions fall back to the
                    // deprecated call plus a safe cast, which yields null when the stored value
                    // has a different type.
                    it.getSerializable(CALL_A_BIKE_POI_ITEM_ARG, CallABikePoi::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(CALL_A_BIKE_POI_ITEM_ARG) as? CallABikePoi
                }
        }
        // The POI may still be null here, for example when the fragment has no arguments.
        CallABikeViewModel.provideFactory(callABikePoi, this@CallABikeFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so LiveData-backed binding expressions refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // This first read of viewModel runs the factory lambda, so callABikePoi is set before any
        // button can be clicked.
        binding.viewModel = viewModel

        binding.buttonToCallABikeApp.setOnClickListener { launchCallABikeUrl() }
        binding.buttonToNavigation.setOnClickListener {
            callABikePoi?.let {
                // Without a POI the click does nothing.
                launchCallABikeNavigation(LatLng(it.position.latitude, it.position.longitude))
            }
        }

        binding.buttonClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun launchCallABikeUrl() {
        val callABikeUrl = callABikePoi?.let {
            CallABikeUrl(it).url()
        }
        // Without a POI no intent is sent.
        callABikeUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            requireActivity().startActivity(intent)
        }
    }

    private fun launchCallABikeNavigation(toLatLng: LatLng?) {
        // If any of the three checks below fails, the method returns without any feedback.
        val currentLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng()

        // make sure we know the current location
        if (currentLocation != null &&
            PermissionHelper.hasLocationPermission() &&
            LocationProvider.getInstance().checkLocationProviderActive()
        ) {
            // The start label is the localized current-position text followed by the latitude and
            // longitude, each converted to Float and passed through MathUtils.round with 3.
            val currentLocationItem: LocationItem =
                LocationItem(
                    DBRegioApp.getStringFromRes(R.string.planning_current_position) + ", " +
                        MathUtils.round(currentLocation.latitude.toFloat(), 3) + ", " +
                        MathUtils.round(currentLocation.longitude.toFloat(), 3),
                    currentLocation,
                    "")
            // The destination label joins the POI title and address with a comma and uses the
            // coordinates passed in by the caller.
            val toLocationItem =
                LocationItem("" + callABikePoi?.title() + ", " + callABikePoi?.address(),
                    toLatLng,
                    "")

            val startIntent: Intent =
                RoutePlanningActivity.getStartIntent(requireContext(), currentLocationItem, toLocationItem)
            requireActivity().startActivity(startIntent)
        }
    }
}
