/*
 * A predicate that ignores the paired value and returns true only once the Lifecycle is DESTROYED.
 * It keeps no state, so destroyedFilter can be shared.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle

class DestroyedStateFilter : (Pair<Any, Lifecycle>) -> Boolean {
  override fun invoke(stateWithLifecycle: Pair<Any, Lifecycle>): Boolean
      = stateWithLifecycle.second.currentState == Lifecycle.State.DESTROYED

  companion object {
    val destroyedFilter = DestroyedStateFilter()
  }
}
