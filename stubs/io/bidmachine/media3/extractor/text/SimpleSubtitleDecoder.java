/* Stand-in for BidMachine's internal repackaged media3 SimpleSubtitleDecoder (the SDK is not served): a thin subclass of the served androidx.media3 one. */
package io.bidmachine.media3.extractor.text;

public abstract class SimpleSubtitleDecoder extends androidx.media3.extractor.text.SimpleSubtitleDecoder {
    protected SimpleSubtitleDecoder(String name) {
        super(name);
    }
}
