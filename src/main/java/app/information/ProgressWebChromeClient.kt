/*
 * Maps a WebView's load progress onto one indicator chosen by mode, visible below 100 and hidden
 * at 100 or more.
 */
package app.information

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.privelor.launcherhsdprosdio.page.information.NewsInfoActivity
import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

/** Shows a page's load progress: mode 0 NewsInfoActivity's loading panel, mode 1 SearchWebActivity's progress bar. */
class ProgressWebChromeClient(val activity: Any, val mode: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when (mode) {
            0 -> {
                // A mode 0 client built with any other activity throws ClassCastException here.
                val binding = (activity as NewsInfoActivity).binding
                binding.panel.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
            else -> {
                // Every mode but 0 lands here, so activity must then be a SearchWebActivity.
                val progress = (activity as SearchWebActivity).binding.progress
                // For example, 60 shows the bar filled to 60, while 100 fills it and the next line
                // hides it.
                progress.progress = newProgress
                progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
