/* Stand-in for BidMachine's internal media3 player class s1_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public class s1_2 {
}
