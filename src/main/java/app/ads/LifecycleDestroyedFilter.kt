/*
 * Predicate that is true once the lifecycle in the pair's second slot is DESTROYED.
 */
package app.ads

import androidx.lifecycle.Lifecycle

import kotlin.Pair

internal object LifecycleDestroyedFilter : (Pair<*, Lifecycle>) -> Boolean {
    override fun invoke(p: Pair<*, Lifecycle>): Boolean {
        return p.second.currentState == Lifecycle.State.DESTROYED
    }
}
