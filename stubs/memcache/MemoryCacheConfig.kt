// Stands in for Coil's MemoryCache.Builder settings (this copy of Coil's internals names them MemoryCacheConfig): Coil's
// defaults, both stores on and a quarter of the app's memory class.
package memcache

import android.content.Context

class MemoryCacheConfig(val context: Context) {
    var secondaryStoreEnabled: Boolean = true
    var boundedCacheEnabled: Boolean = true
    var sizeRatio: Double = 0.25
}
