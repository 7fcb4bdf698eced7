/*
 * A RecyclerView adapter for text entries held in a Ref.ObjectRef, using a layout with a single
 * TextView. Binding gives the row at the activity's categoryIndex a different background and text
 * color unless useColorTheme is set, and gives each row a SelectionClickListener holding its
 * position and this adapter.
 */
package app.wallpaper4

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pelbevan.MainActivity
import kotlin.jvm.internal.Ref

class ThemeListAdapter(val activity: MainActivity, val items: Ref.ObjectRef<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // element is read on each call, so the list currently held by the ref sets the count.
        return (items.element as List<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemBindingViewHolder

        // The selected entry is highlighted only while the color theme is not in use
        val a = if (!activity.useColorTheme && position == activity.categoryIndex) 2131231732 else 2131231733
        holder.binding.text.setBackgroundResource(a)

        // Uses the same condition as the background, so the text color and background change
        // together.
        val resOne = if (!activity.useColorTheme && position == activity.categoryIndex) 2131100098 else 2131101029
        // The color resource id is resolved to an actual color value before being applied.
        val offset = activity.resources.getColor(resOne)
        holder.binding.text.setTextColor(offset)

        val data = (items.element as List<*>).get(position) as CharSequence
        holder.binding.text.setText(data)
        // A new listener is set on each bind, so a recycled row reports its current position.
        val listener = SelectionClickListener(activity, position, this, 2)
        holder.binding.root.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent. The TextView is the only child the binding requires.
        val view = activity.layoutInflater.inflate(2131558911, null, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363792)
        // Fails with the resource name when the layout lacks the text view.
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131363792)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = HomeGuideTipBinding(view as RelativeLayout, textView, 1)
        return ItemBindingViewHolder(binding)
    }

}
