// Stands in for a library's keyed item that the optimizer renamed (its library is not known): only its key.
package app.clock

open class SortableItem<K : Comparable<K>>(@JvmField val key: K)
