package highlight

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Shows [text], with every occurrence of each key of [highlights] drawn in that key's colour. */
fun TextView.csHighlight(text: String, highlights: Map<String, Int>) {
    val spannable = SpannableString(text)
    for ((part, color) in highlights) {
        if (part.isEmpty()) continue
        var start = text.indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length)
        }
    }
    setText(spannable)
}
