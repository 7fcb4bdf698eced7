// Stands in for ktor-io's shared byte-array pool as the app's copy names it (app.pool.ChunkPools.shared):
// the served io.ktor.utils.io.pool.ByteArrayPool.
package app.pool

import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool

object ChunkPools {
    @JvmField
    val shared: ObjectPool<ByteArray> = ByteArrayPool
}
