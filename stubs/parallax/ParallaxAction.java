/* Stand-in for the OT analytics SDK's database-thread action (the SDK is not served): only the members this app calls.
   The tracking store stand-in keeps no state for it to update, so running it changes nothing. */
package parallax;

public class ParallaxAction implements Runnable {
    private final int kind;

    public ParallaxAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
