/*
 * List adapter that shows one row per language name and marks the row at the activity's
 * selectedIndex. Each row gets a SelectionClickListener of kind 0. That listener updates the
 * selection on the activity and calls notifyDataSetChanged, so every row is rebuilt with the mark
 * in its new place.
 */
package app.wallpaper4

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.app.pelbevan.Loading

class LanguageAdapter(
    private val languages: Array<String>,
    private val activity: Loading
) : BaseAdapter() {
    override fun getCount(): Int = languages.size

    override fun getItem(position: Int): Any = languages[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * convertView is never reused; a fresh row is inflated on every call.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Row layout with a selection mark image and a language name text
        val root = activity.layoutInflater.inflate(2131558946, null, false)
        // missingId always holds the ID currently being looked up, so a failed lookup makes the
        // exception name that view. The image is checked first, then the text.
        var missingId = 2131361805
        val selectedImage = ViewBindings.findChildViewById<ImageView>(root, 2131361805)
        if (selectedImage != null) {
            missingId = 2131361806
            val nameText = ViewBindings.findChildViewById<TextView>(root, 2131361806)
            if (nameText != null) {
                val layout = root as LinearLayout
                nameText.text = languages[position]
                // Only the selected row shows the mark. GONE on the other rows also removes the
                // space the mark would take.
                if (position == activity.selectedIndex) {
                    selectedImage.visibility = View.VISIBLE
                } else {
                    selectedImage.visibility = View.GONE
                }
                layout.setOnClickListener(SelectionClickListener(activity, position, this, 0))
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
