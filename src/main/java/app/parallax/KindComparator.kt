/*
 * Serves as one Comparator whose kind picks the rule. Kinds 1 to 4, 8 and 10 sort ascending by a
 * key, name or field. Kinds 5, 6, 7, 9 and 11 pass rh first and so sort descending. Kind 0 throws,
 * and any other kind orders SortOrderItem values with -1 last.
 */
package app.parallax

import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.o_2

import ads.util2.SortOrderItem
import app.charset.CharsetKey
import app.clock.SortableItem
import app.helpers.checkNotCastable
import app.model.AppInfo

import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Comparator

class KindComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(lh: Any, rh: Any): Int {
        return when (kind) {
            0 -> {
                // Kind 0 never returns a result: after these checks it always throws
                // NullPointerException.
                lh.checkNotCastable()
                rh.checkNotCastable()
                throw NullPointerException()
            }
            1 -> compareValues((lh as SortableItem<*>).key, (rh as SortableItem<*>).key)
            2 -> compareValues((lh as b_2).a, (rh as b_2).a)
            3 -> compareValues((lh as a_2).b, (rh as a_2).b)
            4 -> compareValues((lh as o_2).b, (rh as o_2).b)
            // The arguments are swapped so that higher revenue sorts first; for example 2.0 comes
            // before 1.5.
            5 -> compareValues((rh as AdBase).revenue, (lh as AdBase).revenue)
            // Constructors with more parameters come first, so a two-argument one precedes a
            // no-argument one.
            6 -> compareValues((rh as Constructor<*>).parameterTypes.size, (lh as Constructor<*>).parameterTypes.size)
            7 -> compareValues((rh as AdBase).revenue, (lh as AdBase).revenue)
            8 -> compareValues((lh as AppInfo).name, (rh as AppInfo).name)
            9 -> compareValues((rh as AdBase).revenue, (lh as AdBase).revenue)
            10 -> compareValues(CharsetKey.keyOf(lh as Charset), CharsetKey.keyOf(rh as Charset))
            11 -> compareValues((rh as Pair<*, *>).second as Float, (lh as Pair<*, *>).second as Float)
            else -> {
                // An order of -1 maps to Int.MAX_VALUE so unordered items sort last; order 3
                // against -1 gives 3 minus Int.MAX_VALUE, a negative result, and two -1 items give
                // zero.
                val sortOrder1 = if ((lh as SortOrderItem).order != -1) (lh as SortOrderItem).order else Int.MAX_VALUE
                val sortOrder2 = if ((rh as SortOrderItem).order != -1) (rh as SortOrderItem).order else Int.MAX_VALUE
                sortOrder1 - sortOrder2
            }
        }
    }

}
