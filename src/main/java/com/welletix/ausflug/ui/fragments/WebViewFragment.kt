/*
 * Hosts a web view configured from the host activity's intent extras. The presenter is built from
 * the URL, fallback, cache, JavaScript and stay-in-web-view extras. onCreateView binds it, applies
 * forced dark rendering, and optionally wires back/forward state and pull-to-refresh through the
 * navigation controller. It also turns the presenter's URI events into view, mail and dial
 * intents. The controller is released in onDestroyView, and the host can call navigateForward and
 * navigateBack.
 */
package com.welletix.ausflug.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentWebviewBinding
import com.welletix.ausflug.presenter.WebViewPresenter
import com.welletix.ausflug.presenter.event.WebViewNavigationEvent
import com.welletix.ausflug.redesign.main.controllers.WebViewNavigationController
import com.welletix.ausflug.ui.fragments.base.ABaseFragment
import com.welletix.ausflug.utils.SingleLiveEvent

import de.appsfactory.mvplib.presenter.MVPEventEmitter

import timber.log.Timber

/**
 * Fragment showing a webview.
 */
class WebViewFragment : ABaseFragment<WebViewPresenter>() {

    /**
     * Back and forward availability from the navigation controller is sent out through this
     * emitter's events.
     */
    private val emitter = MVPEventEmitter.create(WebViewNavigationEvent::class.java)
    private val navigationController = WebViewNavigationController()

    override fun createPresenter(): WebViewPresenter {

        // extracting parameters from the intent
        val intent = activity?.intent
        val url = intent?.getStringExtra("key.url")
        val fallback = intent?.getStringExtra("key.fallback")
        // Unlike the two flags below, this stays a nullable Boolean and is null when there is no
        // intent.
        val cache = intent?.getBooleanExtra("key.cache", false)
        val enableJavascript = intent?.getBooleanExtra("key.javascript.enabled", false) ?: false
        val stayInWebView = intent?.getBooleanExtra("key.stay.in.web.view", false) ?: false

        return WebViewPresenter(
            url,
            fallback,
            cache,
            enableJavascript,
            stayInWebView
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentWebviewBinding>(inflater, R.layout.fragment_webview, container, false)

        binding.presenter = mPresenter
        binding.setLifecycleOwner(this)

        val disableDarkMode = activity?.intent?.getBooleanExtra("key.no.dark.mode", false) ?: false
        // Skipped when the "key.no.dark.mode" extra is true or the WebView lacks FORCE_DARK,
        // leaving the web view's own setting.
        if (!disableDarkMode && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // A null context yields null here, which does not equal UI_MODE_NIGHT_YES, so forced
            // dark is switched off.
            val darkModeFlags = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

            // Force dark rendering of the web content only while the system is in night mode
            if (darkModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
            } else {
                WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }

        // Navigation wiring happens only when the "key.show.navigation" extra is true; otherwise
        // pull-to-refresh is disabled.
        if (activity?.intent?.getBooleanExtra("key.show.navigation", false) == true) {

            navigationController.attachWebView(binding.webview, object : WebViewNavigationController.StateListener {
                override fun onNavigationStateChanged(backPossible: Boolean, forwardPossible: Boolean) {
                    emitter.events.onEnableBackNavigation(backPossible)
                    emitter.events.onEnableForwardNavigation(forwardPossible)
                }
            })

            binding.refreshLayout.setOnRefreshListener {
                navigationController.reload()
            }

            // Bound to the view lifecycle so the observer stops with the view; the refresh spinner
            // is cleared once loading reports false.
            mPresenter.pageLoading.observe(viewLifecycleOwner) {
                navigationController.setPageLoadingState(it)
                if (!it) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        } else {
            binding.refreshLayout.isEnabled = false
        }

        // Called after the dark-mode settings have been applied to the same web view.
        mPresenter.setWebview(binding.webview)

        // Each presenter event maps to one intent action: URIs to view, mail addresses to SENDTO,
        // phone numbers to DIAL.
        observeAndLaunchIntent(mPresenter.viewUriEvent, Intent.ACTION_VIEW)
        observeAndLaunchIntent(mPresenter.sendMailEvent, Intent.ACTION_SENDTO)
        observeAndLaunchIntent(mPresenter.phoneEvent, Intent.ACTION_DIAL)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller was attached to this view's web view, so it is released when that view is
        // torn down.
        navigationController.destroy()
    }

    fun navigateForward() {
        navigationController.navigateForward()
    }

    fun navigateBack() {
        navigationController.navigateBack()
    }

    private fun observeAndLaunchIntent(event: SingleLiveEvent<Uri>, action: String) {
        event.observe(viewLifecycleOwner) {
            tryLaunchIntent(action, it)
        }
    }

    /**
     * A null URI is ignored, and a missing handler app is logged instead of crashing.
     */
    private fun tryLaunchIntent(action: String, uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent = Intent(action, uri)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.e("Could not start intent for uri $uri.")
        }
    }
}
