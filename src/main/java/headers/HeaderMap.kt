/*
 * Keeps HTTP-style headers as a read-only multimap whose names match case-insensitively. The
 * constructor copies every value list into its own map, and every accessor reads from that copy.
 * Equality and hashing use strictness and entries, so any Headers with equal entries compares
 * equal.
 */
package headers

import io.ktor.util.CaseInsensitiveMap as ValuesMap
import java.util.Collections

abstract class HeaderMap(values: Map<String, List<String>>) : Headers {
    val strict: Boolean = true
    val map: Map<String, List<String>>

    init {
        // Names differing only in case share one slot, so a later entry replaces an earlier one.
        val result = ValuesMap<List<String>>()
        for ((key, value) in values) {
            // Copies each list, so later edits to the caller's lists do not show here.
            result[key] = List(value.size) { value[it] }
        }
        map = result
    }

    final override fun names(): Set<String> {
        return Collections.unmodifiableSet(map.keys)
    }

    final override fun get(name: String): String? {
        // Returns the first value, or null when the name is absent or its list is empty.
        return map[name]?.firstOrNull()
    }

    final override fun getAll(name: String): List<String>? {
        return map[name]
    }

    final override fun isStrict(): Boolean {
        return strict
    }

    final override fun forEach(body: (String, List<String>) -> Unit) {
        for ((key, value) in map) {
            body(key, value)
        }
    }

    /**
     * Returns an unmodifiable view of the header entries.
     */
    final override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet(map.entries)
    }

    /**
     * Checks equality based on strictness and deep value comparison of the entries.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headers) return false
        if (strict != other.isStrict()) return false
        // Set equality checks every name and its whole value list, including value order.
        if (entries() != other.entries()) return false
        return true
    }

    final override fun hashCode(): Int {
        // Built from the same two parts as equals, so equal maps hash alike.
        var result = 31 * strict.hashCode()
        result = 31 * result + entries().hashCode()
        return result
    }

    final override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
