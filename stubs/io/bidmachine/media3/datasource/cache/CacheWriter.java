/* Stand-in for BidMachine's internal repackaged media3 CacheWriter (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.datasource.cache;

/** Holds the progress-listener type; the served androidx.media3.datasource.cache.CacheWriter does the caching. */
public final class CacheWriter {

    private CacheWriter() {
    }

    public interface ProgressListener extends androidx.media3.datasource.cache.CacheWriter.ProgressListener {
    }
}
