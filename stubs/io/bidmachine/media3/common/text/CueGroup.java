/* Stand-in for BidMachine's internal repackaged media3 CueGroup (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common.text;

/** Thin wrapper of the served androidx.media3.common.text.CueGroup. */
public final class CueGroup {
    public final androidx.media3.common.text.CueGroup media3;

    public CueGroup(androidx.media3.common.text.CueGroup media3) {
        this.media3 = media3;
    }
}
