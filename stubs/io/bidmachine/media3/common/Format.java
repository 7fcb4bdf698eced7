/* Stand-in for BidMachine's internal repackaged media3 Format (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.Format. */
public final class Format {
    public final androidx.media3.common.Format media3;

    public Format(androidx.media3.common.Format media3) {
        this.media3 = media3;
    }
}
