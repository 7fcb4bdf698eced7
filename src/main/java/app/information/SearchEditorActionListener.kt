package app.information

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

/** SearchWebActivity's edit box: the search key loads the typed text (an http or https address as a URL) into the WebView. */
class SearchEditorActionListener(val activity: SearchWebActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val query = view.text.toString()
        if (TextUtils.isEmpty(query)) return true
        activity.binding.web.loadUrl(activity.urlFor(query))
        return true
    }
}
