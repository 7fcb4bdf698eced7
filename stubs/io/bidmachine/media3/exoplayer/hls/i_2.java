/* Stand-in for BidMachine's internal repackaged media3 HLS i_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.hls;

public final class i_2 {
}
