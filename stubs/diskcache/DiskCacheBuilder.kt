// Stands in for Coil's DiskCache.Builder (this copy of Coil's internals names it DiskCacheBuilder): builds no store.
package diskcache

import kotlinx.coroutines.CoroutineDispatcher

class DiskCacheBuilder {
    var fileSystem: Any? = null
    var sizeRatio: Double = 0.0
    var minSize: Long = 0L
    var maxSize: Long = 0L
    var dispatcher: CoroutineDispatcher? = null
    var directory: Any? = null

    fun build(): Any? = null
}
