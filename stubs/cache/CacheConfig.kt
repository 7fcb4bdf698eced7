// Stands in for Unity Ads' cache-directory settings (this copy names it cache.CacheConfig):
// whether the directory was looked up, the directory found and the directory name to use.
package cache

import java.io.File

class CacheConfig {
    var initialized: Boolean = false
    var directory: Any? = null
    var directoryName: Any? = null

    companion object {
        /** A directory the app can both read and write. */
        @JvmStatic
        fun isUsable(dir: File?): Boolean = dir != null && dir.isDirectory && dir.canRead() && dir.canWrite()
    }
}
