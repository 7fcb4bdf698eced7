/* Stand-in for BidMachine's internal GAM dynamic TaskExecutor (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the ads' background work, one task at a time, off the main thread. */
public class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
