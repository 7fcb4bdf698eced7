package adcache

/** A value loaded for a key of a [adstore.KeyedStore]. */
open class ValueHolder
