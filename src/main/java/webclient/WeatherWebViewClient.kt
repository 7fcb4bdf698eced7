package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Merged WebView client; kind 1 is WeatherActivity's: the weather page's links open inside the WebView. */
class WeatherWebViewClient(val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (kind) {
            else -> false
        }
    }
}
