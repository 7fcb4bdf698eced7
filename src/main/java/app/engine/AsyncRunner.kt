package app.engine

import execution.ExecutionScope
import http.call.ClientStateException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import requests.HttpRequest

abstract class AsyncRunner {



    companion object {
        @OptIn(InternalCoroutinesApi::class)
        suspend fun ExecutionScope.runWithJob(request: HttpRequest): Any? {
            // Child of the request's job, so cancelling the request also cancels this call.
            val callJob = Job(request.job)
            val callContext = coroutineContext + callJob + HomeFragment.coroutineName

            // Cancel the call together with the caller's job and drop that link once the call is done.
            val userJob = currentCoroutineContext()[Job]
            if (userJob != null) {
                val closeable = userJob.invokeOnCompletion(onCancelling = true) { callJob.cancel() }
                callJob.invokeOnCompletion { closeable.dispose() }
            }

            val context = callContext + CallContextElement(callContext)
            return async(context) {
                // Fails fast if the calling scope is already cancelled or finished before the
                // request runs.
                if (this@runWithJob.coroutineContext[Job]?.isActive != true) {
                    throw ClientStateException()
                }

                execute(request)
            }.await()
        }
    }
}
