/* Stand-in for BidMachine's internal repackaged media3 AudioAttributes (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.common;

/** Thin wrapper of the served androidx.media3.common.AudioAttributes. */
public final class AudioAttributes {
    public final androidx.media3.common.AudioAttributes media3;

    public AudioAttributes(androidx.media3.common.AudioAttributes media3) {
        this.media3 = media3;
    }
}
