/*
 * Lays out the feed with two wallpapers per row: row p shows items 2p and 2p + 1 of the fragment's
 * data. Each slot gets a Glide-loaded preview from Utli.baseUrl plus preview_img, a vote label, a
 * favourite icon and a badge chosen by lw_type. Items whose index is a multiple of 3 get an ad
 * flag and show the title or subtitle view. Clicks go to MapClickListener and
 * FavoriteClickListener, which receive the item through a Ref.ObjectRef together with the slot
 * number 0 or 1.
 */
package app.bridge

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.InfoPanelBinding
import com.app.pelbevan.Utli
import com.blankj.utilcode.util.CacheDoubleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref
import app.wallpaper4.LanguageHolder

class WallpaperPairAdapter(val fragment: WallpaperFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
        val vh = h as LanguageHolder
        val b = vh.binding
        // The frame is emptied on every bind because holders are recycled. It is visible only when
        // p % 10 == 1, for example rows 1, 11 and 21.
        b.frame.removeAllViews()
        b.frame.visibility = if (p % 10 == 1) View.VISIBLE else View.GONE
        // This needs size >= 2p + 1. getItemCount rounds up, so with 5 items row 2 shows item 4
        // in the left slot and its right slot is hidden.
        if (fragment.data.size - 1 >= (p + 1) * 2 - 2) {
            // (p + 1) * 2 - 2 simplifies to 2p, the left item; the right slot below uses 2p + 1.
            var data = fragment.data[(p + 1) * 2 - 2]

            // Indices 0, 3, 6 and so on are flagged. The map + operator builds a new map with ad =
            // true, so the entry in fragment.data is left unchanged.
            if (((p + 1) * 2 - 2) % 3 == 0) {
                b.title.visibility = View.VISIBLE
                data = (data + ("ad" to true))
            } else {
                b.title.visibility = View.GONE
            }
            // Each slot gets its own holder with the possibly flagged map, so its click handlers
            // see exactly what this bind displayed.
            val dataRef = Ref.ObjectRef<Map<String, Any>>()
            dataRef.element = data
            b.icon1.setOnClickListener(MapClickListener(fragment, dataRef, 0))
            try {
                val votes = data["votes"].toString().toDouble()
                // For non-negative counts the label falls in 10K..200K. For example, 500 votes
                // gives 500 % 191 + 10 = 128, shown as "128K". If votes is missing or not a
                // number, the label is cleared.
                val votesK = votes % 191 + 10
                b.label1.text = "${votesK.toInt()}K"
            } catch (e: Exception) {
                e.printStackTrace()
                b.label1.text = ""
            }
            b.icon5.setOnClickListener(FavoriteClickListener(dataRef, vh, 0))
            // The icon depends on whether the cache holds a non-empty string under the item's
            // uuid. A missing uuid becomes the key "null" through toString.
            b.icon5.setImageResource(
                if (CacheDoubleUtils.getInstance().getString(data["uuid"].toString(), "").isEmpty()) 2131231272 else 2131231271
            )
            val lwType = data["lw_type"]
            // Four 3D-style types share one badge, parallax2d and video each have their own, and
            // any other or missing lw_type hides the badge.
            if (lwType == "image3dmesh" || lwType == "unity" || lwType == "3dsccene" || lwType == "parallax3") {
                b.icon3.setImageResource(2131231939)
                b.icon3.visibility = View.VISIBLE
            } else if (lwType == "parallax2d") {
                b.icon3.setImageResource(2131231621)
                b.icon3.visibility = View.VISIBLE
            } else if (lwType == "video") {
                b.icon3.setImageResource(2131232241)
                b.icon3.visibility = View.VISIBLE
            } else {
                b.icon3.visibility = View.GONE
            }
            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still in progress.
            Glide.with(fragment).load("${Utli.baseUrl}${data["preview_img"]}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(2131231923).error(2131231923).into(b.icon1)
        }
        // The right item exists only when size > 2p + 1. Its views are made visible again here
        // because the else branch may have hidden them on a recycled holder.
        if (fragment.data.size - 1 >= (p + 1) * 2 - 1) {
            var data = fragment.data[(p + 1) * 2 - 1]
            b.icon2.visibility = View.VISIBLE
            b.label2.visibility = View.VISIBLE
            b.icon6.visibility = View.VISIBLE
            if (((p + 1) * 2 - 1) % 3 == 0) {
                b.subtitle.visibility = View.VISIBLE
                data = (data + ("ad" to true))
            } else {
                b.subtitle.visibility = View.GONE
            }
            val dataRef = Ref.ObjectRef<Map<String, Any>>()
            dataRef.element = data
            b.icon2.setOnClickListener(MapClickListener(fragment, dataRef, 1))
            try {
                // Same vote mapping as the left slot, but a failure here clears the label without
                // printing a stack trace.
                val votes = data["votes"].toString().toDouble()
                val votesK = votes % 191 + 10
                b.label2.text = "${votesK.toInt()}K"
            } catch (_: Exception) {
                b.label2.text = ""
            }
            b.icon6.setOnClickListener(FavoriteClickListener(dataRef, vh, 1))
            b.icon6.setImageResource(
                if (CacheDoubleUtils.getInstance().getString(data["uuid"].toString(), "").isEmpty()) 2131231272 else 2131231271
            )
            val lwType2 = data["lw_type"]
            if (lwType2 == "image3dmesh" || lwType2 == "unity" || lwType2 == "3dsccene" || lwType2 == "parallax3") {
                b.icon4.setImageResource(2131231939)
                b.icon4.visibility = View.VISIBLE
            } else if (lwType2 == "parallax2d") {
                b.icon4.setImageResource(2131231621)
                b.icon4.visibility = View.VISIBLE
            } else if (lwType2 == "video") {
                b.icon4.setImageResource(2131232241)
                b.icon4.visibility = View.VISIBLE
            } else {
                b.icon4.visibility = View.GONE
            }
            Glide.with(fragment).load("${Utli.baseUrl}${data["preview_img"]}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(2131231923).error(2131231923).into(b.icon2)
        } else {
            // With no right item, the slot is INVISIBLE rather than GONE, so it still takes its
            // space in the row, while the badge and subtitle are removed.
            b.icon2.visibility = View.INVISIBLE
            b.label2.visibility = View.INVISIBLE
            b.icon6.visibility = View.INVISIBLE
            b.icon4.visibility = View.GONE
            b.subtitle.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Rounds up, so a trailing odd item gets its own row.
        return (fragment.data.size + 1) / 2
    }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val root = fragment.layoutInflater.inflate(2131558910, null, false)
        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val frame = requireChild<FrameLayout>(2131361880)
        val title1 = requireChild<TextView>(2131361881)
        val subtitle1 = requireChild<TextView>(2131361882)
        val icon1 = requireChild<ImageView>(2131362878)
        val icon2 = requireChild<ImageView>(2131362879)
        val icon3 = requireChild<ImageView>(2131362881)
        val icon4 = requireChild<ImageView>(2131362882)
        // This container is only checked for presence and is not stored in the binding.
        requireChild<LinearLayout>(2131362880)
        val label1 = requireChild<TextView>(2131363211)
        val label2 = requireChild<TextView>(2131363212)
        val icon5 = requireChild<ImageView>(2131363213)
        val icon6 = requireChild<ImageView>(2131363214)
        val b = InfoPanelBinding(
            root as LinearLayout,
            frame,
            title1,
            subtitle1,
            icon1,
            icon2,
            icon3,
            icon4,
            label1,
            label2,
            icon5,
            icon6,
            0
        )
        return LanguageHolder(b)
    }
}
