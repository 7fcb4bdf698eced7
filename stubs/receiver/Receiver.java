/* Stand-in for an SDK broadcast callback (the SDK is not served): only the members this app calls. */
package receiver;

public interface Receiver {
    void onReceive(Object intent);
}
