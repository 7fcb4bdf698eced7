/*
 * A RecyclerView adapter with two row layouts chosen by kind. Kind 0 shows cards built from
 * parallel arrays of icon resource ids, titles and subtitles, and the card at position 2 gets an
 * emptied, visible frame. Any other kind shows category rows from lists held in Ref.ObjectRef
 * wrappers, highlights the row at MainActivity.categoryIndex, and gives each row a click listener.
 * View holders are built by inflating a layout by resource id and checking each required child in
 * turn, failing with the name of the first missing view.
 */
package app.wallpaper4

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.ImageTextRowBinding
import com.app.pelbevan.Loading
import com.app.pelbevan.MainActivity
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.media.MultiClickListener as CategoryClickListener

/**
 * icons and titles are arrays for kind 0 and Ref.ObjectRef lists for other kinds. extra holds the
 * subtitle array for kind 0 and another adapter for other kinds. A type that does not match kind
 * makes the casts below throw ClassCastException.
 */
class OptionListAdapter(val activity: AppCompatActivity, val icons: Serializable, val titles: Serializable, val extra: Any?, val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        when (kind) {
            0 -> {
                // For kind 0 the count comes from titles alone, so icons and extra need at least
                // as many entries, or binding throws ArrayIndexOutOfBoundsException.
                return (titles as Array<String>).size
            }
            else -> {
                // element is read on each call, so whatever list the ref holds at that moment sets
                // the count.
                return ((icons as Ref.ObjectRef<*>).element as List<*>).size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // The cast relies on onCreateViewHolder returning a WallpaperHolder for kind 0.
                holder as WallpaperHolder
                val data = (icons as Array<Int>).get(position)

                holder.binding.image.setImageResource(data)
                holder.binding.title.setText((titles as Array<String>).get(position))

                val s2 = (extra as Array<String>).get(position)
                holder.binding.subtitle.setText(s2)
                if (position == 2) {
                    holder.binding.frame.visibility = View.VISIBLE

                    // Clears any children left in the frame from an earlier bind of this holder.
                    holder.binding.frame.removeAllViews()
                }
            }
            else -> {
                holder as ItemViewHolder
                val activityA = activity as MainActivity
                // The selected row gets dark bold text and a visible divider. Other rows get grey
                // normal text with the divider INVISIBLE, which keeps its space unlike GONE.
                if (position == activityA.categoryIndex) {
                    holder.binding.text.setTextColor(Color.parseColor("#2A2A37"))

                    holder.binding.text.setTypeface(null, Typeface.BOLD)

                    holder.binding.divider.visibility = View.VISIBLE
                } else {
                    holder.binding.text.setTextColor(Color.parseColor("#666666"))

                    holder.binding.text.setTypeface(null, Typeface.NORMAL)

                    holder.binding.divider.visibility = View.INVISIBLE
                }
                // Icons are stored as Number and converted to an Int resource id.
                val data = ((icons as Ref.ObjectRef<*>).element as List<*>).get(position) as Number
                holder.binding.icon.setImageResource(data.toInt())
                holder.binding.text.setText(((titles as Ref.ObjectRef<*>).element as List<*>).get(position) as CharSequence)
                // Each bind makes a new listener that captures the current position along with
                // both adapters, replacing the previous listener on the recycled root.
                val listener = CategoryClickListener(activityA, position, extra as RecyclerView.Adapter<*>, this, 2)
                holder.binding.root.setOnClickListener(listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                // Inflated without a parent, so the root has no layout params until they are set
                // by hand below.
                val view = (activity as Loading).layoutInflater.inflate(2131558638, null, false)
                // missingId tracks the id being checked, so the exception names the first absent
                // child. For example, if the frame exists but the image does not, the image id is
                // reported.
                var missingId = 2131361880
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361880)
                if (frame != null) {
                    missingId = 2131362398
                    val image = ViewBindings.findChildViewById<ImageView>(view, 2131362398)
                    if (image != null) {
                        missingId = 2131362392
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131362392)
                        if (title != null) {
                            missingId = 2131362393
                            val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131362393)
                            if (subtitle != null) {
                                val root = view as RelativeLayout
                                val inflate = CardBinding(root, frame, image, title, subtitle)
                                // -1 is MATCH_PARENT for both width and height.
                                root.layoutParams = ViewGroup.LayoutParams(-1, -1)
                                return WallpaperHolder(inflate)
                            }
                        }
                    }
                }
                // Reached only when one of the four required children is absent from the inflated
                // layout.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // The category row is also inflated without a parent, but no layout params are set
                // on it here.
                val view = (activity as MainActivity).layoutInflater.inflate(2131559140, null, false)
                var missingId = 2131362868
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362868)
                if (icon != null) {
                    missingId = 2131363766
                    val divider = ViewBindings.findChildViewById<View>(view, 2131363766)
                    if (divider != null) {
                        missingId = 2131363792
                        val text = ViewBindings.findChildViewById<TextView>(view, 2131363792)
                        if (text != null) {
                            val layout = view as LinearLayout
                            val binding = ImageTextRowBinding(layout, icon, divider, text, 1)
                            return ItemViewHolder(binding)
                        }
                    }
                }
                // Reports the first of the icon, divider and text views that is missing.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
