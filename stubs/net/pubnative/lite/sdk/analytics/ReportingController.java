/* Stand-in for Verve HyBid's ReportingController (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public class ReportingController {
    /** The report-event lambda; analytics keep nothing in the stand-in. */
    public static void b(ReportingController controller, ReportingEvent event) {
    }

    /** The report-tracker lambda; analytics keep nothing in the stand-in. */
    public static void a(ReportingController controller, ReportingTracker tracker) {
    }
}
