/* Stand-in for kotlinx-coroutines-play-services' Task bridge (TasksKt; the artifact goes with the real
   Play services Task, which is a stand-in here): completes the deferred with the finished task's result. */
package kotlinx.coroutines.tasks;

import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;

public final class TasksKt {
    private TasksKt() {
    }

    /** Called by the task's OnCompleteListener once it finished. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(CompletableDeferred deferred, Task task) {
        if (task.isSuccessful()) {
            deferred.complete(task.getResult());
        } else {
            deferred.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
