/*
 * Shows a tour's detail panel by binding the layout to TourDetailInfoViewModel, filling the image,
 * tip, route-station and price lists from the view model's collections, and turning its LiveData
 * events into dialogs, new screens or a tour data download. Host code connects through the public
 * setters and methods, which either attach click listeners to binding views or store callbacks
 * that later results invoke. Dialogs opened by handleDialogShowing and showShareDialog share the
 * single mAlertDialog slot, so each one dismisses its predecessor and onDestroyView clears it.
 * Results return through onActivityResult for planning and segment navigation, and through
 * createFileLauncher for saving a GPX file.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentTourDetailInfoBinding
import com.welletix.ausflug.databinding.LayoutBikeSectionBinding
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.controls.ActivateTourControl
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.ui.activities.NavigateAlongRouteSegmentActivity
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.ui.activities.gallery.GalleryActivity
import com.welletix.ausflug.ui.adapter.ExpertTippsAdapter
import com.welletix.ausflug.ui.adapter.PricesAndOpeningHoursAdapter
import com.welletix.ausflug.ui.adapter.RouteStationsAdapter
import com.welletix.ausflug.ui.adapter.TourInfoImageAdapter
import com.welletix.ausflug.ui.dialog.TourTripSearchDetailsDialogFragment
import com.welletix.ausflug.ui.fragments.TourPlanFragment
import com.welletix.ausflug.ui.views.DBRegioSnackbar
import com.welletix.ausflug.utils.ControlsUtil
import com.welletix.ausflug.utils.DialogsHelper
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.extensions.dataBinding
import timber.log.Timber

private const val PERMISSION_RETRY = 1

/**
 * Read through requireArguments by the view model factory and by startSegmentNavigation, so the
 * fragment must carry the bundle built by createInstance; requireArguments throws when no
 * arguments are set, and getLong yields 0 for a missing key.
 */
private const val ARG_TOUR_ID = "TourIdArg"
/**
 * Lets onActivityResult tell segment navigation results apart from the planning results with
 * request codes 100 and 200.
 */
private const val START_NAVIGATION_REQUEST_CODE = 534
private const val ARG_IS_SEARCH_RESULT = "TourIsSearchResult"

/**
 * The tour details in the sliding panel. The map, toolbar actions and tracking are wired by the
 * TourDetailsScreenMediator through the listeners and screen actions below.
 */
class TourDetailInfoFragment : TourPlanFragment(R.layout.fragment_tour_detail_info) {

    private val mBinding: FragmentTourDetailInfoBinding by dataBinding(FragmentTourDetailInfoBinding::bind)

