/*
 * Hands out a DiskStore as the Cache backing behind a closed flag; requireCache and close both
 * lock the instance, so once close has run, requireCache fails with IllegalStateException and the
 * store has been passed to Closeables.closeQuietly.
 */
package app.cache2

import com.moloco.sdk.internal.publisher.j0_2
import okio.FileSystem
import store.DiskStore
import util.Closeables
import java.io.File

internal class DiskCache(private val cache: DiskStore?, cacheDirectory: File, private val sink: j0_2) :
    Cache() {
    init {
        // Fails at construction with IllegalArgumentException when the path is missing or is not a
        // directory.
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    private var closed = false

    @Synchronized
    override fun requireCache(): DiskStore {
        check(!closed) { "closed" }
        return cache ?: run {
            // Without a store this path always ends in a NullPointerException.
            FileSystem.SYSTEM.source(null!!)
            throw NullPointerException()
        }
    }

    override fun getSink(): j0_2 = sink

    @Synchronized
    override fun close() {
        closed = true
        cache?.let { Closeables.closeQuietly(it) }
    }
}
