/* Stand-in for BidMachine's bitmap helpers in io.bidmachine.util (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.util

import android.graphics.Bitmap

/** A copy scaled by scale, or this bitmap itself when scaling fails or is not needed. */
fun Bitmap.createDownscaledBitmapSafely(scale: Double): Bitmap = try {
    if (scale >= 1.0) this else Bitmap.createScaledBitmap(
        this, maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), true
    )
} catch (t: Throwable) {
    this
}

fun Bitmap.recycleSafely() {
    try {
        if (!isRecycled) recycle()
    } catch (t: Throwable) {
    }
}
