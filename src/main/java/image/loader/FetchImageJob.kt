/*
 * Delegates to ImageLoader.execute with this loader, the data source and the constant 1, and
 * returns its result.
 */
package image.loader

import imageloader.DataSource

class FetchImageJob(
    private val dataSource: DataSource,
    private val loader: ImageLoader
) {
    suspend fun run(): Any? {
        return ImageLoader.execute(loader, dataSource, 1)
    }
}
