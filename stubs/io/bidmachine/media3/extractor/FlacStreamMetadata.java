/* Stand-in for BidMachine's internal repackaged media3 FlacStreamMetadata (the SDK is not served): only the members this app reads, from the STREAMINFO values given. */
package io.bidmachine.media3.extractor;

public class FlacStreamMetadata {
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final long totalSamples;

    public FlacStreamMetadata(int minFrameSize, int maxFrameSize, int sampleRate, int channels, long totalSamples) {
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.totalSamples = totalSamples;
    }

    public long getDurationUs() {
        return totalSamples == 0 || sampleRate == 0 ? -9223372036854775807L : totalSamples * 1000000L / sampleRate;
    }

    public long getSampleNumber(long timeUs) {
        long sampleNumber = timeUs * sampleRate / 1000000L;
        return Math.max(0, Math.min(sampleNumber, totalSamples - 1));
    }

    public long getApproxBytesPerFrame() {
        return maxFrameSize > 0 && minFrameSize > 0 ? (maxFrameSize + minFrameSize) / 2 + 1 : 0;
    }
}
