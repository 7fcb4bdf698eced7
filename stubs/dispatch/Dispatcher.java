/* Stand-in for an SDK result dispatcher (the SDK is not served): only the members this app calls. */
package dispatch;

public interface Dispatcher {
    void onResult(Object result);
}
