/* Stand-in for BidMachine's internal repackaged media3 FlagSet (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.FlagSet. */
public final class FlagSet {
    public final androidx.media3.common.FlagSet media3;

    public FlagSet(androidx.media3.common.FlagSet media3) {
        this.media3 = media3;
    }
}
