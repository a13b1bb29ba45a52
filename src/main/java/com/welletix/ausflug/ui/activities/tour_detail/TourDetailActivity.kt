/*
 * Shows one tour's details in a collapsing header above a two-page pager with info and map pages,
 * driven by TourDetailViewModel. The activity builds the view model from intent extras and reacts
 * to its single-shot events: it builds the pager once details arrive, opens the share chooser, and
 * shows the mobile-data download dialog and the download progress popup. On every resume it asks
 * the view model to start an offline download for a planned tour and, until fragment items exist,
 * to load the details. The favourite button toggles the tour through the view model and redraws
 * its icon, and the legend bottom sheet opens or closes on calls from the view model.
 */
package com.welletix.ausflug.ui.activities.tour_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.PopUpTourDownloadBinding
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.ToolbarButtonViewModel
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackScreenWithTour
import com.welletix.ausflug.ui.activities.base.BaseHeaderNoMenuActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel
import com.welletix.ausflug.ui.views.BottomSheetView
import com.welletix.ausflug.ui.views.DBRegioSnackbar
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.ToastUtils
import com.welletix.ausflug.utils.bindings.ImageViewBindings
import com.google.android.material.appbar.AppBarLayout

import java.util.Locale

import kotlinx.coroutines.launch

import com.bumptech.glide.Priority
import timber.log.Timber

/**
 * These are the intent extra keys. The code below writes and reads the same values as string
 * literals, so changing a key means changing both places.
 */
const val KEY_TOUR_ID = "key.tour.id"
const val KEY_TOUR_NAME = "key.tour.name"
const val KEY_TOUR_TYPE = "key.tour.category"
const val KEY_TOUR_SUBTITLE = "key.tour.subtitle"
const val KEY_MESSAGE_TOUR_SAVED = "key.message.tour.saved"

class TourDetailActivity : BaseHeaderNoMenuActivity(), TourDetailViewModel.TourDetailsUI {

    /**
     * Created lazily by updateTourDownloadPopup and set back to null whenever it is dismissed, so
     * null means no popup exists.
     */
    private var mTourDataDownloadPopup: PopupWindow? = null
    private var bottomSheetView: BottomSheetView? = null
    /**
     * Set in onActivityResult and consumed in onEnterAnimationComplete, so the snackbar waits
     * until the enter transition has finished.
     */
    private var shouldShowTourPlanSnackbar = false

    /**
     * Missing extras fall back to id -1 and empty strings. The factory passes this activity as the
     * UI callback that receives legend events.
     */
    override val viewModel: TourDetailViewModel by viewModels {
        TourDetailViewModelFactory(
                intent.getLongExtra("key.tour.id", -1),
                intent.getStringExtra("key.tour.name") ?: "",
                intent.getStringExtra("key.tour.subtitle") ?: "",
                this)
    }

    private val baseActivitySharedViewModel: BaseActivitySharedViewModel by viewModels()

