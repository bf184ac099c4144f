package com.rensarix.lydti.utils

import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {

    /** Detaches the WebView from its parent, stops it and frees it. */
    fun destroyWebView(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
