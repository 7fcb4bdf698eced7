/*
 * Turns the keyboard's search action on an EditText into a SearchWebActivity launch. The typed
 * text goes in the QUERY extra, then the field is cleared.
 */
package search

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.information.SearchWebActivity

class SearchEditorListener(
    val editText: EditText,
    val context: Context
) : TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var flag = false
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if(actionId == 3){
            var key = editText.text.toString();
            // TextUtils.isEmpty only rejects empty text, so a whitespace-only query is still sent.
            if(!TextUtils.isEmpty(key)){
                MyAnalyticsHelper.logEvent("Start_Search")
                val intent = Intent(context, SearchWebActivity::class.java)
                intent.putExtra("QUERY", key)
                context.startActivity(intent)
                editText.setText("")
            }
            // Every search action is consumed, even with an empty field; other actions return
            // false and keep their default handling.
            flag = true;
        }
        return flag
    }

}
