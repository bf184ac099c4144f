/*
 * Decides per link whether the WebView loads it or an outside app receives it as an ACTION_VIEW
 * intent.
 */
package webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps http(s) links inside the WebView; other schemes (tel:, mailto:, app links) go to the system. */
class AppWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning false lets the WebView load the http or https URL itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link: it is dropped.
        }
        // Returning true tells the WebView not to load the link, whether or not an app was found
        // to open it.
        return true
    }
}