    /**
     * A custom factory is needed because the view model's constructor takes the tour id from the
     * arguments and this fragment; viewModels only runs the factory when the fragment's store has
     * no instance yet.
     */
    override val viewModel: TourDetailInfoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked: a TourDetailInfoViewModel is returned whatever modelClass asks for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                TourDetailInfoViewModel(requireArguments().getLong(ARG_TOUR_ID), this@TourDetailInfoFragment) as T
        }
    }

    /**
     * Scoped to the host activity; this fragment uses it to start tour data downloads and to
     * forward the download popup update.
     */
    private val sharedViewModel: BaseActivitySharedViewModel by activityViewModels()

    /**
     * False when there are no arguments or the flag is absent; when true the back button is
     * hidden.
     */
    val isSearchResult: Boolean
        get() = arguments?.getBoolean(ARG_IS_SEARCH_RESULT) == true

    private var mAlertDialog: AlertDialog? = null

    /**
     * Set in onActivityResult, which runs before onResume, so the snackbar waits until the
     * fragment resumes; onResume shows it once and resets the flag.
     */
    private var shouldShowTourPlanSnackbar = false

    /**
     * Supplied by the host through setOnNavigateToNextPoiClick and invoked by the arrival dialog;
     * while null the button only closes the dialog.
     */
    private var onNavigateToNextPoiClick: (() -> Unit)? = null

    private var onNavigateToShowPoiDetails: (() -> Unit)? = null

    /**
     * Writes the GPX track to the document the user picked.
     */
    private var saveFileAction: ((String) -> Unit)? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The uri is null when the user cancels; saveFileAction is cleared in
     * both cases, so a later pick cannot reuse an old action.
     */
    private val createFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
            uri?.let { saveFileAction?.invoke(it.toString()) }
            saveFileAction = null
        }

    companion object {
        /**
         * Builds the fragment with the tour id and search flag in its arguments, which every later
         * read of ARG_TOUR_ID and ARG_IS_SEARCH_RESULT depends on.
         */
        fun createInstance(tourId: Long, isSearchResult: Boolean): TourDetailInfoFragment {
            return TourDetailInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TOUR_ID, tourId)
                    putBoolean(ARG_IS_SEARCH_RESULT, isSearchResult)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner and presenter are set first, so that layout expressions bound to the
        // view model observe it with the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.presenter = viewModel

        mBinding.backBtn.visibility = if (isSearchResult) View.GONE else View.VISIBLE

        // The view stub inflate listeners are attached here, before either stub can inflate; a
        // stub inflated earlier would never receive its listener.
        prepareRecyclerViews()
        bindControls()
        viewModel.updateLikeCounter()
        // The bike section's Call a Bike button puts the stations and bikes on the map.
        mBinding.viewstubBikeSection.setOnInflateListener { _, _ ->
            (mBinding.viewstubBikeSection.binding as? LayoutBikeSectionBinding)?.buttonCallABike?.root
                ?.setOnClickListener { viewModel.loadCallABikeStations() }
        }

        viewModel.showDialog.observe(viewLifecycleOwner) { dialogData ->
            dialogData?.let { handleDialogShowing(it) }
        }
        viewModel.startActivity.observe(viewLifecycleOwner) { start ->
            handleStartActivity(start)
        }
        // A null tour id is ignored; otherwise the download starts with the screen's display
        // metrics.
        viewModel.addToDownloads.observe(viewLifecycleOwner) { tourId ->
            if (tourId != null) {
                viewModel.startTourDataDownload(sharedViewModel, resources.displayMetrics)
            }
        }
        viewModel.updateTourDownloadPopup.observe(viewLifecycleOwner) {
            // Only forwards the event to the activity-scoped view model, whose observers update
            // the popup.
            sharedViewModel.updateTourDownloadPopup.call()
        }
    }

    private fun prepareRecyclerViews() {
        // Each adapter is given the view model's collection once, when the view is created.
        val imageAdapter = TourInfoImageAdapter()
        imageAdapter.setItems(viewModel.mTourImages)
        mBinding.poiImageRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.poiImageRecyclerview.adapter = imageAdapter

        val tipsAdapter = ExpertTippsAdapter()
        tipsAdapter.setItems(viewModel.mExpertTipps)
        mBinding.recyclerviewTips.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerviewTips.adapter = tipsAdapter

        val routeAdapter = RouteStationsAdapter()
        routeAdapter.setItems(viewModel.mRouteElements)
        // The stations list sits in the included route description section.
        mBinding.routeDescription.root.findViewById<RecyclerView>(R.id.route_stations_recyclerview)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = routeAdapter
        }

        val pricesAndOpeningHoursAdapter = PricesAndOpeningHoursAdapter()
        pricesAndOpeningHoursAdapter.setItems(viewModel.mPricesAndOpeningHoursItems)
        // The opening hours section is inflated once the tour's POIs have opening hours or prices.
        mBinding.viewstubOpeningHoursSection.setOnInflateListener { _, inflated ->
            inflated.findViewById<RecyclerView>(R.id.recyclerview_opening_hours).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = pricesAndOpeningHoursAdapter
            }
        }
    }

    /**
     * The activate button and both quick connection searches are driven by their controls.
     */
    private fun bindControls() {
        // A new control is made for each view and stored on the view model; its callback refreshes
        // the active tour after activation.
        val activateTourControl = ActivateTourControl(requireContext(), viewModel) { viewModel.refreshActiveTour() }
        viewModel.mActivateTourControl = activateTourControl
        ControlsUtil.bindControl(mBinding.activateTourView, activateTourControl)
        // The approach and return searches reuse controls held by the view model, while the
        // activate control is rebuilt with each view.
        ControlsUtil.bindControl(mBinding.tourDetailCompactTripSearchViewApproach, viewModel.mApproachTripSearchControl)
        ControlsUtil.bindControl(mBinding.tourDetailCompactTripSearchView, viewModel.mReturnTripSearchControl)
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowTourPlanSnackbar) {
            showSnackbarAfterSavingTour()
            shouldShowTourPlanSnackbar = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the view model can react to the screen leaving the foreground.
        viewModel.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Planning started by showCalendarScreen answers with 100 (approach) or 200 (return).
        if ((requestCode == 100 || requestCode == 200) && resultCode == Activity.RESULT_OK) {
            viewModel.refreshActiveTour()
            // False when data is null or the extra is missing, so no snackbar appears.
            shouldShowTourPlanSnackbar = data?.getBooleanExtra("key.message.tour.saved", false) ?: false
        }
        // Arrival at the segment's end (RESULT_FIRST_USER) offers the next POI, its details, or stop.
        if (requestCode == START_NAVIGATION_REQUEST_CODE && resultCode == Activity.RESULT_FIRST_USER) {
            // Stop only closes the dialog; the other two buttons call the callbacks the host
            // registered.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.routeplanning_arrival_dialog_message)
                .setPositiveButton(R.string.routeplanning_arrival_dialog_next_poi_button) { _, _ -> onNavigateToNextPoiClick?.invoke() }
                .setNeutralButton(R.string.routeplanning_arrival_dialog_poi_details_button) { _, _ -> onNavigateToShowPoiDetails?.invoke() }
                .setNegativeButton(R.string.routeplanning_arrival_dialog_stop_button) { _, _ -> }
                .show()
        }
    }

    override fun onDestroyView() {
        // Dismissed before super, so the dialog does not outlive the view it was opened from.
        mAlertDialog?.dismiss()
        mAlertDialog = null
        super.onDestroyView()
    }

    /**
     * A gallery opens only when the event has a tour id, and POI details open only when the host
     * is MainActivity; null or other events are only logged.
     */
    private fun handleStartActivity(start: StartActivity?) {
        when (start) {
            is StartActivity.ImageGallery -> start.tourId?.let {
                startActivity(GalleryActivity.getStartTourImageGalleryIntent(requireContext(), it, start.position))
            }
            is StartActivity.PoiDetail -> (activity as? MainActivity)?.navigator?.navigateToPoiDetails(start.poiId)
            else -> Timber.e("Start activity is null or not recognized")
        }
    }

    /**
     * Because when is used as an expression, every DialogData subtype must be handled. Each
     * dialog's buttons close it through mAlertDialog. The downloading dialog cannot be cancelled
     * and records the Wi-Fi choice in Session before an optional download. Choosing another date
     * reopens planning in Approach mode when data.approach is true and in Return mode otherwise.
     */
    private fun handleDialogShowing(data: TourDetailInfoViewModel.DialogData) {
        mAlertDialog?.dismiss()
        mAlertDialog = when (data) {
            is TourDetailInfoViewModel.DialogData.DBNavigatorDialog -> DialogsHelper.createDBNavigatorDialog(
                context, data.tourPlan,
                onClickFinish = { mAlertDialog?.dismiss() },
                onClickBuy = {
                    mAlertDialog?.dismiss()
                    showDBNavigator(data.tourPlan, data.approach)
                })
            is TourDetailInfoViewModel.DialogData.DownloadingDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.data_update)
                .setMessage(R.string.data_update_wifi)
                .setCancelable(false)
                .setNegativeButton(R.string.button_no) { _, _ ->
                    Session.getInstance().setUpdateWhileNotInWIFI(false)
                }
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    Session.getInstance().setUpdateWhileNotInWIFI(true)
                    viewModel.startTourDataDownload(sharedViewModel, resources.displayMetrics)
                }
                .create()
            is TourDetailInfoViewModel.DialogData.TourAlreadyPlannedDialog -> DialogsHelper.createTourAlreadyPlannedDialog(
                context, data.currentTourPlan,
                onPositiveClick = {
                    mAlertDialog?.dismiss()
                    viewModel.storeTourPlan(data.newTourPlan, data.approach)
                },
                onNegativeClick = { mAlertDialog?.dismiss() })
            is TourDetailInfoViewModel.DialogData.TourForTodayExistsDialog -> DialogsHelper.createTourForTodayExistsDialog(
                context, data.anotherTour,
                onClickProceedPlanning = {
                    mAlertDialog?.dismiss()
                    viewModel.storeTourPlan(data.newTourPlan, data.approach)
                },
                onClickChooseAnotherDate = {
                    mAlertDialog?.dismiss()
                    showCalendarScreen(
                        data.newTourPlan.mTourId,
                        if (data.approach) TourPlanningStartActivity.TourPlanningMode.Approach
                        else TourPlanningStartActivity.TourPlanningMode.Return
                    )
                })
        }
        mAlertDialog?.show()
    }

    override fun onShowTripSearchDetailsDialog(details: TripSummaryItem?, tourPlan: TourPlan, positiveAction: () -> Unit) {
        // No dialog is shown when details or its trip detail item is null; a missing date becomes
        // an empty string and the leg items are copied into an ArrayList.
        val detailItem = details?.mTripDetailItem ?: return
        TourTripSearchDetailsDialogFragment.showDialog(
            activity,
            detailItem.mDate.get() ?: "",
            ArrayList(detailItem.mLegItems),
            positiveAction = positiveAction,
            ticketTipsAction = { showTicketTipsScreen(tourPlan) }
        )
    }

    override fun showSnackbarAfterSavingTour() {
        val spannableString = SpannableString(getString(R.string.planning_finish_dialog_text))
        val color = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        // The same fixed character range gets the accent color and bold; the translated text must
        // be at least 33 characters long, or setSpan throws.
        spannableString.setSpan(color, 21, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 21, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        DBRegioSnackbar.make(mBinding.root)
            .setText(spannableString)
            .setIcon(R.drawable.ic_active)
            .show()
    }

    /**
     * Needs the view to exist, because mBinding is only available while it does; a later call
     * replaces the earlier listener.
     */
    fun setBackButtonClickListener(listener: () -> Unit) {
        mBinding.backBtn.setOnClickListener { listener() }
    }

    fun setOnShareClickListener(listener: () -> Unit) {
        mBinding.shareBtn.setOnClickListener { listener() }
    }

    /**
     * Any dialog already in the shared slot is dismissed first, so only one is showing at a time.
     */
    fun showShareDialog(shareLink: () -> Unit, sharePersonal: () -> Unit) {
        mAlertDialog?.dismiss()
        mAlertDialog = DialogsHelper.createShareTourDialog(requireContext(), shareLink, sharePersonal)
        mAlertDialog?.show()
    }

    /**
     * Offers the written GPX file (its content URI) to other apps; when none can take it, the user
     * picks a document, which saveFileAction then fills.
     */
    fun shareOrCreateFile(fileName: String, fileUri: String, saveFileAction: (String) -> Unit) {
        // Returns without action when the fragment is detached.
        val context = context ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/gpx+xml"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(fileUri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // resolveActivity returns null when no installed app accepts ACTION_SEND for the GPX type;
        // only then is the save flow used.
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.chooser_send_tour)))
        } else {
            // Stored for createFileLauncher's callback, which invokes it with the picked
            // document's URI; fileName is offered as the suggested name.
            this.saveFileAction = saveFileAction
            createFileLauncher.launch(fileName)
        }
    }

    /**
     * Started for a result, so that arriving at the segment's end can offer the next steps.
     */
    fun startSegmentNavigation(segmentJson: String, routingProfile: String) {
        // Pairs with START_NAVIGATION_REQUEST_CODE so that onActivityResult can show the arrival
        // dialog; the tour id is taken from this fragment's arguments.
        startActivityForResult(Intent(requireContext(), NavigateAlongRouteSegmentActivity::class.java).apply {
            putExtra(NavigateAlongRouteSegmentActivity.KEY_SEGMENT_JSON, segmentJson)
            putExtra(NavigateAlongRouteSegmentActivity.KEY_ROUTING_PROFILE, routingProfile)
            putExtra(NavigateAlongRouteSegmentActivity.KEY_TOUR_ID, requireArguments().getLong(ARG_TOUR_ID))
        }, START_NAVIGATION_REQUEST_CODE)
    }

    /**
     * Passing null removes the callback, and the next POI button then only closes the dialog.
     */
    fun setOnNavigateToNextPoiClick(listener: (() -> Unit)?) {
        onNavigateToNextPoiClick = listener
    }

    /**
     * Passing null removes the callback, and the details button then only closes the dialog.
     */
    fun setOnNavigateToShowPoiDetails(listener: (() -> Unit)?) {
        onNavigateToShowPoiDetails = listener
    }
}
