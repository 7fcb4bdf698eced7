/* Stand-in for BidMachine rendering's internal b0_2 (the SDK is not served): only its nested listener a_2. */
package io.bidmachine.rendering.internal;

public class b0_2 {
    public interface a_2 {
        void a();

        void b();
    }
}
