/*
 * Holds one semaphore permit while the loader's result is decoded through the cache's decode
 * directory; runInterruptible lets cancellation interrupt the blocking work, and finally returns
 * the permit on success, failure or cancellation.
 */
package app.cache2

import imageloader.Loader
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreGuard(
    private val cache: Cache,
    private val loader: Loader,
    private val semaphore: Semaphore,
    private val retries: Int,
) {
    suspend fun acquireAndRun(): DrawableResult {
        semaphore.acquire()
        try {
            return runInterruptible {
                cache.getDecodeDir().asyncDecode(loader.run())
            }
        } finally {
            semaphore.release()
        }
    }
}
