/* Stand-in for BidMachine's internal repackaged media3 PlayerMessage (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

public final class PlayerMessage {
}
