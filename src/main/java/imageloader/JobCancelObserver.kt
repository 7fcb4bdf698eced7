/*
 * Cancels the held coroutine job when the observed owner reaches onDestroy. The observer must be
 * added to a lifecycle before it receives that call.
 */
package imageloader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class JobCancelObserver(val lifecycle: Lifecycle, val job: Job) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
