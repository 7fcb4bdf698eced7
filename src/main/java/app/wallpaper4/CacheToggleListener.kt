/*
 * Flips a per-item flag kept in CacheDoubleUtils under the item's "uuid" string: an empty or
 * absent value becomes "a", and anything else becomes empty. It then reads the flag back and shows
 * one of two drawables on icon5 or icon6, depending on variant. The map is read from ref at click
 * time, so any map swapped into ref before the click is used.
 */
package app.wallpaper4

import android.view.View
import com.blankj.utilcode.util.CacheDoubleUtils
import kotlin.jvm.internal.Ref

class CacheToggleListener(
    val ref: Ref.ObjectRef<Map<String, Any?>>,
    val holder: LanguageHolder,
    val variant: Int
) : View.OnClickListener {
    // Toggles the cached favorite flag for the item's uuid and refreshes its heart icon
    override fun onClick(v: View) {
        if (variant == 0) {
            // A missing uuid turns into the key "null", so all such items share one flag. Writing
            // before reading makes the icon show the new state.
            CacheDoubleUtils.getInstance().put(
                ref.element["uuid"].toString(),
                if (CacheDoubleUtils.getInstance().getString(ref.element["uuid"].toString(), "")
                        .isEmpty()
                ) "a" else ""
            )
            holder.binding.icon5.setImageResource(
                if (CacheDoubleUtils.getInstance().getString(ref.element["uuid"].toString(), "")
                        .isEmpty()
                ) 2131231272 else 2131231271
            )
        } else {
            CacheDoubleUtils.getInstance().put(
                ref.element["uuid"].toString(),
                if (CacheDoubleUtils.getInstance().getString(ref.element["uuid"].toString(), "")
                        .isEmpty()
                ) "a" else ""
            )
            holder.binding.icon6.setImageResource(
                if (CacheDoubleUtils.getInstance().getString(ref.element["uuid"].toString(), "")
                        .isEmpty()
                ) 2131231272 else 2131231271
            )
        }
    }
}
