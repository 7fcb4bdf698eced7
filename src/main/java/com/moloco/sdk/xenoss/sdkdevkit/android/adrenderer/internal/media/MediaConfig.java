/*
 * Immutable value holding three media loading settings, with equality over those three, plus a
 * hash and string form that also include a constant disk clean-up limit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/**
 * 媒体加载配置
 */
public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    /**
     * The argument order (duration, chunk size, streaming flag) differs from the field order, so
     * positional calls must follow this signature.
     */
    public MediaConfig(double minStreamingPlayableDurationOnTimeoutSecs, int chunkSize, boolean isStreamingEnabled) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaConfig)) {
            return false;
        } else {
            MediaConfig otherConfig = (MediaConfig) other;
            if (this.chunkSize != otherConfig.chunkSize) {
                return false;
            } else if (this.isStreamingEnabled != otherConfig.isStreamingEnabled) {
                return false;
            } else {
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching Double.hashCode so equal configs hash alike.
                return Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, otherConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.chunkSize) * 31;
        int streaming = this.isStreamingEnabled ? 1 : 0;
        result = (result + streaming) * 31;
        // Example: chunkSize 1, streaming on and duration 0.0 give 31, then 32*31=992, then
        // 992*31=30752; the final constant adds 209715200 to every hash alike, giving 209745952.
        result = (Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + result) * 31;
        // mediaCacheDiskCleanUpLimit 为固定值 209715200
        return Integer.hashCode(209715200) + result;
    }

    @Override
    public String toString() {
        return "MediaConfig(chunkSize=" + this.chunkSize + ", isStreamingEnabled=" + this.isStreamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=" + 209715200 + ')';
    }
}
