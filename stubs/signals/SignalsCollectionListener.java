/* Stand-in for an outside SDK's signals collection listener. */
package signals;

public interface SignalsCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
