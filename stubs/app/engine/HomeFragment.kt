// Stands in for Ktor's engine call-coroutine name (io.ktor.client.engine CALL_COROUTINE) as the engine's call runner names it.
package app.engine

import kotlinx.coroutines.CoroutineName

object HomeFragment {
    @JvmField
    val coroutineName = CoroutineName("call-context")
}
