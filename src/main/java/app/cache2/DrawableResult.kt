/*
 * Pairs a drawable with a sampled flag and compares by value: two results are equal when their
 * drawables are equal and their flags match, and hashCode mixes both with factor 31.
 */
package app.cache2

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(
    drawable: BitmapDrawable,
    val sampled: Boolean,
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is DrawableResult && drawable == other.drawable && sampled == other.sampled)
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + sampled.hashCode()
    }
}
