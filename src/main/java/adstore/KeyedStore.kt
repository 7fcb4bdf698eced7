package adstore

import adcache.ValueHolder

/** Loaded values by key. */
open class KeyedStore {
    @JvmField
    val entries: MutableMap<String, ValueHolder> = HashMap()
}
