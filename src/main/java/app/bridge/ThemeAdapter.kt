/*
 * Renders the horizontal theme tab strip. Each row takes its icon and title by position from the
 * two lists. The row whose position equals the fragment's selectedIndex is drawn bold and dark,
 * with its divider shown. Clicks on a row go to a MultiClickListener built from the fragment, the
 * position, the wallpaper adapter and this adapter.
 */
package app.bridge

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.ImageTextRowBinding
import app.media.MultiClickListener
import kotlin.jvm.internal.Ref
import app.wallpaper4.ItemViewHolder

class ThemeAdapter(val fragment: WallpaperFragment, val icons: List<Int>, val titles: Ref.ObjectRef<MutableList<String>>, val adapter: WallpaperPairAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
        val vh = h as ItemViewHolder
        // Both branches set colour, typeface and divider, because recycled rows would otherwise
        // keep the styling from their previous position.
        if (p == fragment.selectedIndex) {
            vh.binding.text.setTextColor(Color.parseColor("#2A2A37"))
            vh.binding.text.setTypeface(null, Typeface.BOLD)
            vh.binding.divider.visibility = View.VISIBLE
        } else {
            vh.binding.text.setTextColor(Color.parseColor("#666666"))
            vh.binding.text.setTypeface(null, Typeface.NORMAL)
            vh.binding.divider.visibility = View.INVISIBLE
        }
        vh.binding.icon.setImageResource(icons[p])
        // Titles are read through the Ref on each bind, so whatever list element holds at that
        // moment is the one shown.
        vh.binding.text.text = titles.element[p]
        vh.binding.root.setOnClickListener(MultiClickListener(fragment, p, adapter, this, 1))
    }

    override fun getItemCount(): Int {
        // The row count comes from icons alone. The fragment attaches this adapter only when icons
        // and titles have equal sizes, which keeps titles.element[p] in range.
        return icons.size
    }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val root = fragment.layoutInflater.inflate(2131559140, null, false)
        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val icon2 = requireChild<ImageView>(2131362868)
        val divider1 = requireChild<View>(2131363766)
        val text1 = requireChild<TextView>(2131363792)
        val b = ImageTextRowBinding(root as LinearLayout, icon2, divider1, text1, 0)
        return ItemViewHolder(b)
    }
}
