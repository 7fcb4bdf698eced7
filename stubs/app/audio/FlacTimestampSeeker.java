/* Stand-in for media3's FLAC timestamp seeker as BidMachine's copy names it (the SDK is not served): the seeker the app's FLAC binary-search seeker is built with; the stand-in searches nothing. */
package app.audio;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final FlacStreamMetadata flacStreamMetadata;
    public final int frameStartMarker;

    public FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker, Object unused) {
        this.flacStreamMetadata = flacStreamMetadata;
        this.frameStartMarker = frameStartMarker;
    }
}
