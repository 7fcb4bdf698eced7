/* Stand-in for BidMachine's internal repackaged media3 Subtitle (the SDK is not served): the served androidx.media3 Subtitle under the SDK's name. */
package io.bidmachine.media3.extractor.text;

public interface Subtitle extends androidx.media3.extractor.text.Subtitle {
}
