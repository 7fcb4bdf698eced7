/* Stand-in for BidMachine's internal repackaged media3 Metadata (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.Metadata. */
public final class Metadata {
    public final androidx.media3.common.Metadata media3;

    public Metadata(androidx.media3.common.Metadata media3) {
        this.media3 = media3;
    }
}
