package ads.util

import android.graphics.Bitmap
import java.io.Closeable

/** Base of the image sizes (a pixel count or undefined), with the image loader's bitmap and stream helpers. */
abstract class BitmapUtils {
    companion object {
        /** Bytes the bitmap's pixels take. */
        @JvmStatic
        fun byteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount

        /** Closes, ignoring a failure to close. */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (ignored: Exception) {
            }
        }
    }
}
