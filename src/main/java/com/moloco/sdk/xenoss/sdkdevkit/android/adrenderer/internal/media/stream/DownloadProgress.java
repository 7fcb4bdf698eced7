/*
 * Immutable pair of downloaded and total byte counts, with equality over both fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

@SuppressWarnings("VariableNaming")
public final class DownloadProgress {

    public final long bytesDownloaded;
    public final long totalBytes;

    /**
     * Nothing ties the two counts together, so bytesDownloaded may exceed totalBytes and either
     * may be negative.
     */
    public DownloadProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadProgress)) {
            return false;
        } else {
            DownloadProgress otherProgress = (DownloadProgress) other;
            if (this.bytesDownloaded != otherProgress.bytesDownloaded) {
                return false;
            } else {
                return this.totalBytes == otherProgress.totalBytes;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: 10 bytes of 100 gives 10*31+100=410, while swapped counts give 100*31+10=3110,
        // so order matters.
        return Long.hashCode(this.bytesDownloaded) * 31 + Long.hashCode(this.totalBytes);
    }

    @Override
    public String toString() {
        // The prefix is Progress, not the class name.
        return "Progress(bytesDownloaded=" + this.bytesDownloaded + ", totalBytes=" + this.totalBytes + ')';
    }
}
