package app.predicate

import java.util.function.Predicate

/** Removes a pending listener entry when [filter] says so (kinds 3 and 4 alike). */
class ListenerRemovalPredicate(private val filter: Function1<*, Boolean>, private val kind: Int) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun test(entry: Any?): Boolean = (filter as (Any?) -> Boolean)(entry)
}
