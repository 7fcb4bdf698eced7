// Stands in for Coil's bitmap defaults (this copy of Coil's request internals names them BitmapDefaults): the default config.
package bitmap

import android.graphics.Bitmap

object BitmapDefaults {
    @JvmField
    val DEFAULT_CONFIG: Bitmap.Config = Bitmap.Config.ARGB_8888
}
