/* Stand-in for the OT pub-sub analytics SDK's screen-monitor task (merged dispatcher: listener and kind). */
package monitor;

public class MonitorTask implements Runnable {
    public final Object listener;
    public final int kind;

    public MonitorTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
