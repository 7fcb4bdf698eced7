package app.information

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity

/** NewsInfoActivity's WebView client: the article opens inside the WebView and the loading panel hides once it has loaded. */
class NewsWebViewClient(val activity: NewsInfoActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.panel.visibility = View.GONE
    }
}
