/*
 * Base activity for the app's screens, covering startup work, deep links, screen tracking,
 * location permission, automatic offline tour downloads with a progress popup, and ticket
 * purchase. onCreate runs app initialization, applies the status bar style, sets up a
 * GoogleApiClient for invitations and checks the launch intent for a link. Links from an
 * invitation or an intent go through handleDeepLink, which takes the trailing numeric id, looks up
 * a tour or POI, tracks the referrer and opens the matching detail screen. On resume,
 * TourListActivity starts a coroutine that picks the first planned tour without offline data and
 * starts its download; mTourDataDownloadPopup follows TourDownloadStateMachine and is dismissed on
 * pause, finish and window detach. buyTicket builds a query URI for an external navigator app,
 * with a store page as the fallback.
 */
package com.welletix.ausflug.ui.activities.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.DialogDefaultOneButtonBinding
import com.welletix.ausflug.databinding.PopUpTourDownloadBinding
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.TrainNameProvider
import com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter
import com.welletix.ausflug.presenter.ErrorLoadingPresenter
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.events.DeepLinkTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import com.welletix.ausflug.redesign.utils.extensions.isNightMode
import com.welletix.ausflug.ui.activities.TourListActivity
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity
import com.welletix.ausflug.ui.initialization.InitializationHelper
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.Options
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.enums.LocationType
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.google.android.gms.appindexing.AppIndex
import com.google.android.gms.appinvite.AppInvite
import com.google.android.gms.appinvite.AppInviteReferral
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.appindexing.AndroidAppUri
import de.appsfactory.mvplib.annotations.MVPIncludeToState
import de.appsfactory.mvplib.presenter.MVPPresenter
import de.appsfactory.mvplib.view.MVPActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base class for Activities
 * Extra functionality for showing the tour data download is available from code in this class.
 */
abstract class ABaseActivity<T : MVPPresenter?> : MVPActivity<T>(), GoogleApiClient.OnConnectionFailedListener {
    /**
     * Checked by doScreenTracking; while it is false, each resume that does not come from
     * background calls trackScreen.
     */
    private var mWasTracked = false
    /**
     * The one dialog this activity keeps a handle to; it is dismissed on pause and destroy, and
     * replaced when showEnableNotificationsDialog runs again.
     */
    private var mAlertDialog: AlertDialog? = null
    /**
     * Created lazily by updateTourDownloadPopup and reset to null when no downloads run or the
     * window detaches, so the next update inflates a fresh popup.
     */
    private var mTourDataDownloadPopup: PopupWindow? = null
    /**
     * Read in onResume to decide whether this resume follows a return from background; written
     * back to false at the end of onResume.
     */
    private var mWasInBackground: Boolean? = false
    /**
     * Handle of the coroutine started by downloadTourDataGeneral, kept so onPause can cancel it.
     */
    private var mTourDataDownloadCheck: Job? = null

    /**
     * Marked for the MVP library's saved state; set to true when a location result for request
     * code 1 comes back positive.
     */
    @MVPIncludeToState
    val mLocationEnabled = ObservableBoolean(false)

    /**
     * Returns the current display metrics for the display of this window's activity.
     */
    val displayMetrics: DisplayMetrics
        get() {
            // A fresh object is filled on each read, so callers get current metrics, for example
            // after a rotation.
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics
        }

