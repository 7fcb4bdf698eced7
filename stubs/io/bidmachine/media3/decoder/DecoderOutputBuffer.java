/* Stand-in for BidMachine's internal repackaged media3 DecoderOutputBuffer (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.decoder;

/** Thin subclass of the served androidx.media3.decoder.DecoderOutputBuffer. */
public abstract class DecoderOutputBuffer extends androidx.media3.decoder.DecoderOutputBuffer {

    /**
     * Own interface, not a sub-interface of the served Owner: that one's parameter is non-null
     * (media3's @NonNullApi) and the app's Kotlin override takes a nullable one.
     */
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
