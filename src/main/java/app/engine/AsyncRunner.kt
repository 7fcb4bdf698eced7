/*
 * Runs one HTTP request on the engine inside its own call job. That job is tied to the request's
 * execution context and to the caller's job. The request is refused if the engine's job is no
 * longer active.
 */
package app.engine

import io.ktor.client.engine.HttpClientEngine as ExecutionScope
import http.call.ClientStateException
import io.ktor.util.InternalAPI
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import io.ktor.client.request.HttpRequestData as HttpRequest

abstract class AsyncRunner {



    companion object {
        @OptIn(InternalCoroutinesApi::class, InternalAPI::class)
        suspend fun ExecutionScope.runWithJob(request: HttpRequest): Any? {
            // The call job is a child of the request's execution context, so cancelling that
            // context also cancels the call.
            val callJob = Job(request.executionContext)
            val callContext = coroutineContext + callJob + HomeFragment.coroutineName

            // Cancel the call together with the caller's job and drop that link once the call is done.
            val userJob = currentCoroutineContext()[Job]
            if (userJob != null) {
                val closeable = userJob.invokeOnCompletion(onCancelling = true) { callJob.cancel() }
                callJob.invokeOnCompletion { closeable.dispose() }
            }

            val context = callContext + CallContextElement(callContext)
            return async(context) {
                // This is checked inside the new coroutine. If the engine's own job is missing or
                // inactive, for example after close, ClientStateException is thrown and execute is
                // never reached.
                if (this@runWithJob.coroutineContext[Job]?.isActive != true) {
                    throw ClientStateException()
                }

                execute(request)
            }.await()
        }
    }
}
