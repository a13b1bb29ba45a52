/*
 * Hosts a WebViewFragment in a one-screen activity whose content is chosen by launch intent
 * extras. Callers build the intent with getLaunchIntent, which maps a Mode to a URL, a toolbar
 * title resource and feature flags, and stores them under the WebViewActivityKt keys. onCreate
 * reads the title and navigation flag, wires the back and forward buttons to the fragment in the
 * container, and adds that fragment only on first creation. trackScreen turns the stored mode
 * ordinal back into a Mode to pick a screen tracking event.
 */
package com.welletix.ausflug.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ActivityWebViewBinding
import com.welletix.ausflug.logic.URLProvider
import com.welletix.ausflug.presenter.WebViewActivityPresenter
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.ui.fragments.WebViewFragment

@Suppress("DEPRECATION")
class WebViewActivity : ABaseActivity<WebViewActivityPresenter>() {

    /**
     * Assigned at the end of onCreate; findFragment reads it to locate the container, and clicks
     * only arrive after onCreate returns.
     */
    private lateinit var binding: ActivityWebViewBinding

    /**
     * Intents carry a Mode as its ordinal, which trackScreen maps back by position, so this order
     * drives both directions; for example SERVICE is ordinal 3 and becomes the Contact event.
     */
    enum class Mode {
        TICKETS,
        DATA_SECURITY,
        IMPRINT,
        SERVICE,
        LICENSES,
        TRAIN_PORTAL,
        BIKE_BAVARIA
    }

    public override fun createPresenter(): WebViewActivityPresenter {
        return WebViewActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityWebViewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        setSupportActionBar(binding.toolbar)
        binding.setLifecycleOwner(this)
        binding.setPresenter(mPresenter)
        // The title resource id comes from KEY_SCREEN_NAME_RES, which both getIntent overloads
        // write.
        binding.toolbarTitle.text = getString(intent.getIntExtra(KEY_SCREEN_NAME_RES, 0))
        // Defaults to false; only TRAIN_PORTAL and BIKE_BAVARIA pass true.
        mPresenter.setNavigationVisible(intent.getBooleanExtra(KEY_SHOW_NAVIGATION, false))
        // Each click looks the fragment up again, so it acts on whatever WebViewFragment fills the
        // container and does nothing if none does.
        binding.btnBack.setOnClickListener { view: View? ->
            findFragment()?.navigateBack()
        }
        binding.btnForward.setOnClickListener { view: View? ->
            findFragment()?.navigateForward()
        }
        this.binding = binding
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard it and its state.
        if (savedInstanceState == null) {
            var fragmentManager = getSupportFragmentManager()
            var transaction = fragmentManager.beginTransaction()
            transaction.replace(binding.fragmentContainer.getId(), WebViewFragment())
            transaction.commit()
        }
    }

    override fun trackScreen() {
        // A missing extra defaults to -1, and getOrNull turns any out-of-range ordinal into null,
        // so nothing is tracked.
        val mode = Mode.values().getOrNull(intent.getIntExtra(KEY_MODE, -1))
        if (mode != null) {

            // The two portal modes map to null and skip tracking at the check below.
            var screenTrackingEvent =  when(mode) {
                Mode.TICKETS -> ScreenTrackingEvents.Tickets()
                Mode.DATA_SECURITY -> ScreenTrackingEvents.Privacy()
                Mode.IMPRINT -> ScreenTrackingEvents.Imprint()
                Mode.SERVICE -> ScreenTrackingEvents.Contact()
                Mode.LICENSES -> ScreenTrackingEvents.Licenses()
                Mode.TRAIN_PORTAL -> null //Not tracked.
                Mode.BIKE_BAVARIA -> null //Not tracked.
            }

            if(screenTrackingEvent != null) {
                AppTrackingService.trackScreen(screenTrackingEvent)
            }
        }
    }

