/* Stand-in for BidMachine's internal repackaged media3 SubtitleParser (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor.text;

public interface SubtitleParser {
    void reset();

    Subtitle parseToLegacySubtitle(byte[] data, int offset, int length);
}
