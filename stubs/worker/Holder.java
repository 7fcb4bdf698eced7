/* Stand-in for an SDK's holder of a background worker (the SDK is not served): only the members this app calls. */
package worker;

public class Holder {
    public final Worker worker = new Worker();

    public static class Worker {
        public volatile boolean stopped;

        public void stop() {
            stopped = true;
        }
    }
}
