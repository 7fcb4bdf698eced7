// Stands in for Coil's SingletonDiskCache (this copy of Coil's internals names it DiskCacheHolder): the one disk cache.
package utils

object DiskCacheHolder {
    @JvmField
    var instance: Any? = null
}
