/* Stand-in for BidMachine's internal repackaged media3 RequirementsWatcher (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.scheduler;

/** Thin wrapper of the served androidx.media3.exoplayer.scheduler.RequirementsWatcher. */
public final class RequirementsWatcher {
    public final androidx.media3.exoplayer.scheduler.RequirementsWatcher media3;

    public RequirementsWatcher(androidx.media3.exoplayer.scheduler.RequirementsWatcher media3) {
        this.media3 = media3;
    }

    /** Takes this package's wrapper, so it cannot extend the served Listener. */
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements);
    }
}
