/*
 * Holds a WebView and a listener from attachWebView until destroy, runs back, forward and reload
 * on the WebView, and tells the listener whether back and forward are possible each time a loading
 * state is reported. With no WebView attached, every call does nothing.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.webkit.WebView

class WebViewNavigationController {
    private var listener: StateListener? = null

    private var webView: WebView? = null

    fun attachWebView(webView: WebView, control: StateListener) {
        this.webView = webView
        this.listener = control

    }

    fun destroy() {
        webView = null
        listener = null
    }

    fun setPageLoadingState(loading: Boolean) {
        updateState(loading = loading)
    }

    fun navigateBack() {
        webView?.let { navigateBackIfPossible(it) }
    }

    fun navigateForward() {
        webView?.let { navigateForwardIfPossible(it) }
    }

    fun reload() {
        webView?.reload()
    }

    private fun updateState(loading: Boolean) {
        val webView = webView ?: return
        // While a page is loading, both flags are reported as false.
        listener?.onNavigationStateChanged(
            backPossible = !loading && canNavigateBack(webView),
            forwardPossible = !loading && canNavigateForward(webView),
        )
    }

    private fun navigateBackIfPossible(webView: WebView) {
        if (canNavigateBack(webView)) {
            webView.goBack()
        }
    }

    private fun canNavigateBack(webView: WebView): Boolean {
        // Back also needs the previous history entry to not be about:blank; for example, with
        // history [about:blank, A] at index 1 the previous entry is blank, so this returns false.
        if (!webView.canGoBack()) return false
        val backForwardList = webView.copyBackForwardList()
        val previousIndex = backForwardList.currentIndex - 1
        return previousIndex >= 0
                && previousIndex < backForwardList.size
                && backForwardList.getItemAtIndex(previousIndex)?.url != "about:blank"
    }

    private fun navigateForwardIfPossible(webView: WebView) {
        if (canNavigateForward(webView)) {
            webView.goForward()
        }
    }

    /**
     * Forward has no blank-page check; it relies only on the WebView's own history.
     */
    private fun canNavigateForward(webView: WebView): Boolean {
        return webView.canGoForward()
    }

    interface StateListener {
        fun onNavigationStateChanged(backPossible: Boolean, forwardPossible: Boolean)
    }
}
