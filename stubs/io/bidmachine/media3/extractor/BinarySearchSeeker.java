/* Stand-in for BidMachine's internal repackaged media3 BinarySearchSeeker (the SDK is not served): only the constructor and callback types the app's FLAC seeker uses; the stand-in does not seek. */
package io.bidmachine.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }

    public interface TimestampSeeker {
    }

    protected BinarySearchSeeker(
            SeekTimestampConverter seekTimestampConverter,
            TimestampSeeker timestampSeeker,
            long durationUs,
            long floorTimePosition,
            long ceilingTimePosition,
            long floorBytePosition,
            long ceilingBytePosition,
            long approxBytesPerFrame,
            int minimumSearchRange) {
    }
}
