/*
 * Holds the state of the tour detail screen and does its background work: loading the tour on the
 * IO dispatcher, building the info and map pages, sharing, toggling the favourite, the coach mark
 * for the plan button, and starting offline downloads of planned tours. Results reach the activity
 * through single-shot events and inherited LiveData fields that the activity observes. Legend
 * events from the app-wide EventBus are read from a subscription opened at construction and passed
 * to the TourDetailsUI callback until onCleared cancels it.
 */
package com.welletix.ausflug.ui.activities.tour_detail

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.URLProvider
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.HeaderNoMenuViewModel
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.SingleLiveEvent
import com.welletix.ausflug.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val ERROR_MESSAGE = "Die Tour wurde nicht gefunden, bitte neu laden"

/**
 * The id, name and subtitle come from the intent through the factory. mTourId is used for every
 * provider lookup below.
 */
class TourDetailViewModel(
    var mTourId: Long = 0,
    var mTourName: String = "",
    var mTourSubtitle: String = "",
    private val mUI: TourDetailsUI,
) : HeaderNoMenuViewModel() {

    interface TourDetailsUI {
        fun showLegendItem(modality: Modality?)
    }

    /**
     * Assigning a tour here also posts its FAB icon (through the base setter), and indexes it as
     * visited and records its last-opened time through onTourDetailChanged.
     */
    override var tourDetailItem: TourDetailItem? = null
        get() = field
        set(value) {
            field = value
            super.tourDetailItem = value
            onTourDetailChanged()
        }

    /**
     * Opened when the view model is created and read by the loop in init; onCleared cancels it.
     */
    private val subscription = EventBus.openSubscription()

    val showDialog = SingleLiveEvent<TourDetailInfoViewModel.DialogData>()
    val updateTourDownloadPopup = SingleLiveEvent<Void?>()
    val invalidateToolbar = SingleLiveEvent<Void?>()
    val setFavoriteIconFilter = SingleLiveEvent<Boolean>()
    val handleTourDetail = SingleLiveEvent<TourDetailItem>()
    val startActivity = SingleLiveEvent<StartActivity?>()

    /**
     * The plan-button FAB and its coach-mark texts are posted at once, then the coach mark is
     * scheduled.
     */
    init {
        mCoachMarkTitle.postValue(DBRegioApp.getStringFromRes(R.string.hint_tour_planing_title))
        mCoachMarkText.postValue(DBRegioApp.getStringFromRes(R.string.hint_tour_planing_text))
        mFABDrawableId.postValue(R.drawable.ico_tourdetail_floating_btn)
        mFABVisibility.postValue(true)
        showCoachMarker()

        viewModelScope.launch {
            // Runs for the life of the view model. A legend modality opens the activity's bottom
            // sheet, the close event passes null, and any other event is logged as unrecognized.
            subscription.consumeEach {
                if (it is Events.MapLegendModality) {
                    mUI.showLegendItem(it.modality)
                } else if(it is Events.MapLegendOnCloseModality){
                    mUI.showLegendItem(null)
                } else {
                    Timber.e("Event modality is null or not recognized")
                }
            }
        }
    }

    public fun onPause() {
        mShowCoachMarkAnimation.postValue(false)
        mShowCoachMarkAnimationText.postValue(false)
    }

    /**
     * Fetches the tour on the IO dispatcher and switches to the main thread to publish it. On
     * success it sets tourDetailItem, refreshes the toolbar, shadow, FAB and favourite filter,
     * rebuilds the two fragment items and fires handleTourDetail. A null tour or any exception
     * posts the provider's error message, or the general error when that message is empty. The
     * loading flag is cleared in every case.
     */
    fun getTourDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tourItem: TourDetailItem?
                try {
                    tourItem = TourProvider.getInstance().getTourDetail(mTourId)

                    Timber.d(
                        "TourProvider returned successfully the Tour %s",
                        tourItem
                    )
                    withContext(Dispatchers.Main) {
                        if (null != tourItem) {
                            tourDetailItem = tourItem

                            invalidateToolbar.call()
                            mShadowVisibility.postValue(getNewShadowVisibility())
                            mFABVisibility.postValue(true)
                            setFavoriteIconFilter.postValue(
                                TourProvider.getInstance()
                                    .isTourFavorite(mTourId)
                            )
                            // the toolbar (back, share, favourite) shows while the title is not empty
                            mTitle.postValue(tourItem.name)
                            // An empty error string marks the load as successful.
                            mError.postValue("")

                            // Cleared first so that a repeated load does not stack pages. Both
                            // pages get the same bundle with the tour id and the old-design flag;
                            // info goes at index 0 and map at index 1, the index the activity
                            // treats as non-scrollable.
                            mFragmentItems.clear()
                            val bundle = Bundle()
                            bundle.putLong("TourIdArg", mTourId)
                            bundle.putBoolean("old_design", true)
                            mFragmentItems.add(
                                ViewPagerItem.TOUR_DETAILS_INFO.withBundle(
                                    bundle
                                )
                            )
                            mFragmentItems.add(
                                ViewPagerItem.TOUR_DETAILS_MAP.withBundle(
                                    bundle
                                )
                            )

                            handleTourDetail.postValue(tourItem)
                        } else {
                            Timber.e("TourProvider failed: touritem is null")

                            mError.postValue(
                                if (TextUtils.isEmpty(
                                        TourProvider
                                            .getInstance().detailsErrorMessage
                                    )
                                ) DBRegioApp.getStringFromRes(R.string.general_error) else TourProvider
                                    .getInstance()
                                    .detailsErrorMessage
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("TourProvider failed: %s", e.message)
                    e.printStackTrace()
                    mError.postValue(
                        if (TextUtils.isEmpty(TourProvider.getInstance().detailsErrorMessage)) DBRegioApp.getStringFromRes(
                            R.string.general_error
                        ) else TourProvider.getInstance().detailsErrorMessage
                    )
                }
            } finally {
                mIsLoading.postValue(false)
            }
        }
    }

    /**
     * Toggles the provider's favourite flag and returns the state from before. For a tour that was
     * not a favourite, it returns false and leaves the tour marked as a favourite.
     */
    fun wasFavorite(): Boolean {
        val wasFavorite = TourProvider.getInstance().isTourFavorite(mTourId)
        TourProvider.getInstance()
            .setTourFavorite(!wasFavorite, mTourId)
        return wasFavorite
    }

    // region SHARING
    fun shareTourDetails() {
        // The loading indicator stays on while the tour URL is looked up on the IO dispatcher. The
        // activity opens the chooser from the posted ShareLinkForTour.
        mIsLoading.postValue(true)
        viewModelScope.launch (Dispatchers.IO){
            try {
                val shareLinkLong = URLProvider.getTourUrl(tourDetailItem?.id)

                if(tourDetailItem!=null) {
                    startActivity.postValue(StartActivity.ShareLinkForTour(shareLinkLong, tourDetailItem))
                } else {
                    ToastUtils.showCustomToast("Die Tour wurde nicht gefunden, bitte neu laden")
                }
            }catch (e:Exception){
                // If the URL lookup throws, the tour is still shared, only without a link. With no
                // tour loaded, a toast asks for a reload instead.
                Timber.e("Failed to create share link")
                if(tourDetailItem!=null) {
                    startActivity.postValue(StartActivity.ShareLinkForTour(null, tourDetailItem))
                } else {
                    ToastUtils.showCustomToast("Die Tour wurde nicht gefunden, bitte neu laden")
                }
            }finally {
                mIsLoading.postValue(false)
            }
        }
    }
    // endregion

    // region FAB

    /**
     * Shows the coach mark animation and its text after a delay, if the coach mark was not shown yet
     */
    private fun showCoachMarker() {
        // Nothing is scheduled once the coach mark has been shown or the plan button tapped.
        // Otherwise two checks run later, the animation at 5 s and its text at 6 s. Each shows its
        // part only if the screen is visible and the button is still untapped, and writes true;
        // otherwise it writes false. Example: a screen visible at 5 s but not at 6 s shows the
        // animation, then the flag ends up false, so the next visit schedules it again.
        if (!Session.getInstance().wasTourCoachMarkShown() && !Session.getInstance()
                .wasTourPlanButtonTapped()
        ) {
            val isShown = Session.getInstance().wasTourCoachMarkShown()
            AutoCancellableHandler(this).postDelayed({
                if (mIsVisibleToUser.value == true && !isShown && !Session.getInstance()
                        .wasTourPlanButtonTapped()
                ) {
                    mShowCoachMarkAnimationText.postValue(true)
                    Session.getInstance().setTourCoachMarkShown(true)
                } else {
                    Session.getInstance().setTourCoachMarkShown(false)
                }
            }, 6000)

            AutoCancellableHandler(this).postDelayed({
                if (mIsVisibleToUser.value == true && !isShown && !Session.getInstance()
                        .wasTourPlanButtonTapped()
                ) {
                    mShowCoachMarkAnimation.postValue(true)
                    Session.getInstance().setTourCoachMarkShown(true)
                } else {
                    Session.getInstance().setTourCoachMarkShown(false)
                }
            }, 5000)

        }
    }

    /**
     * Hides the coach mark animation and remembers that the coach mark was shown
     */
    override fun hideCoachMarkAnimation() {
        super.hideCoachMarkAnimation()
        Session.getInstance().setTourCoachMarkShown(true)
    }

    /**
     * Reads the tour id when the coroutine runs on IO, and stores the last-opened time only when
     * an item is set.
     */
    private fun setTourLastOpenedTimestamp(): Job {
        return viewModelScope.launch (Dispatchers.IO){
            val tourId = tourDetailItem?.id
            if (tourId != null) {
                TourProvider.getInstance()
                    .setTourLastOpened(tourId)
            }
        }
    }

    /**
     * Called from the tourDetailItem setter; assigning null does nothing here.
     */
    private fun onTourDetailChanged() {
        if (tourDetailItem != null) {
            TourProvider.getInstance().indexTourOnVisit(tourDetailItem)
            setTourLastOpenedTimestamp()
        }
    }

    //region TOUR DOWNLOAD


    fun downloadTourDataIfRequired(
        baseActivityViewModel: BaseActivitySharedViewModel,
        displayMetrics: DisplayMetrics,
    ) {
        // 86 400 000 ms is 24 × 60 × 60 × 1000, one day.
        val oneDayInMilli = 86400000 /*24 * 60 * 60 * 1000*/
        // Planned tours are requested with now minus one day as the time argument.
        val plannedToursDates = TourProvider.getInstance()
            .getPlannedTours(System.currentTimeMillis() - oneDayInMilli.toLong(), false)

        // Only the entry for this screen's tour counts, and only if its download was never
        // cancelled, it has no offline data yet and no other download is running. The first such
        // entry starts the download, and the return ends the loop.
        plannedToursDates?.values?.forEach {
            if (it.id == mTourId
                && !Session.getInstance().hasDownloadBeenCancelledBefore(
                    it.id
                )
            ) {
                val tourDownloadExists = TourProvider.getInstance().isOfflineDataAvailable(it.id)
                if (!tourDownloadExists) {
                    val isDownloading: Boolean =
                        TourDownloadStateMachine.areDownloadsInProgress()
                    //Only start a download when no other download is in progress
                    if (!isDownloading) {
                        startTourDataDownload(
                            it.id,
                            baseActivityViewModel,
                            displayMetrics
                        )
                        return
                    }
                }
            }
        }
    }

    fun startTourDataDownload(
        tourId: Long,
        baseActivitySharedViewModel: BaseActivitySharedViewModel,
        displayMetrics: DisplayMetrics?,
    ) {
        // A negative id, such as the -1 default from a missing extra, never starts a download.
        if (tourId < 0) {
            return
        }

        // Without a connection nothing happens. With Wi-Fi or a stored yes, the download starts.
        // With a stored no on mobile data, nothing happens. With no stored answer (null), the
        // dialog is posted, and the activity saves the user's answer.
        if (NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected() || Session.getInstance()
                    .getUpdateWhileNotInWIFI() == true
            ) {
                // Posted so that the popup checks the state machine after init and startDownloads
                // below have run on this thread.
                Handler().postDelayed({ updateTourDownloadPopup.call() }, 100)
                // Without display metrics, only the popup update is posted.
                if (displayMetrics != null) {
                    TourDownloadStateMachine.init(tourId, displayMetrics.density)
                    TourDownloadStateMachine.startDownloads(baseActivitySharedViewModel)
                }
            } else if (Session.getInstance()
                    .getUpdateWhileNotInWIFI() == null
            ) {
                showDialog.postValue(TourDetailInfoViewModel.DialogData.DownloadingDialog(tourId))
            }
        }
    }

    //endregion

    override fun onCleared() {
        super.onCleared()
        // Ends the EventBus subscription that the loop in init reads.
        subscription.cancel()
    }

}
