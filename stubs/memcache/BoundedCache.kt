// Stands in for Coil's RealStrongMemoryCache (this copy of Coil's internals names it BoundedCache): a size and a listener.
package memcache

class BoundedCache(val maxSize: Int, val listener: Any?)
