package app.information

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

/** SearchWebActivity's WebView client: result links open inside the WebView. */
class SearchWebViewClient(val activity: SearchWebActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }
}
