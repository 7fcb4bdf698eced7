/* Stand-in for BidMachine's internal repackaged media3 Player (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin sub-interface of the served androidx.media3.common.Player. */
public interface Player extends androidx.media3.common.Player {

    interface Listener extends androidx.media3.common.Player.Listener {
    }
}
