// Stands in for the factory that builds Coil's process-wide image loader.
package ke

import android.content.Context
import coil.ImageLoader

object d_2 {
    @JvmStatic
    fun e(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
