/* Stand-in for BidMachine's internal media3 player class x0 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public class x0 {
}
