/* Stand-in for BidMachine's internal repackaged media3 SubtitleExtractor (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor.text;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

/** Thin subclass of the served androidx.media3.extractor.text.SubtitleExtractor. */
public class SubtitleExtractor extends androidx.media3.extractor.text.SubtitleExtractor {

    public SubtitleExtractor(SubtitleParser subtitleParser, Format format) {
        super(subtitleParser, format);
    }

    /** Parsed-cues callback; the served extractor keeps its own cues. */
    public static void a(SubtitleExtractor extractor, CuesWithTiming cuesWithTiming) {
    }
}
