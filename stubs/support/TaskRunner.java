/* Stand-in for the OT pub-sub analytics SDK's background executor. */
package support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
