/* Stand-in for BidMachine's internal media3 player class w0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public class w0_2 {
}
