/*
 * Serves as the common base for the app's screens, tying lifecycle callbacks to deep-link
 * handling, location permission prompts, screen tracking, fade transitions and a shared tour
 * download pop-up. Dynamic links and view intents both end in
 * baseActivityViewModel.handleDeepLink. The pop-up is driven by two events on
 * BaseActivitySharedViewModel: onCreate subscribes to them, onAttachedToWindow asks for an update,
 * and onPause, finish and onDetachedFromWindow ask for dismissal. Location permission flows from
 * onResume into onRequestPermissionsResult, which chains the background location request and
 * geofence setup. Subclasses must implement trackScreen and may override
 * onLocationPermissionGranted and systemUiVisibility.
 */
package com.welletix.ausflug.ui.activities.base.base_activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.DialogDefaultOneButtonBinding
import com.welletix.ausflug.databinding.PopUpTourDownloadBinding
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.logic.TrainNameProvider
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.redesign.utils.extensions.isNightMode
import com.welletix.ausflug.ui.activities.privacy.PrivacyActivity
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.Options
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.geofences.GeofenceUtil
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import timber.log.Timber

/**
 * Request code shared by onActivityResult and onRequestPermissionsResult for the foreground
 * location flow; the background location request uses code 2 instead.
 */
private const val PERMISSION_RETRY = 1

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Both view models are created lazily on first access and retained across configuration
     * changes.
     */
    protected val baseActivityViewModel: BaseActivityViewModel by viewModels()

    /**
     * Carries the tour download pop-up events, and its presenter is handed to the pop-up binding.
     */
    private val sharedViewModel: BaseActivitySharedViewModel by viewModels()

    private var mWasTracked: Boolean = false

    private var wasInBackground = false
    private var mAlertDialog: AlertDialog? = null
    /**
     * Built lazily by updateTourDownloadPopup and reset to null after each dismissal, so the next
     * update inflates a fresh binding.
     */
    private var mTourDataDownloadPopup: PopupWindow? = null

    val statusBarHeight: Float
        get() {
            // getIdentifier returns 0 when the framework dimension doesn't exist, giving 0f.
            // getDimension keeps fractions, so 25dp at density 2.625 yields 65.625f.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimension(resourceId) else 0f
        }

    // light status bar icons unless night mode is active on API 23+
    open val systemUiVisibility: Int get() {
        // Trace: on API 23+ in night mode the result is 0, which clears all flags. Below API 23
        // the light-status-bar flag is returned even in night mode.
        val doBackCompatLogic = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        val systemFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val isNightMode = resources.configuration.isNightMode()
        return if (!isNightMode || !doBackCompatLogic) {
            systemFlags
        } else {
            0
        }
    }

    protected abstract fun trackScreen()

    //region getters for display metrics and system elements
    @Suppress("DEPRECATION")
    val displayMetrics: DisplayMetrics
        get() {
            // Fills a fresh DisplayMetrics from the default display on every read.
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }

    val actionBarHeight: Float
        get() {
            val tv = TypedValue()
            // Returns -1f when the theme doesn't define actionBarSize. Otherwise the value is
            // converted to whole pixels for the current density.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics).toFloat()
            }
            return -1f
        }

    val navBarHeight: Float
        get() {
            var result = 0f
            // Stays 0f when hasNavBar reports no bar or the dimension is missing.
            // getDimensionPixelSize rounds, so 25dp at 2.625 gives 66f here.
            if (hasNavBar()) {
                val resources = resources
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId).toFloat()
                }
            }
            return result
        }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied right after super.onCreate, before any subclass sets its content.
        setupStatusBar()
        // Runs only on a fresh start. After recreation from saved state the launching intent was
        // already handled, so a rotation doesn't replay the deep link.
        if (savedInstanceState == null) {
            // define activity's behavior when deep linked
            initDeeplinkHandling()
            checkForAppIndexingLink(intent)
        }


        //Initiate Delay alarmManager if necessary
        DelayNotificationsUtil.updateDelayNotificationsAlarmManagerIfNecessary(this)
        // Retries the train name download on each activity creation until one download has
        // succeeded.
        if (!TrainNameProvider.getInstance().isDownloadSuccessful) {
            TrainNameProvider.getInstance().updateTrainNames()
        }
        // Both observers are bound to this activity's lifecycle, so events reach it only while it
        // is active, and the subscriptions end with it.
        sharedViewModel.updateTourDownloadPopup.observe(this) { _: Void? -> updateTourDownloadPopup() }
        sharedViewModel.dismissTourDataDownloadPopup.observe(this) { _: Void? ->
            mTourDataDownloadPopup?.dismiss()
            mTourDataDownloadPopup = null
        }

    }

    /**
     * This method defines app's behaviour when a Dynamic link is received.
     */
    private fun initDeeplinkHandling(): Task<PendingDynamicLinkData> {
        // Resolves asynchronously. The listener gets null data when the intent carries no dynamic
        // link, and that case is only logged.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        return dynamicLink.addOnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData != null) {
                baseActivityViewModel.handleDeepLink(pendingDynamicLinkData.link.toString(), intent)
            } else {
                Timber.v("getInvitation: no deep link found.")
            }
        }
    }

    //region status bar
    private fun setupStatusBar() {
        // Reads the open systemUiVisibility property, so a subclass override changes the flags
        // applied here.
        window.decorView.systemUiVisibility = systemUiVisibility
    }
    //endregion

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkForAppIndexingLink(intent)
    }

    protected fun checkForAppIndexingLink(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A link extra takes priority over the intent's data URI.
        val linkToShow: String? = if (intent.hasExtra("link")) {
            intent.getStringExtra("link")
        } else {
            intent.dataString
        }
        // && binds tighter than ||. An ACTION_VIEW intent needs a non-null link, but any intent
        // with a link extra is handled, even when that extra is null. Example: ACTION_MAIN plus a
        // link extra passes, while ACTION_VIEW with neither data nor extra is skipped.
        if (Intent.ACTION_VIEW == intent.action && linkToShow != null || intent.hasExtra("link")) {
            baseActivityViewModel.handleDeepLink(linkToShow, intent)
        }

    }

    //region
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to views
        // inflated in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
        // Tutorial and privacy screens never prompt and only refresh location, whatever the
        // permission state.
        if (PermissionHelper.hasLocationPermission() ||
                this is TutorialActivity || this is PrivacyActivity) {

            LocationProvider.getInstance().refreshLocationIfNecessary()
        }
        else
        {
            val hasPermissionDialogBeenShown = PermissionHelper.locationPermissionShowRationale(this )
            // Prompts only if the system wants no rationale shown and the app-level check allows
            // asking. The stored option records that the prompt was made.
            if(!hasPermissionDialogBeenShown && DBRegioApp.shouldAskForLocationPermission())
            {
                PermissionHelper.requestLocationPermissionWithPrompt(this )
                Options.setBoolean("key.already.asked.for.location", true)
            }
        }
        // Tracking is skipped only when resuming from the background while the app is still not
        // reported as foreground; the flag is cleared afterwards.
        wasInBackground = wasInBackground && !DBRegioApp.isInForeground()
        if (!wasInBackground) {
            doScreenTracking()
        }
        wasInBackground = false
    }

    private fun doScreenTracking() {
        // trackScreen runs only while mWasTracked is false.
        if (!mWasTracked)
            trackScreen()
    }

    override fun onPause() {
        super.onPause()
        // postValue delivers on the main thread later, so observers see false only after this
        // callback returns.
        baseActivityViewModel.mShouldPlayAnimation.postValue(false)
        baseActivityViewModel.mIsVisibleToUser.postValue(false)
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog?.dismiss()
        }
        // Routed through the shared event so the observer from onCreate both dismisses the pop-up
        // and clears the field.
        sharedViewModel.dismissTourDataDownloadPopup.call()
    }

    //close any popup window that might be displayed
    override fun onDestroy() {
        // A dialog still showing at destruction would leak its window, so it is dismissed before
        // super.onDestroy.
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition must follow finish to replace the exit transition with the
        // fade.
        setActivityExitAnimation()
        sharedViewModel.dismissTourDataDownloadPopup.call()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Only the home/up item is handled, as back navigation. Returning false lets other
        // handlers process every other item.
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    //endregion
    //region transitions animation

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Each start variant applies the fade right after launching, which is when
        // overridePendingTransition takes effect.
        setActivityEnterAnimation()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        setActivityEnterAnimation()
    }

    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityFromFragment(fragment, intent, requestCode, options)
        setActivityEnterAnimation()
    }

    private fun setActivityEnterAnimation() {
        //enable a lovely and soft animation in all screen where a new activity is created
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setActivityExitAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes location only when a screen started with PERMISSION_RETRY returns RESULT_OK.
        if (requestCode == PERMISSION_RETRY && resultCode == Activity.RESULT_OK) {
            LocationProvider.getInstance().refreshLocationIfNecessary()
        }
    }

    //region State resubmission methods

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("Request code: $requestCode")
        when (requestCode) {
            // A cancelled request delivers empty results, which the isNotEmpty check treats as a
            // denial. On a foreground grant, the background request follows under code 2 where
            // required. Otherwise geofences start at once.
            PERMISSION_RETRY -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                LocationProvider.getInstance().refreshLocationIfNecessary()

                if (PermissionHelper.requiresBackgroundLocationPermission()) {
                    PermissionHelper.requestBackgroundLocationPermission(this, 2)
                } else {
                    GeofenceUtil.getInstance().initiateGeofenceUpdate(this)
                }

                //Inform any fragments that may be hosted
                onLocationPermissionGranted()
            }
            // Second step of the chain: geofences are set up once background location is granted.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GeofenceUtil.getInstance().initiateGeofenceUpdate(this)
            }
        }
    }

    /**
     * Hook for subclasses. It is called after a foreground grant, once the follow-up request or
     * geofence update has started, and is empty by default.
     */
    protected open fun onLocationPermissionGranted() {
    }

    fun hasNavBar(): Boolean {
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // Reads the framework's navigation bar flag, and returns false when that resource is
        // absent.
        return id > 0 && resources.getBoolean(id)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //update the tour download popup when the activity gets attached to the window
        sharedViewModel.updateTourDownloadPopup.call()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses the pop-up while the window still exists, pairing with the update requested on
        // attach.
        sharedViewModel.dismissTourDataDownloadPopup.call()
    }

    /**
     * Shows the tour data download pop-up (title, step, progress, cancel) at the bottom while a
     * download runs, and hides it otherwise.
     */
    private fun updateTourDownloadPopup() {
        if (mTourDataDownloadPopup == null) {
            // Inflated with no parent. The popup spans the full width and wraps its height, and
            // the binding follows this activity's lifecycle.
            val binding: PopUpTourDownloadBinding = DataBindingUtil.inflate(layoutInflater, R.layout.pop_up_tour_download, null, false)
            mTourDataDownloadPopup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.presenter = TourDownloadStateMachine.getPresenter(sharedViewModel)
            binding.lifecycleOwner = this
        }
        try {
            if (TourDownloadStateMachine.areDownloadsInProgress()) {
                // showAtLocation anchors to the content view's window. Repeated updates don't
                // re-show a pop-up that is already visible.
                if (mTourDataDownloadPopup?.isShowing != true) {
                    mTourDataDownloadPopup?.showAtLocation(findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
                }
            } else {
                // Dropping the reference means the next download rebuilds the pop-up and its
                // binding.
                mTourDataDownloadPopup?.dismiss()
                mTourDataDownloadPopup = null
            }
        } catch (e: Exception) {
            // Failures to show or hide are logged rather than passed to the caller.
            Timber.e("Could not show / hide pop up: %s", e.message)
        }
    }

    protected fun showEnableNotificationsDialog() {
        // Only one dialog is kept in mAlertDialog, so an open one is closed before it is replaced.
        if (mAlertDialog != null && mAlertDialog!!.isShowing)
            mAlertDialog?.dismiss()
        val dialogBinding = DataBindingUtil.inflate<DialogDefaultOneButtonBinding>(LayoutInflater.from(this), R.layout.dialog_default_one_button, null, false)
        dialogBinding.presenter = DefaultOneButtonDialogPresenter(R.string.error_notifications_turned_off, R.string.button_ok) {
            mAlertDialog?.dismiss()
            val intent = Intent()
            // Opens this app's details page in system settings, identified by a package URI built
            // from packageName.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        mAlertDialog = AlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .create()
        mAlertDialog?.show()
    }

    fun buyTicket(tourPlan: TourPlan, approach: Boolean) {

        // The URI comes from the view model for the given tour plan and approach flag, and
        // setPackage restricts the view intent to one app.
        val intent = Intent(Intent.ACTION_VIEW, baseActivityViewModel.getDBNavigatorUri(tourPlan, approach))
        intent.setPackage("de.hafas.android.db")
        // resolveActivity returns null when that app isn't installed. In that case its store page
        // is opened through a market URI.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            val installDbnIntent = Intent(Intent.ACTION_VIEW)
            installDbnIntent.data = Uri.parse("market://details?id=de.hafas.android.db")
            startActivity(installDbnIntent)
        }
    }

    //endregion
}