    /**
     * @return the action bar of this window's activity in pixels. Returns -1 if not found.
     */
    val actionBarHeight: Float
        get() {
            // Calculate ActionBar height
            val tv = TypedValue()
            // With resolveRefs set to true, theme references are followed down to the final
            // dimension value.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // Converts the complex dimension to whole pixels for the current density.
                return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics).toFloat()
            }
            // -1 signals that the theme defines no action bar size.
            return -1f
        }

    /**
     * @return height of the navigation bar for this windows' activity in pixels
     */
    val navBarHeight: Float
        get() {
            var height = 0f
            // Without a navigation bar in the system config, the height stays 0.
            if (hasNavBar()) {
                // Calculate rest if necessary
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the system dimen is missing, so only positive ids
                // are read.
                if (resourceId > 0) {
                    height = resources.getDimensionPixelSize(resourceId).toFloat()
                }
            }
            return height
        }

    /**
     * @return height of the status bar for this windows' activity in Pixels
     */
    val statusBarHeight: Float
        get() {
            // Fallback returned when the system has no status bar dimen.
            val result = 0f
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                // getDimension returns a float pixel value that may be fractional, while
                // navBarHeight rounds through getDimensionPixelSize.
                resources.getDimension(resourceId)
            } else {
                result
            }
        }

    /**
     * Returns an anonymous empty MVPPresenter cast to T; subclasses that need a real presenter
     * override this.
     */
    override fun createPresenter(): T {
        // Since this is an abstract base activity, the presenter creation and maintenance
        // is up to the subclasses of this base activity
        return object : MVPPresenter() {} as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialization
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it proceeds alongside the rest of onCreate and is
            // cancelled when the activity is destroyed.
            val helper = InitializationHelper(this@ABaseActivity)
            helper.runInitialization()
        }
        // Runs after super.onCreate, once the window exists.
        setupStatusBar()
        // enableAutoManage ties the client connection to this activity's lifecycle and routes
        // connection failures to onConnectionFailed.
        val client: GoogleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .addApi(AppIndex.API).build()
        AppInvite.AppInviteApi
                .getInvitation(client, null, false)
                .setResultCallback { result ->
                    if (result.status.isSuccess) {
                        // No intent is passed here, so links from invitations open screens but
                        // never produce a referrer tracking event.
                        handleDeepLink(AppInviteReferral.getDeepLink(result.invitationIntent), null)
                    } else {
                        Timber.v("getInvitation: no deep link found.")
                    }
                }

        // only look for a deep link on a fresh start, not when the activity is recreated
        if (savedInstanceState == null) {
            // A recreated activity, for example after rotation, has saved state, so the same link
            // is not handled twice.
            checkForAppIndexingLink(intent)
        }

        // re-register the delay notification alarm if necessary
        DelayNotificationsUtil.updateDelayNotificationsAlarmManagerIfNecessary(this)

        // load the train names if they have not been downloaded successfully yet
        if (!TrainNameProvider.getInstance().isDownloadSuccessful) {
            // The presenter is handed to the provider; the download is retried in every onCreate
            // until the provider reports success.
            TrainNameProvider.getInstance().updateTrainNames(mPresenter)
        }
    }

    private fun setupStatusBar() {
        // Applies the flags from getSystemUiVisibility, which subclasses may override.
        window.decorView.systemUiVisibility = getSystemUiVisibility()
    }

    open fun getSystemUiVisibility(): Int {
        // The light status bar flag takes effect only from API 23 (M).
        val isM = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
        val config = resources.configuration
        // Night mode on API 23+ returns 0, keeping light icons on a dark bar; in day mode, or
        // below API 23, the light status bar flag is returned, which asks for dark icons.
        return if (config.isNightMode() && isM) {
            0
        } else {
            android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links delivered to an already running instance arrive here instead of onCreate, so they
        // are checked as well.
        checkForAppIndexingLink(intent)
    }

    private fun checkForAppIndexingLink(intent: Intent?) {
        if (intent != null) {
            var link: String? = null
            // A "link" extra takes precedence over the intent's data URI.
            if (intent.hasExtra("link")) {
                link = intent.getStringExtra("link")
            } else {
                link = intent.dataString
            }
            // By operator precedence this reads as (ACTION_VIEW and a link present) or a "link"
            // extra present; a "link" extra is handled whatever the action, and a null value
            // becomes an empty string in handleDeepLink, so nothing opens.
            if (Intent.ACTION_VIEW == intent.action && link != null || intent.hasExtra("link")) {
                handleDeepLink(link, intent)
            }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Failures are only logged; invitation deep links are then not delivered.
        Timber.e("Could not connect to Firebase Deeplink API!")
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for every subclass.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
        // A resume counts as coming from background only if DBRegioApp reports the app as not in
        // the foreground at that moment.
        val wasInBackground = mWasInBackground != null && !DBRegioApp.isInForeground()
        mWasInBackground = wasInBackground
        if (!wasInBackground) {
            // Screen tracking is skipped for resumes that come from background.
            doScreenTracking()
        }
        mWasInBackground = false
        // Tells the ErrorLoadingPresenter that the screen is visible; onPause sets this back to
        // false.
        if (mPresenter is ErrorLoadingPresenter) {
            (mPresenter as ErrorLoadingPresenter?)!!.setVisibleToUser(true)
        }
        Timber.d("Buildtype: %s", "release")
        // Permission is requested only when no rationale is due and the app-level check allows
        // asking; the option key then records that the user was asked.
        if (!PermissionHelper.hasLocationPermission()) {
            if (!PermissionHelper.locationPermissionShowRationale(this)
                    && DBRegioApp.shouldAskForLocationPermission()) {
                PermissionHelper.requestLocationPermissionWithPrompt(this)
                Options.setBoolean("key.already.asked.for.location", true)
            }
        } else {
            // With permission granted, the provider refreshes its location only if needed.
            LocationProvider.getInstance().refreshLocationIfNecessary()
        }
        // Only the tour list triggers the automatic offline download check.
        if (this is TourListActivity) {
            downloadTourDataGeneral()
        }
        // A Handler created on the main thread runs the popup update 100 ms later, so it acts on a
        // window that is ready.
        Handler().postDelayed({
            updateTourDownloadPopup()
        }, 100)
    }

    private fun doScreenTracking() {
        if (!mWasTracked) {
            // Called only while mWasTracked is false.
            trackScreen()
        }
    }

    /**
     * Interface for subclasses to implement. Used to track when screen is viewed.
     */
    protected abstract fun trackScreen()

    private fun downloadTourDataGeneral() {
        // Runs while the activity is resumed, as the check ran within onResume; onPause cancels it.
        mTourDataDownloadCheck = lifecycleScope.launch {
            // The window starts 24*60*60*1000 = 86,400,000 ms before now, so tours planned from
            // this time yesterday onward are included.
            val futureTours: Map<Date, TourOverviewItem>? = TourProvider.getInstance().getPlannedTours(System.currentTimeMillis() - 24 * 60 * 60 * 1000, false)
            if (futureTours != null) {
                val iterator: Iterator<TourOverviewItem> = futureTours.values.iterator()
                while (iterator.hasNext()) {
                    val overviewItem = iterator.next()

                    // Region feature collections have to be loaded before download decisions are
                    // made; the loop below polls for them.
                    if (MapRegionProvider.getInstance().getFeatureCollections().isEmpty()) {
                        Timber.v("waiting for geojsons to load...")
                        // max 5 seconds wait time, then proceed
                        val maxTime = 50
                        var j = 0
                        while (j < maxTime && MapRegionProvider.getInstance().getFeatureCollections().isEmpty()) {
                            try {
                                // delay suspends without blocking the main thread and throws
                                // CancellationException when onPause cancels the job.
                                delay(100)
                                Timber.d(".")
                                j++
                            } catch (ie: InterruptedException) {
                                Timber.w("Failed to get feature collection: %s", ie.message)
                            }
                        }
                    }
                    Timber.v("Geojsons loaded, checking for tours to download")
                    // A tour qualifies when it has no offline data and had no earlier cancelled or
                    // failed download in Session.
                    if (!TourProvider.getInstance().isOfflineDataAvailable(overviewItem.id)
                            && !Session.getInstance().hasDownloadBeenCancelledBefore(overviewItem.id)
                            && !Session.getInstance().hasErrorOccurredBefore(overviewItem.id)
                    ) {
                        // download offline data only for the first tour without offline data
                        // whose download was neither cancelled nor failed before
                        if (!TourDownloadStateMachine.areDownloadsInProgress()) {
                            Timber.v("startTourDataDownload")
                            startTourDataDownload(overviewItem.id)
                        }
                        // Returns after the first qualifying tour even when a download is already
                        // running, so at most one download starts per resume; with tours A (data
                        // present), B and C (no data), only B starts.
                        return@launch
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up arrow behaves like back; other items return false and are left to other
        // handlers.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun startActivity(intent: Intent) {
        // Every start from this activity gets the fade transition, set right after the start call.
        super.startActivity(intent)
        setActivityEnterAnimation()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Same fade as startActivity.
        setActivityEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending download check so it cannot start downloads or show the popup on a
        // paused screen.
        mTourDataDownloadCheck?.cancel()
        if (mPresenter is ErrorLoadingPresenter) {
            (mPresenter as ErrorLoadingPresenter?)!!.setVisibleToUser(false)
        }
        // Open dialogs and popups are closed while the activity is in the background.
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog!!.dismiss()
        }
        if (mTourDataDownloadPopup != null && mTourDataDownloadPopup!!.isShowing) {
            mTourDataDownloadPopup!!.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy, while its window still exists.
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Set after finish so that the closing transition uses the fade.
        setActivityExitAnimation()
        if (mTourDataDownloadPopup != null && mTourDataDownloadPopup!!.isShowing) {
            mTourDataDownloadPopup!!.dismiss()
        }
    }

    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityFromFragment(fragment, intent, requestCode, options)
        // Starts requested by fragments get the same fade.
        setActivityEnterAnimation()
    }

    private fun setActivityEnterAnimation() {
        // The same fade pair is used for entering and leaving.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setActivityExitAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK marks location as enabled and refreshes the position.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mLocationEnabled.set(true)
            LocationProvider.getInstance().refreshLocationIfNecessary()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("Request code: " + requestCode)
        // Only the first grant result is checked; an empty result array, as from a cancelled
        // request, is ignored.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationEnabled.set(true)
            LocationProvider.getInstance().refreshLocationIfNecessary()
        }
    }

    private fun hasNavBar(): Boolean {
        var hasNavBar = false
        // Reads the framework bool config; an id of 0 leaves the answer false.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavBar = resources.getBoolean(id)
        }
        return hasNavBar
    }

    private fun handleDeepLink(deeplinkIn: String?, intent: Intent?) {
        var deeplinkIn = deeplinkIn
        // Null becomes an empty string, so the isEmpty check below skips all handling.
        if (deeplinkIn == null) {
            deeplinkIn = ""
        }
        // Lowercasing makes the "foray" and "poi" matching case-insensitive; the ids after the
        // last slash are digits and are not affected.
        val decodedDeeplink = deeplinkIn.lowercase()
        Timber.d("Handling deeplink: $decodedDeeplink")
        if (!TextUtils.isEmpty(decodedDeeplink)) {
            try {
                // "foray" is tested first, so a link containing both words opens a tour.
                if (decodedDeeplink.contains("foray")) {
                    // ".../foray/4711" gives "4711" and id 4711; a trailing slash gives "" and
                    // toLong throws NumberFormatException, which the catch below logs.
                    val tourId = decodedDeeplink.substring(decodedDeeplink.lastIndexOf("/") + 1)
                    val fullTourId = tourId.toLong()
                    val tourDetailItem = TourProvider.getInstance().getTourFromDB(fullTourId)
                    // Ids not found in the database open nothing and are not tracked.
                    if (tourDetailItem != null) {
                        trackDeepLink(TrackingParameterMapper.toTrackingParameters(tourDetailItem), intent)
                        // Passes name, subtitle and tour type so the detail screen has them at
                        // start.
                        startActivity(TourDetailActivity.getStartIntent(this, fullTourId, tourDetailItem.name, tourDetailItem.bahnSubtitle, tourDetailItem.tourTypeName))
                    }
                } else if (decodedDeeplink.contains("poi")) {
                    // POI
                    val poiId = decodedDeeplink.substring(decodedDeeplink.lastIndexOf("/") + 1)
                    val fullPoiId = poiId.toLong()
                    val poiDetailItem = PoiProvider.getInstance().getPoiByID(fullPoiId)
                    if (poiDetailItem != null) {
                        trackDeepLink(TrackingParameterMapper.toTrackingParameters(poiDetailItem), intent)
                        startActivity(PoiDetailActivity.getStartIntent(this, fullPoiId, poiDetailItem.name))
                    }
                }
            } catch (e: Exception) {
                // Any parsing or lookup failure ends here, so a bad link does not reach the
                // activity as an exception.
                Timber.e("Exception occurred while handling deeplink: %s", e.message)
                e.printStackTrace()
            }

        }
    }

    /**
     * Tracks deep links with the appropriate referrer event created from the intent,
     * i.e. web, notification or device search
     */
    private fun trackDeepLink(trackingParameters: TrackingParameters, intent: Intent?) {
        // No event is sent when the intent is null or the referrer cannot be classified.
        val trackingEvent = createTrackingEventOfReferrer(trackingParameters, intent)
        if (trackingEvent != null) {
            AppTrackingService.trackEvent(trackingEvent)
        }
    }

    private fun createTrackingEventOfReferrer(trackingParameters: TrackingParameters, intent: Intent?): TrackingEvent? {
        if (intent == null) {
            return null
        }
        var trackingEvent: TrackingEvent? = null
        try {
            // The referrer extra is read as a Parcelable and safe-cast to Uri; a value of another
            // type becomes null.
            var referrer = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_REFERRER) as? Uri
            if (referrer == null) {
                // Falls back to the referrer name string, parsed as a Uri.
                val referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
                if (referrerName != null) {
                    referrer = Uri.parse(referrerName)
                }
            }
            if (referrer != null) {
                Timber.d("referrer = $referrer")
                trackingEvent = if (referrer.toString().contains("push")) {
                    DeepLinkTrackingEvents.LocalNotification(trackingParameters)
                } else if (referrer.scheme == "android-app") {
                    // newAndroidAppUri throws IllegalArgumentException for a malformed android-app
                    // Uri, which is caught below.
                    val uri = AndroidAppUri.newAndroidAppUri(referrer)
                    val packageName = uri.packageName
                    if ("com.google.android.googlequicksearchbox" == packageName) {
                        DeepLinkTrackingEvents.DeviceSearch(trackingParameters)
                    } else {
                        null
                    }
                } else if (referrer.scheme == "http" || referrer.scheme == "https") {
                    DeepLinkTrackingEvents.Web(trackingParameters)
                } else {
                    DeepLinkTrackingEvents.Web(trackingParameters)
                }
            }
        } catch (e: BadParcelableException) {
            // BadParcelableException is raised when the extras hold classes this process cannot
            // unmarshal; the event stays null.
            Timber.d("Cannot read referrer from intent; intent extras contain unknown custom Parcelable objects")
        } catch (e: IllegalArgumentException) {
            Timber.d("Cannot read referrer app from intent: %s", e.message)
        }

        return trackingEvent
    }

    /**
     * Start the download of Offline Data for the Tour with the given ID
     *
     *
     * Without Wi-Fi the user is asked once whether downloads may use mobile data.
     * When the download is initiated, the download popup inside the activity is updated.
     *
     * @param tourId The tour to download the data for
     */
    fun startTourDataDownload(tourId: Long) {
        Timber.d("Starting Tour Data Download for $tourId")
        // Negative ids stop here; without any network connection nothing happens either.
        if (tourId < 0) return
        if (NetworkUtils.isConnected()) {
            // Wi-Fi, or an earlier yes (true) to mobile data, starts the download at once; an
            // earlier no (false) falls through both branches, so nothing starts.
            if (NetworkUtils.isWifiConnected() || Session.getInstance().updateWhileNotInWIFI == true) {
                // Runs 100 ms later, after TourDownloadStateMachine.init below, so the popup sees
                // the download in progress.
                Handler().postDelayed({
                    updateTourDownloadPopup()
                }, 100)
                // The display density is handed to the state machine with the tour id.
                TourDownloadStateMachine.init(tourId, displayMetrics.density)
            } else if (Session.getInstance().updateWhileNotInWIFI == null) {
                Handler(Looper.getMainLooper()).post {
                    // The dialog cannot be cancelled, so one of the buttons must be pressed; both
                    // answers are stored in Session, and only yes starts the download.
                    val builder = AlertDialog.Builder(this)
                            .setTitle(R.string.data_update)
                            .setMessage(R.string.data_update_wifi)
                            .setCancelable(false)
                            .setNegativeButton(R.string.button_no) { dialogInterface, i -> Session.getInstance().setUpdateWhileNotInWIFI(false) }
                            .setPositiveButton(R.string.button_yes) { dialogInterface, i ->
                                Session.getInstance().setUpdateWhileNotInWIFI(true)

                                //update actual tours:
                                Handler().postDelayed({
                                    updateTourDownloadPopup()
                                }, 100)
                                TourDownloadStateMachine.init(tourId, displayMetrics.density)
                            }
                    // This dialog is not stored in mAlertDialog, so onPause does not dismiss it.
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Shows or hides the tour data download popup depending on whether downloads are in progress
     */
    fun updateTourDownloadPopup() {
        if (mTourDataDownloadPopup == null) {
            // Inflated once and reused until the field is set to null; the presenter comes from
            // the state machine, and the lifecycle owner lets the binding observe lifecycle-aware
            // data.
            val binding: PopUpTourDownloadBinding = DataBindingUtil.inflate(layoutInflater, R.layout.pop_up_tour_download, null, false)
            mTourDataDownloadPopup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.presenter = TourDownloadStateMachine.getPresenter(this)
            binding.lifecycleOwner = this
        }
        try {
            // Shown at the bottom of the content root, and only if not already showing.
            if (TourDownloadStateMachine.areDownloadsInProgress()) {
                if (mTourDataDownloadPopup != null && !mTourDataDownloadPopup!!.isShowing) {
                    // Can throw when the window is not ready for a popup; the catch below logs the
                    // error.
                    mTourDataDownloadPopup!!.showAtLocation(findViewById<android.view.View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
                }
            } else {
                mTourDataDownloadPopup?.dismiss()
                // Clearing the field makes the next call inflate a fresh popup.
                mTourDataDownloadPopup = null
            }
        } catch (e: Exception) {
            Timber.e("Could not show / hide pop up: %s", e.message)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ensure the download popup is shown or hidden once the window is attached
        updateTourDownloadPopup()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTourDataDownloadPopup != null) {
            mTourDataDownloadPopup!!.dismiss()
        }
        // The popup is dropped along with the window so it does not outlive it.
        mTourDataDownloadPopup = null
    }

    protected fun showEnableNotificationsDialog() {
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            // Only one dialog is kept; a showing one is closed before the new one is built.
            mAlertDialog!!.dismiss()
        }
        val binding: DialogDefaultOneButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_default_one_button, null, false)
        // The button closes the dialog and opens the system details settings for this app's
        // package.
        binding.presenter = DefaultOneButtonDialogPresenter(R.string.error_notifications_turned_off, R.string.button_ok) {
            mAlertDialog?.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        // Stored in mAlertDialog so onPause and onDestroy can dismiss it.
        mAlertDialog = AlertDialog.Builder(this)
                .setView(binding.root)
                .create()
        if (mAlertDialog != null) {
            mAlertDialog!!.show()
        }
    }

    fun buyTicket(tourPlan: TourPlan, approach: Boolean) {
        // Unpacks the TourPlan into the explicit overload; approach selects the outward leg, false
        // the return leg.
        buyTicket(approach, tourPlan.mApproachDeparture, tourPlan.mReturnDeparture,
                tourPlan.mHomeLocation,
                tourPlan.mTourStartLocation, tourPlan.mTourEndLocation)
    }

    fun buyTicket(isApproach: Boolean, approachDeparture: Long, returnDeparture: Long, homeLocation: LocationItem, toLocation: LocationItem, endLocation: LocationItem) {
        val uri = getDBNavigatorUri(isApproach, approachDeparture, returnDeparture, homeLocation, toLocation, endLocation)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Binding the intent to one package limits resolution to that app; resolveActivity returns
        // null when it is not installed.
        intent.setPackage("de.hafas.android.db")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            // The fallback opens the store page for the same package through the market scheme.
            marketIntent.data = Uri.parse("market://details?id=de.hafas.android.db")
            startActivity(marketIntent)
        }
    }

    private fun getDBNavigatorUri(tourPlan: TourPlan, approach: Boolean): Uri {
        return getDBNavigatorUri(approach,
                tourPlan.mApproachDeparture,
                tourPlan.mReturnDeparture,
                tourPlan.mHomeLocation,
                tourPlan.mTourStartLocation,
                tourPlan.mTourEndLocation)
    }

    private fun getDBNavigatorUri(isApproach: Boolean, approachDeparture: Long, returnDeparture: Long, homeLocation: LocationItem, toLocation: LocationItem, endLocation: LocationItem): Uri {
        val uriBuilder = Uri.parse("dbnavigator://query").buildUpon()
        // The date always comes from approachDeparture, for the return leg as well.
        uriBuilder.appendQueryParameter("date", DateUtils.dateGerShortFormatter.print(approachDeparture))
        var locationType: LocationType?
        if (isApproach) {
            // Outward leg: departs at approachDeparture from home (S) to the tour start (Z).
            uriBuilder.appendQueryParameter("time", DateUtils.timeFormatterNoSeconds.print(approachDeparture))
            uriBuilder.appendQueryParameter("timeSel", "depart")
            locationType = homeLocation.locationType
            // Only locations of type NONVBB, VBB or POSITION are added; for other types the S or Z
            // parameter is left out.
            if (locationType != null && (locationType == LocationType.NONVBB || locationType == LocationType.VBB || locationType == LocationType.POSITION)) {
                // A home name that starts with "Aktuelle" is never used as the start.
                if ((homeLocation.mName.get() ?: "").startsWith("Aktuelle").not()) {
                    // A non-empty mAddition is preferred over the display name; mAddition is
                    // asserted non-null with !!.
                    if (homeLocation.mAddition!!.isNotEmpty()) {
                        uriBuilder.appendQueryParameter("S", homeLocation.mAddition)
                    } else {
                        uriBuilder.appendQueryParameter("S", homeLocation.mName.get())
                    }
                }
            }
            locationType = toLocation.locationType
            if (locationType != null && (locationType == LocationType.NONVBB || locationType == LocationType.VBB || locationType == LocationType.POSITION)) {
                if (toLocation.mAddition!!.isNotEmpty()) {
                    uriBuilder.appendQueryParameter("Z", toLocation.mAddition)
                } else {
                    uriBuilder.appendQueryParameter("Z", toLocation.mName.get())
                }
            }
        } else {
            // Return leg: departs at returnDeparture from the tour end (S) to home (Z).
            uriBuilder.appendQueryParameter("time", DateUtils.timeFormatterNoSeconds.print(returnDeparture))
            uriBuilder.appendQueryParameter("timeSel", "depart")
            locationType = endLocation.locationType
            if (locationType != null && (locationType == LocationType.NONVBB || locationType == LocationType.VBB || locationType == LocationType.POSITION)) {
                if (endLocation.mAddition!!.isNotEmpty()) {
                    uriBuilder.appendQueryParameter("S", endLocation.mAddition)
                } else {
                    uriBuilder.appendQueryParameter("S", endLocation.mName.get())
                }
            }
            locationType = homeLocation.locationType
            // The same "Aktuelle" prefix test as in the outward branch, kept in a variable for
            // both conditions below.
            val homeIsCurrentPosition = (homeLocation.mName.get() ?: "").startsWith("Aktuelle")
            if (locationType != null && (locationType == LocationType.NONVBB || locationType == LocationType.VBB || locationType == LocationType.POSITION) && !homeIsCurrentPosition) {
                if (homeLocation.mAddition!!.isNotEmpty()) {
                    uriBuilder.appendQueryParameter("Z", homeLocation.mAddition)
                } else {
                    uriBuilder.appendQueryParameter("Z", homeLocation.mName.get())
                }
            } else if (homeIsCurrentPosition && homeLocation.mAddition!!.isNotEmpty()) {
                uriBuilder.appendQueryParameter("Z", homeLocation.mAddition)
            }
        }
        // The two fixed parameters are appended last to every URI.
        uriBuilder.appendQueryParameter("a.deeplink.id", "DB_Regio")
        uriBuilder.appendQueryParameter("a.launch.campaign.trackingcode", "L01_S01_D059_KIN0025_Regio-App_LZ03")
        return uriBuilder.build()
    }
}