    companion object {

        // This variant also carries the subtitle and category. The two-argument variant below
        // leaves both unset, so the view model starts with an empty subtitle.
        fun getStartIntent(
            context: Context?,
            tourId: Long,
            tourName: String?,
            tourSubtitle: String?,
            tourType: String?
        ) = Intent(
            context,
            TourDetailActivity::class.java
        ).apply {
            putExtra("key.tour.id", tourId)
            putExtra("key.tour.name", tourName)
            putExtra("key.tour.subtitle", tourSubtitle)
            putExtra("key.tour.category", tourType)
        }

        fun getStartIntent(context: Context?, tourId: Long, tourName: String?) =
            Intent(context, TourDetailActivity::class.java).apply {
                putExtra("key.tour.id", tourId)
                putExtra("key.tour.name", tourName)
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate called.")

        mBinding.fragmentManager = supportFragmentManager
        mBinding.presenter = viewModel
        // The legend bottom sheet is added to the coordinator layout here. It is later opened or
        // closed by showLegendItem and by page changes.
        bottomSheetView = BottomSheetView(baseContext)
        mBinding.coordinateorLayout.addView(bottomSheetView)

        // The view model only holds these listeners. Toolbar clicks come back to onLeftButtonClick
        // (share) and onRightButtonClick (favourite).
        viewModel.mOnLeftButtonClickListener = object : ToolbarButtonViewModel.OnToolbarClickListener {
            override fun onClick() {
                onLeftButtonClick()
            }
        }

        viewModel.mOnRightButtonClickListener = object : ToolbarButtonViewModel.OnToolbarClickListener {
            override fun onClick() {
                onRightButtonClick()
            }
        }
        initHeader()

        // Fired when startTourDataDownload begins a download. The popup itself decides whether to
        // show or hide by asking the download state machine.
        viewModel.updateTourDownloadPopup.observe(this, {
            updateTourDownloadPopup()
        })

        viewModel.showDialog.observe(this, { dialogData ->
            dialogData?.let {
                handleDialogShowing(dialogData)
            }
        })

        viewModel.invalidateToolbar.observe(this, Observer {
            mBinding.collapsingToolbar.invalidate()
        })

        viewModel.setFavoriteIconFilter.observe(this, Observer {
            setFavoriteIconFilter(it ?: false)
        })

        // Delivered after getTourDetails has filled mFragmentItems, which handleTourDetail needs
        // to build the pager.
        viewModel.handleTourDetail.observe(this, Observer {
            it?.let { handleTourDetail(it) }
        })

        // Only the share request is handled here; it comes from shareTourDetails in the view
        // model.
        viewModel.startActivity.observe(this, Observer {
            when (it) {
                is StartActivity.ShareLinkForTour -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"

                    // With a link, the text is the name, the link and the description separated by
                    // blank lines. Without one, for example when the link lookup failed, the link
                    // part is left out.
                    if (it.link != null) {
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "${it.tourDetailItem?.name}\n\n${it.link}\n\n${it.tourDetailItem?.description}"
                        )
                    } else {
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "${it.tourDetailItem?.name}\n\n${it.tourDetailItem?.description}"
                        )
                    }

                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        it.tourDetailItem?.name
                    )

                    // Wrapped in a chooser so the user picks the target app each time.
                    val xIntentSend =
                        Intent.createChooser(shareIntent, getString(R.string.chooser_send_tour))
                    startActivity(xIntentSend)
                }
                else -> Timber.e("Start activity is null or not recognized")
            }
        })
    }

    override fun trackScreen() {
        // Tracking is skipped for the -1 default that a missing extra yields; id 0 is still
        // tracked.
        val id = intent.getLongExtra("key.tour.id", -1)
        if (id > -1) {
            lifecycleScope.launch {
                AppTrackingService.trackScreenWithTour(id) {
                    ScreenTrackingEvents.TourDetails(it)
                }
            }
        }
    }

    /**
     * Only DownloadingDialog is acted on; any other type is logged.
     */
    private fun handleDialogShowing(data: TourDetailInfoViewModel.DialogData) {
        when (data) {
            is TourDetailInfoViewModel.DialogData.DownloadingDialog -> showDownloadingDialog(data.tourId)
            else -> Timber.e("Dialog data is null or not recognized")
        }
    }

    /**
     * The answer is stored in the session, so startTourDataDownload never asks again. Yes lets
     * downloads run without Wi-Fi, and no makes later calls without Wi-Fi do nothing. Only the yes
     * answer starts the download for the given tour.
     */
    private fun showDownloadingDialog(tourId: Long) {
        AlertDialog.Builder(this)
            .setTitle(R.string.data_update)
            .setMessage(R.string.data_update_wifi)
            .setCancelable(false)
            .setNegativeButton(R.string.button_no) { dialogInterface, i ->
                Session.getInstance().setUpdateWhileNotInWIFI(false)
            }
            .setPositiveButton(R.string.button_yes) { dialogInterface, i ->
                Session.getInstance().setUpdateWhileNotInWIFI(true)
                // The posted runnable runs after this click handler returns, so the state machine
                // is already initialised and started on the next lines when the popup checks for
                // running downloads.
                Handler().postDelayed(Runnable { updateTourDownloadPopup() }, 100)
                TourDownloadStateMachine.init(tourId, displayMetrics.density)
                TourDownloadStateMachine.startDownloads(baseActivitySharedViewModel)
            }
            .create().show()
    }


    /**
     * Evaluated on every access, so after a toggle it returns the icon for the new state: red for
     * a favourite, white otherwise.
     */
    override val rightButtonImageRes: Int
        get() = if (TourProvider.getInstance().isTourFavorite(viewModel.mTourId)) {
            R.drawable.ico_favorite_red
        } else {
            R.drawable.ico_favorite_white
        }


    /**
     * Creates the popup once and binds it to the state machine's presenter. It shows the popup at
     * the bottom of the content view while downloads run, skipping this if it is already visible.
     * When no downloads run, it dismisses and drops the popup so the next download gets a fresh
     * one. Any exception from showing or hiding is logged and not rethrown.
     */
    private fun updateTourDownloadPopup() {
        if (mTourDataDownloadPopup == null) {
            val popUpView = DataBindingUtil.inflate<PopUpTourDownloadBinding>(
                    layoutInflater,
                    R.layout.pop_up_tour_download,
                    null,
                    false
            )
            mTourDataDownloadPopup = PopupWindow(popUpView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popUpView.presenter = TourDownloadStateMachine.getPresenter(baseActivitySharedViewModel)
            popUpView.lifecycleOwner = this
        }
        try{
            if (TourDownloadStateMachine.areDownloadsInProgress()) {
                if (mTourDataDownloadPopup?.isShowing != true) {
                    mTourDataDownloadPopup?.showAtLocation(findViewById<android.view.View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
                }
            } else {
                mTourDataDownloadPopup?.dismiss()
                mTourDataDownloadPopup = null
            }
        } catch (e: Exception) {
            Timber.e("Could not show / hide pop up: %s", e.message)
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The flag is cleared after showing, so one saved result produces exactly one snackbar.
        if (shouldShowTourPlanSnackbar) {
            showTourPlanSnackbar()
            shouldShowTourPlanSnackbar = false
        }
    }

    /**
     * Each resume first checks whether this tour is a planned one that needs an offline download.
     */
    override fun onResume() {
        super.onResume()
        viewModel.downloadTourDataIfRequired(baseActivitySharedViewModel, displayMetrics)
        val presenter = mBinding.presenter
        // This block runs only while the view model has no fragment items, that is, until
        // getTourDetails has succeeded once. It shows the title and subtitle from the intent,
        // hides either one when empty, and marks the screen as loading.
        if (presenter != null && presenter.mFragmentItems.isNullOrEmpty()) {
            mBinding.title.visibility = if (TextUtils.isEmpty(viewModel.mTourName)) View.GONE else View.VISIBLE
            mBinding.subtitle.visibility = if (TextUtils.isEmpty(viewModel.mTourSubtitle)) View.GONE else View.VISIBLE

            mBinding.title.text = viewModel.mTourName
            mBinding.subtitle.text = viewModel.mTourSubtitle
            presenter.mIsLoading.postValue(true)
               // Details are requested when the activity title is empty, when the pager has no
               // adapter or no pages, or when the presenter has no tour item. getTourDetails
               // clears the loading flag when it finishes.
               if(TextUtils.isEmpty(title) || mBinding.pager.adapter == null || mBinding.pager.adapter?.count==0 || !presenter.isTourDetailItemAvailable()){
                   viewModel.getTourDetails()
               }

            viewModel.rightButtonDrawableRes.postValue(rightButtonImageRes)
        }

    }

    override fun onPause() {
        super.onPause()
        // Hides the coach-mark animation and its text while the screen is paused.
        viewModel.onPause()
    }

    override fun onDestroy() {
        // The popup is dismissed while the activity window still exists, and the reference is
        // dropped.
        mTourDataDownloadPopup?.dismiss()
        mTourDataDownloadPopup = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the low 16 bits are compared, so a request code with bits set in the upper half,
        // such as 0x10064, still matches 100.
        val requestedCode = requestCode and 0xffff
        if ((requestedCode == 100 || requestedCode == 200) && resultCode == Activity.RESULT_OK) {
            // Codes 100 and 200 with RESULT_OK read the saved-tour flag stored under the
            // KEY_MESSAGE_TOUR_SAVED value. A missing intent or extra gives false.
            shouldShowTourPlanSnackbar = data?.getBooleanExtra("key.message.tour.saved", false) ?: false
        }
    }

    fun showTourPlanSnackbar() {
        // Characters 21 to 33 of the localized text get the accent colour and bold style. Both
        // offsets must lie inside the string in every translation, or setSpan throws.
        val fullText = getString(R.string.planning_finish_dialog_text)
        val spannableString = SpannableString(fullText)
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent))
        spannableString.setSpan(color, 21, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 21, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        DBRegioSnackbar.make(mBinding.root)
            .setText(spannableString)
            .setIcon(R.drawable.ic_active)
            .show()
    }


    /**
     * Builds a top-to-bottom gradient over five stops (dark, dark, light, light, dark) and places
     * it behind the header image.
     */
    private fun initHeader() {
        val gradientColor1 = ContextCompat.getColor(this,R.color.header_background_gradient_dark)
        val gradientColor2 = ContextCompat.getColor(this, R.color.header_background_gradient_light)

        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                gradientColor1,
                gradientColor1,
                gradientColor2,
                gradientColor2,
                gradientColor1,
            )
        )

        mBinding.headerLayout.gradient.background = drawable
    }

    /**
     * Loads the header image and builds the pager from the view model's fragment items, where the
     * view model puts the info page first and the map page second. It then resets the pager to
     * page 0, expands the app bar and publishes the tour on the EventBus.
     */
    private fun handleTourDetail(tourDetailItem: TourDetailItem) {
        val tourImage = tourDetailItem.tourImage
        // A missing image or URL is passed on as an empty string, together with the placeholder
        // drawable.
        val url = tourImage?.mImageUrl?.get() ?: ""

        ImageViewBindings.setImageWithUrlString(mBinding.headerLayout.image, url, R.drawable.ico_empty_state_pictures, Priority.HIGH)
        val viewPagerFragmentAdapter = ViewPagerFragmentAdapter(supportFragmentManager)
        viewPagerFragmentAdapter.items = viewModel.mFragmentItems
        mBinding.pager.adapter = viewPagerFragmentAdapter
        mBinding.tablayout.setupWithViewPager(mBinding.pager)

        mBinding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                handlePageSelectedEvent(position)
            }
        })

        mBinding.pager.currentItem = 0
        mBinding.appBarLayout.setExpanded(true)
        EventBus.send(Events.TourDetails(tourDetailItem))
    }

    /**
     * Page 1 is the map, the only page treated as non-scrollable. Moving to any other page closes
     * the legend bottom sheet.
     */
    private fun handlePageSelectedEvent(position: Int) {
        val scrollable = position != 1

        if (scrollable) {
            onSwitchedToScrollableFragment()
            bottomSheetView?.close()
        } else {
            onSwitchedToNonScrollableFragment()
        }

        val appBarLayout = mBinding.appBarLayout
        // The drag callback is installed only once the app bar has been laid out. It allows
        // dragging the app bar on scrollable pages and blocks it on the map page.
        if (ViewCompat.isLaidOut(appBarLayout)) {
            val callback: AppBarLayout.Behavior.DragCallback = object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return scrollable
                }
            }
            val params = mBinding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior
            var appBarLayoutBehavior: AppBarLayout.Behavior? = null
            if (behavior is AppBarLayout.Behavior) {
                appBarLayoutBehavior = behavior
                appBarLayoutBehavior.setDragCallback(callback)
            }
            val finalParams = params
            val finalAppBarLayoutBehavior = appBarLayoutBehavior
            // After 100 ms the behavior is assigned back to the layout params. The handler is
            // created with this activity.
            val mHandler = AutoCancellableHandler(this@TourDetailActivity)
            mHandler.postDelayed(Runnable { finalParams?.behavior = finalAppBarLayoutBehavior }, 100)
        }
    }

    private fun onLeftButtonClick() {
        Timber.d("clicked share icon")
        // Starts the link lookup in the view model; the chooser opens when the startActivity event
        // arrives.
        viewModel.shareTourDetails()
    }

    private fun onRightButtonClick() {
        Timber.d("clicked favorite icon")
        // wasFavorite() toggles the state and returns the one from before, so the icon filter shows
        // the new state, and the toast branch runs when the tour is being added.
        val wasFavorite = viewModel.wasFavorite()
        setFavoriteIconFilter(!wasFavorite)
        if (!wasFavorite) {
            // the toast is only shown when the tour is added to the favorites
            ToastUtils.showCustomToast(String.format(Locale.GERMAN, getString(R.string.toast_add_favorites), viewModel.mTourName))
        }
        // Read after the toggle, so the posted icon matches the new favourite state.
        viewModel.rightButtonDrawableRes.postValue(rightButtonImageRes)
    }


    override val leftButtonImageRes: Int get() {
        return R.drawable.ico_share_white
    }

    /**
     * Called by the view model for map legend events. A modality opens the bottom sheet for it,
     * and null, sent for the close event, hides it.
     */
    override fun showLegendItem(modality: Modality?) {
        if (modality == null) {
            bottomSheetView?.close()
        } else {
            bottomSheetView?.showModality(modality)
        }

    }

}
