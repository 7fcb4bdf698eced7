/* Stand-in for BidMachine's internal repackaged media3 CuesWithTiming (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.extractor.text;

import androidx.media3.common.text.Cue;

import java.util.List;

/** Thin subclass of the served androidx.media3.extractor.text.CuesWithTiming. */
public class CuesWithTiming extends androidx.media3.extractor.text.CuesWithTiming {

    public CuesWithTiming(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
    }
}
