// Stands in for a library's ordered item that the optimizer renamed (its library is not known): only its order, -1 meaning none.
package ads.util2

open class SortOrderItem(@JvmField val order: Int)
