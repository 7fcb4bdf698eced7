// Stands in for Ktor's io.ktor.client.engine.KtorCallContextElement: carries the call context inside the call's coroutine.
package app.engine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CallContextElement(val callContext: CoroutineContext) : AbstractCoroutineContextElement(CallContextElement) {
    companion object : CoroutineContext.Key<CallContextElement>
}
