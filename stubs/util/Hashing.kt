// Stands in for R8's enum-unboxing helper: an unboxed enum value is its ordinal + 1 (0 = null).
package util

object Hashing {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1

    @JvmStatic
    fun hashOf(value: Int): Int = value.hashCode()

    @JvmStatic
    fun matches(value: Int, other: Int): Boolean = value == other
}
