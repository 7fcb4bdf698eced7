/*
 * Builds a binary-search seeker over a FLAC stream. Its time axis runs from sample 0 to the
 * stream's total sample count, and its byte axis from the caller's floor position to the input
 * length. A FlacTimestampSeeker that starts at the first frame position reads the timestamps
 * during the search.
 */
package app.audio;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

import java.util.Objects;

public final class FlacBinarySearchSeeker extends BinarySearchSeeker {

  public FlacBinarySearchSeeker(
      FlacStreamMetadata flacStreamMetadata, int firstFramePosition, long floorBytePosition, long inputLength) {
      super(
                new net.pubnative.lite.sdk.a_2(Objects.requireNonNull(flacStreamMetadata), 16),
      new FlacTimestampSeeker(flacStreamMetadata, firstFramePosition, null),
                flacStreamMetadata.getDurationUs(),
                /* floorTimePosition= */ 0L,
                /* ceilingTimePosition= */ flacStreamMetadata.totalSamples,
                /* floorBytePosition= */ floorBytePosition,
                /* ceilingBytePosition= */ inputLength,
                flacStreamMetadata.getApproxBytesPerFrame(),
                /* minimumSearchRange= */ Math.max(6, flacStreamMetadata.minFrameSize));
  }
}
