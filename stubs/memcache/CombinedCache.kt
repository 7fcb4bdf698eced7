// Stands in for Coil's RealMemoryCache (this copy of Coil's internals names it CombinedCache): the strong and weak stores.
package memcache

class CombinedCache(val strongCache: Any?, val weakCache: Any?)
