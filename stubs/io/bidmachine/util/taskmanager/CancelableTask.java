/* Stand-in for BidMachine util.taskmanager.CancelableTask (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.util.taskmanager;

public abstract class CancelableTask implements Runnable {
    private volatile boolean canceled;

    public abstract void runTask();

    public boolean isCanceled() {
        return canceled;
    }

    public void setCancel(boolean cancel) {
        canceled = cancel;
    }

    @Override
    public void run() {
        if (!canceled) {
            runTask();
        }
    }
}
