// Stands in for Coil's RealImageLoader (this copy of Coil's internals names it ImageLoader): no interceptors, and a request
// executes to no result.
package image.loader

import imageloader.DataSource

class ImageLoader {
    val interceptors: List<Any> = emptyList()

    companion object {
        @JvmStatic
        suspend fun execute(loader: ImageLoader, request: DataSource, type: Int): Any? = null
    }
}
