/*
 * Feeds a RecyclerView from MainActivity's lists in one of two modes fixed at construction. Mode 0
 * lays out activity.data two items per row in InfoPanelBinding rows. Each slot gets a Glide
 * preview, a derived count label, a badge chosen by lw_type, and a favorite toggle kept in
 * CacheDoubleUtils through CacheToggleListener. Any other mode lists activity.colorThemes as
 * tinted swatches and marks the one at activity.categoryIndex when useColorTheme is set. Both
 * onCreateViewHolder and onBindViewHolder branch on the same mode, so the cast in bind matches the
 * holder that create returned.
 */
package app.wallpaper4

import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.pelbevan.MainActivity
import com.app.pelbevan.Utli
import app.pelbevan.databinding.InfoPanelBinding
import app.pelbevan.databinding.SwitchableRootBinding
import com.blankj.utilcode.util.CacheDoubleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref

class CanvasAdapter(
    val activity: MainActivity,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0 puts two items in each row, rounding up, so an odd last item gets a row of its own.
     * For example, 7 items give 4 rows, and index 6 is the left item of row 3.
     */
    override fun getItemCount(): Int = if (mode == 0) (activity.data.size + 1) / 2 else activity.colorThemes.size

    /**
     * Builds the binding by hand. Each required child is looked up in order, and the first one not
     * found is reported by its resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mode == 0) {
            // Inflated with a null parent and no attaching, so the parent applies no layout params
            // at this point.
            val view = activity.layoutInflater.inflate(2131558910, null, false)
            // Tracks the id of the first required child view that is missing
            var missingId = 2131361880
            val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131361880)
            if (frame != null) {
                missingId = 2131361881
                val title = ViewBindings.findChildViewById<TextView>(view, 2131361881)
                if (title != null) {
                    missingId = 2131361882
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131361882)
                    if (subtitle != null) {
                        missingId = 2131362878
                        val icon1 = ViewBindings.findChildViewById<ImageView>(view, 2131362878)
                        if (icon1 != null) {
                            missingId = 2131362879
                            val icon2 = ViewBindings.findChildViewById<ImageView>(view, 2131362879)
                            if (icon2 != null) {
                                missingId = 2131362881
                                val icon3 = ViewBindings.findChildViewById<ImageView>(view, 2131362881)
                                if (icon3 != null) {
                                    missingId = 2131362882
                                    val icon4 = ViewBindings.findChildViewById<ImageView>(view, 2131362882)
                                    if (icon4 != null) {
                                        missingId = 2131362880
                                        // This child is required to exist, but it is not passed to
                                        // the binding.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362880) != null) {
                                            missingId = 2131363211
                                            val label1 = ViewBindings.findChildViewById<TextView>(view, 2131363211)
                                            if (label1 != null) {
                                                missingId = 2131363212
                                                val label2 = ViewBindings.findChildViewById<TextView>(view, 2131363212)
                                                if (label2 != null) {
                                                    missingId = 2131363213
                                                    val icon5 = ViewBindings.findChildViewById<ImageView>(view, 2131363213)
                                                    if (icon5 != null) {
                                                        missingId = 2131363214
                                                        val icon6 = ViewBindings.findChildViewById<ImageView>(view, 2131363214)
                                                        if (icon6 != null) {
                                                            // The root is cast to LinearLayout, so a layout with
                                                            // any other root type throws ClassCastException here
                                                            // instead of the NullPointerException below.
                                                            val binding = InfoPanelBinding(
                                                                view as LinearLayout,
                                                                frame, title, subtitle, icon1, icon2, icon3, icon4,
                                                                label1, label2, icon5, icon6, 1
                                                            )
                                                            return LanguageHolder(binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. missingId then holds the id of that
            // lookup, and its resource name goes into the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            // The swatch layout needs only two children, the background view and the marker image,
            // and both go into SwitchableRootBinding.
            val view = activity.layoutInflater.inflate(2131558815, null, false)
            // Tracks the id of the first required child view that is missing
            var missingId = 2131362514
            val secondary = ViewBindings.findChildViewById<View>(view, 2131362514)
            if (secondary != null) {
                missingId = 2131362515
                val pagView = ViewBindings.findChildViewById<ImageView>(view, 2131362515)
                if (pagView != null) {
                    val binding = SwitchableRootBinding(view as LinearLayout, secondary, pagView)
                    return CategoryHolder(binding)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Rows are recycled, so every path here sets each visibility it toggles and replaces each
     * listener. Otherwise a reused row would keep the state of its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            holder as LanguageHolder
            // The frame is emptied on every bind, so nothing added to it earlier carries over. It
            // is shown only for rows 1, 11, 21 and so on, because 11 % 10 = 1.
            holder.binding.frame.removeAllViews()
            holder.binding.frame.visibility = if (position % 10 == 1) View.VISIBLE else View.GONE

            // Each row shows two items: indices i - 2 and i - 1
            val i = (position + 1) * 2

            // With the row count from getItemCount, the left guard passes for every bound row and
            // the right one fails on an odd last row, whose right slot is hidden.
            if (activity.data.size - 1 >= i - 2) {
                // The ref is assigned before the listeners are made, so they see the map with the
                // added "ad" entry as well.
                val ref = Ref.ObjectRef<Map<String, Any?>>()
                ref.element = activity.data[i - 2]
                // Data indices 0, 3, 6 and so on show the title and get "ad" = true. Map plus
                // returns a new map, so the entry in activity.data is not changed.
                if ((i - 2) % 3 == 0) {
                    holder.binding.title.visibility = View.VISIBLE
                    ref.element = ref.element + mapOf("ad" to true)
                } else {
                    holder.binding.title.visibility = View.GONE
                }
                holder.binding.icon1.setOnClickListener(IndexedClickListener(activity, ref, 0))
                try {
                    // 1234 votes gives 1234 % 191 = 88, plus 10 is 98, shown as "98K".
                    // Non-negative counts land in 10..200. Missing or non-numeric votes throw, and
                    // the label is cleared.
                    holder.binding.label1.text =
                        "${(ref.element["votes"].toString().toDouble() % 191 + 10).toInt()}K"
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.binding.label1.text = ""
                }
                // Variant 0 tells the listener to update icon5, the left slot's toggle.
                holder.binding.icon5.setOnClickListener(CacheToggleListener(ref, holder, 0))
                holder.binding.icon5.setImageResource(
                    if (CacheDoubleUtils.getInstance()
                            .getString(ref.element["uuid"].toString(), "").isEmpty()
                    ) 2131231272 else 2131231271
                )
                // The lw_type values are grouped into three badges. Any other value, including a
                // missing one, hides icon3.
                if (ref.element["lw_type"] == "image3dmesh" || ref.element["lw_type"] == "unity" || ref.element["lw_type"] == "3dsccene" || ref.element["lw_type"] == "parallax3") {
                    holder.binding.icon3.setImageResource(2131231939)
                    holder.binding.icon3.visibility = View.VISIBLE
                } else if (ref.element["lw_type"] == "parallax2d") {
                    holder.binding.icon3.setImageResource(2131231621)
                    holder.binding.icon3.visibility = View.VISIBLE
                } else if (ref.element["lw_type"] == "video") {
                    holder.binding.icon3.setImageResource(2131232241)
                    holder.binding.icon3.visibility = View.VISIBLE
                } else {
                    holder.binding.icon3.visibility = View.GONE
                }
                // The same drawable is used as the placeholder and the error image, so a failed
                // load looks the same as one still in progress. DiskCacheStrategy.ALL caches both
                // the source and the resized result.
                Glide.with(activity)
                    .load(Utli.baseUrl + ref.element["preview_img"])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(2131231923)
                    .error(2131231923)
                    .into(holder.binding.icon1)
            }
            // The right slot is filled only when index i - 1 exists. For example, with 7 items,
            // row 3 has i = 8, index 7 is out of range, and the else branch runs.
            if (activity.data.size - 1 >= i - 1) {
                val ref = Ref.ObjectRef<Map<String, Any?>>()
                ref.element = activity.data[i - 1]
                // These views are made visible again here because a recycled row may have had them
                // hidden by the else branch.
                holder.binding.icon2.visibility = View.VISIBLE
                holder.binding.label2.visibility = View.VISIBLE
                holder.binding.icon6.visibility = View.VISIBLE
                if ((i - 1) % 3 == 0) {
                    holder.binding.subtitle.visibility = View.VISIBLE
                    ref.element = ref.element + mapOf("ad" to true)
                } else {
                    holder.binding.subtitle.visibility = View.GONE
                }
                holder.binding.icon2.setOnClickListener(IndexedClickListener(activity, ref, 1))
                try {
                    // The formula is the same as the left slot's. A failure here only clears the
                    // label and prints no stack trace.
                    holder.binding.label2.text =
                        "${(ref.element["votes"].toString().toDouble() % 191 + 10).toInt()}K"
                } catch (e: Exception) {
                    holder.binding.label2.text = ""
                }
                // Variant 1 makes the listener update icon6 instead of icon5.
                holder.binding.icon6.setOnClickListener(CacheToggleListener(ref, holder, 1))
                holder.binding.icon6.setImageResource(
                    if (CacheDoubleUtils.getInstance()
                            .getString(ref.element["uuid"].toString(), "").isEmpty()
                    ) 2131231272 else 2131231271
                )
                if (ref.element["lw_type"] == "image3dmesh" || ref.element["lw_type"] == "unity" || ref.element["lw_type"] == "3dsccene" || ref.element["lw_type"] == "parallax3") {
                    holder.binding.icon4.setImageResource(2131231939)
                    holder.binding.icon4.visibility = View.VISIBLE
                } else if (ref.element["lw_type"] == "parallax2d") {
                    holder.binding.icon4.setImageResource(2131231621)
                    holder.binding.icon4.visibility = View.VISIBLE
                } else if (ref.element["lw_type"] == "video") {
                    holder.binding.icon4.setImageResource(2131232241)
                    holder.binding.icon4.visibility = View.VISIBLE
                } else {
                    holder.binding.icon4.visibility = View.GONE
                }
                // Only the right slot's preview URL is logged.
                Log.d(activity.tag, "onBindViewHolder#preview_img: ${Utli.baseUrl + ref.element["preview_img"]}")
                Glide.with(activity)
                    .load(Utli.baseUrl + ref.element["preview_img"])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(2131231923)
                    .error(2131231923)
                    .into(holder.binding.icon2)
            } else {
                // INVISIBLE keeps the right slot's space, so a lone left item keeps its half-width
                // position. The badge and subtitle are removed from the layout completely.
                holder.binding.icon2.visibility = View.INVISIBLE
                holder.binding.label2.visibility = View.INVISIBLE
                holder.binding.icon6.visibility = View.INVISIBLE
                holder.binding.icon4.visibility = View.GONE
                holder.binding.subtitle.visibility = View.GONE
            }
        } else {
            holder as CategoryHolder
            // The listener receives the position at bind time and this adapter, along with the
            // value 1.
            holder.binding.container.setOnClickListener(SelectionClickListener(activity, position, this, 1))
            // The "color" entry must be an Int. A missing or differently typed value throws here.
            holder.binding.secondary.setBackgroundColor(activity.colorThemes[position]["color"] as Int)
            val pagView = holder.binding.pagView as ImageView
            // The marker is shown only on the swatch whose position equals categoryIndex, and only
            // while useColorTheme is set. INVISIBLE keeps the row size the same either way.
            pagView.visibility = if (activity.useColorTheme && activity.categoryIndex == position) View.VISIBLE else View.INVISIBLE
            // SRC_IN tints the marker's opaque pixels in the swatch's own color.
            pagView.setColorFilter(activity.colorThemes[position]["color"] as Int, PorterDuff.Mode.SRC_IN)
        }
    }
}
