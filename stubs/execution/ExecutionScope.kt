// Stands in for Ktor's io.ktor.client.engine.HttpClientEngine as the engine's call runner names it: a scope that executes one request.
package execution

import kotlinx.coroutines.CoroutineScope
import requests.HttpRequest

interface ExecutionScope : CoroutineScope {
    suspend fun execute(request: HttpRequest): Any?
}
