/*
 * WebViewPresenter holds the LiveData the web fragment observes. onPresenterCreated sets url once,
 * either directly or after a background download through DownloadHelper. The loading flags follow
 * both the download and the page lifecycle. The SingleLiveEvents report mail, phone and other
 * links. setWebview must receive the fragment's WebView so that the JavaScript setting and the
 * client feeding these values are installed.
 */
package com.welletix.ausflug.presenter

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.utils.DownloadHelper
import com.welletix.ausflug.utils.SingleLiveEvent
import timber.log.Timber

/**
 * Shows one page in the fragment's WebView. With cache set, the page is downloaded to the cache
 * first (the fallback url when that fails). Links to mail and phone numbers and, unless
 * stayInWebView is set, every other link are handed to the fragment as intents.
 */
class WebViewPresenter(
    private val mUrl: String?,
    private val mFallback: String?,
    private val mCache: Boolean?,
    private val mEnableJavascript: Boolean,
    private val mStayInWebView: Boolean
) : ABasePresenter() {

    /**
     * This holds the address the WebView should load; it stays unset when the presenter got no
     * url.
     */
    val url = MutableLiveData<String>()

    /** Drives the progress bar. */
    val loading = MutableLiveData(false)

    /** True while the WebView loads a page. */
    val pageLoading = MutableLiveData(false)

    val viewUriEvent = SingleLiveEvent<Uri>()
    val sendMailEvent = SingleLiveEvent<Uri>()
    val phoneEvent = SingleLiveEvent<Uri>()

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Without a url nothing is loaded and loading stays false.
        if (mUrl == null) {
            return
        }
        // mCache is a nullable Boolean: both null and false take the direct path.
        if (mCache == true) {
            loading.value = true
            val uri = Uri.parse(mUrl)
            // The url's last path segment is passed as the name for the cached page, and the
            // fallback, or the url itself when there is none, is passed as well.
            doInBackground(LOADER_ID_DOWNLOAD) {
                DownloadHelper.downloadPage(context, uri.lastPathSegment, uri, Uri.parse(mFallback ?: mUrl))
            }.addOnSuccess { pageUri ->
                url.value = pageUri.toString()
                loading.value = false
            }.addOnError { error ->
                Timber.e(error)
                // When the download fails, the WebView loads the fallback, or the original url,
                // straight from the network.
                url.value = mFallback ?: mUrl
                loading.value = false
            }.execute()
        } else {
            url.value = mUrl
        }
    }

    fun setWebview(webView: WebView) {
        webView.settings.javaScriptEnabled = mEnableJavascript
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The same loading flag also covers the download above, so the progress bar shows
                // for both.
                loading.value = true
                pageLoading.value = true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                loading.value = false
                pageLoading.value = false
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                // Returning true keeps the WebView from loading the link itself; false lets it
                // load in place.
                return when (uri.scheme) {
                    "mailto" -> {
                        sendMailEvent.value = uri
                        true
                    }
                    "tel" -> {
                        phoneEvent.value = uri
                        true
                    }
                    else -> if (mStayInWebView) {
                        false
                    } else {
                        viewUriEvent.value = uri
                        true
                    }
                }
            }
        }
    }

    private companion object {
        const val LOADER_ID_DOWNLOAD = 4711
    }
}
