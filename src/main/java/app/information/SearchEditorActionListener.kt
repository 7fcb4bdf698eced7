package app.information

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

/** SearchWebActivity's edit box: the search key loads the typed text (a text with "http" as a URL) into the WebView. */
class SearchEditorActionListener(val activity: SearchWebActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val query = view.text.toString()
        if (TextUtils.isEmpty(query)) return true
        val url = if (query.contains("http")) query else activity.searchUrl + query
        activity.binding.web.loadUrl(url)
        return true
    }
}
