/* Stand-in for BidMachine's CoroutineTaskManager (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.util.taskmanager.coroutine

import io.bidmachine.util.taskmanager.CancelableTask
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs tasks on the given scope. */
class CoroutineTaskManager(private val scope: CoroutineScope) {
    private val jobs = ConcurrentHashMap<CancelableTask, Job>()

    /** Starts the task; false if it could not be started. */
    fun executeSafely(task: CancelableTask): Boolean = try {
        jobs[task] = scope.launch {
            try { task.run() } finally { jobs.remove(task) }
        }
        true
    } catch (t: Throwable) {
        false
    }

    fun cancel(task: CancelableTask) {
        task.setCancel(true)
        jobs.remove(task)?.cancel()
    }
}
