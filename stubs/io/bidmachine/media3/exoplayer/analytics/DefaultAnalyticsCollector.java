/* Stand-in for BidMachine's internal repackaged media3 DefaultAnalyticsCollector (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;

/** Thin subclass of the served androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector. */
public class DefaultAnalyticsCollector extends androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector {

    public DefaultAnalyticsCollector(Clock clock) {
        super(clock);
    }

    /** Body of the collector's posted release task; the served collector releases itself in release(). */
    public static void y(DefaultAnalyticsCollector collector) {
    }
}
