/*
 * Shrinks a bitmap to a 20dp-wide icon and shows it in the owning fragment's image view. It stops
 * early when the fragment has no context, and it skips the display when the fragment is not
 * visible.
 */
package home

import android.graphics.Bitmap
import app.pelbevan.databinding.ImageLayer
import com.blankj.utilcode.util.ImageUtils

class ScaleBitmapTask(
    private val owner: HomeDesktopFragment,
    private val bitmap: Bitmap,
) {
    fun run() {
        val context = owner.context
        // Target width of 20dp in pixels
        val size = if (context != null) {
            (20 * context.resources.displayMetrics.density).toInt()
        } else {
            null
        }
        // With no context, the fragment is detached, so nothing is scaled or shown.
        if (size == null) {
            return
        }
        // Both factors come from the width, so the aspect ratio is kept. For example, density 2
        // gives 40px, so a 400px-wide bitmap is scaled by 0.1.
        val scaled = ImageUtils.compressByScale(
            bitmap,
            size.toFloat() / bitmap.width,
            size.toFloat() / bitmap.width
        )
        if (owner.isVisible) {
            (owner.binding!! as ImageLayer).ivIcon.setImageBitmap(scaled)
        }
    }
}
