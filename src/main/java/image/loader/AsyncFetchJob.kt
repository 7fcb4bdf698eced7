/*
 * Runs FetchImageJob in a child coroutine of the given scope on the main dispatcher, starting at
 * once if already on main, and suspends until it returns its result.
 */
package image.loader

import imageloader.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AsyncFetchJob(private val dataSource: DataSource, private val loader: ImageLoader) {
    suspend fun run(scope: CoroutineScope): Any? {
        return scope.async(Dispatchers.Main.immediate) {
            FetchImageJob(dataSource, loader).run()
        }.await()
    }
}
