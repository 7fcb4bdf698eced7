/* Stand-in for BidMachine's internal media3 factory interface v0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public interface v0_2 {
    w0_2 create(x0 info, long value);
}
