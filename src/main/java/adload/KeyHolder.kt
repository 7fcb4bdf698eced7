package adload

/** The key a loaded value is stored under. */
open class KeyHolder(@JvmField val key: String)
