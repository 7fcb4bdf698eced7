package app.information

import androidx.activity.OnBackPressedCallback

import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

/** SearchWebActivity's Back: walks the WebView history, and closes the screen when none is left. */
class SearchBackPressCallback(val activity: SearchWebActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val web = activity.binding.web
        if (web.canGoBack()) {
            web.goBack()
        } else {
            activity.finish()
        }
    }
}
