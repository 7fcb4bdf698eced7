/*
 * Downloads an SVG from the URL, renders it into an ARGB bitmap no larger than the screen, then
 * switches to the main dispatcher so ScaleBitmapTask can show it as an icon. Any exception from
 * the download, parsing, size check or rendering is caught and printed, and the icon is left
 * unchanged.
 */
package home

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class SvgBitmapLoader(private val url: String, private val target: HomeDesktopFragment) {
    suspend fun load() {
        try {
            val svgUrl = URL(url)
            val connection = svgUrl.openConnection() as HttpURLConnection
            val isHd = SVG.getFromInputStream(connection.inputStream)
            // documentWidth/Height throw "SVG document is empty" for a document with no root.
            val width = isHd.documentWidth.toInt()
            val y = isHd.documentHeight.toInt()
            // A zero or negative size throws IllegalArgumentException, which the catch below
            // handles.
            require(width > 0 && y > 0) { "SVG viewport is empty" }
            // Render no larger than the screen; the result is scaled down to icon size afterwards
            val metrics = Resources.getSystem().displayMetrics
            val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels, 1).toFloat()
            // The scale is capped at 1, so small documents render at native size. For example, a
            // 4000x1000 SVG on a 1080x2400 screen gives maxSide 2400 and scale 0.6, which makes a
            // 2400x600 bitmap.
            val scale = minOf(1f, maxSide / width, maxSide / y)
            val bitmapWidth = maxOf(1, (width * scale).toInt())
            val bitmapHeight = maxOf(1, (y * scale).toInt())
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (scale < 1f) {
                // The canvas is scaled only when shrinking, so the drawing fills the smaller
                // bitmap.
                canvas.scale(scale, scale)
            }
            isHd.renderToCanvas(canvas)
            val main = Dispatchers.Main
            // Views may only be touched on the main thread, so the display step runs there.
            withContext(main) {
                ScaleBitmapTask(target, bitmap).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
