// Stand-in for de.appsfactory.mvplib (not served): binding adapter that loads a bound url into a WebView.
package de.appsfactory.mvplib.bindings;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

public final class WebViewBindings {

    private WebViewBindings() {
    }

    @BindingAdapter("loadUrl")
    public static void loadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url) && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }
}