    /**
     * Returns null when the container is empty or holds another fragment type.
     */
    private fun findFragment(): WebViewFragment? {
        val fragmentManager = getSupportFragmentManager()
        val fragment =
            fragmentManager.findFragmentById(binding.fragmentContainer.getId())
        return if (fragment is WebViewFragment) fragment else null
    }

    // =============================================================================================
    // COMPANION
    // =============================================================================================
    companion object {
        fun getLaunchIntent(context: Context, mode: Mode): Intent {
            // Stored as an ordinal so trackScreen can rebuild it with Mode.values().
            val modeOrdinal = mode.ordinal
            return when (mode) {
                Mode.TICKETS -> getIntent(
                    context, modeOrdinal, R.string.tickets_url,
                    R.string.screen_tracking_tickets
                )
                // The privacy URL comes from URLProvider, with data_security_url stored as a
                // fallback and caching on; the four feature flags stay unset, so readers get their
                // defaults.
                Mode.DATA_SECURITY -> getIntent(
                    context, modeOrdinal, URLProvider.getPrivacyUrl(),
                    DBRegioApp.getStringFromRes(R.string.data_security_url),
                    R.string.screen_tracking_privacy, true
                )
                Mode.IMPRINT -> getIntent(
                    context, modeOrdinal, R.string.imprint_url,
                    R.string.screen_tracking_imprint
                )
                Mode.SERVICE -> getIntent(
                    context, modeOrdinal, R.string.service_center_url,
                    R.string.screen_tracking_contact
                )
                Mode.LICENSES -> getIntent(
                    context, modeOrdinal, R.string.licenses,
                    R.string.screen_tracking_licences
                )
                // Both portal modes turn on JavaScript, staying in the web view, blocking dark
                // mode and showing navigation.
                Mode.TRAIN_PORTAL -> getIntent(
                    context,
                    modeOrdinal,
                    R.string.train_portal_url,
                    R.string.train_portal_menu_item,
                    true,
                    true,
                    true,
                    true
                )
                Mode.BIKE_BAVARIA -> getIntent(
                    context,
                    modeOrdinal,
                    R.string.bike_bavaria_url,
                    R.string.bike_bavaria_menu_item,
                    true,
                    true,
                    true,
                    true
                )
            }
        }

        /**
         * Resolves the URL resource to text through DBRegioApp when the intent is built, and
         * writes every flag, false when omitted.
         */
        private fun getIntent(
            context: Context,
            modeOrdinal: Int,
            @StringRes url: Int,
            @StringRes screenName: Int,
            javaScriptEnabled: Boolean = false,
            stayInWebView: Boolean = false,
            preventDarkMode: Boolean = false,
            showNavigation: Boolean = false,
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL, DBRegioApp.getStringFromRes(url))
            intent.putExtra(KEY_MODE, modeOrdinal)
            intent.putExtra(KEY_VIEWPAGER, ViewPagerItem.WEBVIEW.ordinal)
            intent.putExtra(KEY_SCREEN_NAME_RES, screenName)
            intent.putExtra(KEY_JAVASCRIPT_ENABLED, javaScriptEnabled)
            intent.putExtra(KEY_STAY_IN_WEB_VIEW, stayInWebView)
            intent.putExtra(KEY_NO_DARK_MODE, preventDarkMode)
            intent.putExtra(KEY_SHOW_NAVIGATION, showNavigation)
            return intent
        }

        /**
         * Takes ready-made URL strings, adds fallback and cache extras, and writes none of the
         * four feature flags.
         */
        private fun getIntent(
            context: Context,
            modeOrdinal: Int,
            url: String,
            fallbackUrl: String,
            @StringRes screenName: Int,
            cache: Boolean
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_MODE, modeOrdinal)
            intent.putExtra(KEY_VIEWPAGER, ViewPagerItem.WEBVIEW.ordinal)
            intent.putExtra(KEY_FALLBACK, fallbackUrl)
            intent.putExtra(KEY_CACHE, cache)
            intent.putExtra(KEY_SCREEN_NAME_RES, screenName)
            return intent
        }
    }
}
