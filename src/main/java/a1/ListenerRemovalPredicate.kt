package a1

import java.util.function.Predicate

/** A [Predicate] over a plain function (merged wrapper; [kind] 3 wraps the banner waiters' removal filter). */
class ListenerRemovalPredicate<T>(private val filter: (T) -> Boolean, val kind: Int) : Predicate<T> {
    override fun test(t: T): Boolean = filter(t)
}
