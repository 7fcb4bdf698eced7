// Stands in for the SDK's lifecycle observer as the app's copy names it (app.net.ResumeOnStartedObserver):
// resumes the waiting coroutine once the lifecycle reaches STARTED.
package app.net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnStartedObserver(private val continuation: Continuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            continuation.resume(Unit)
        }
    }
}
