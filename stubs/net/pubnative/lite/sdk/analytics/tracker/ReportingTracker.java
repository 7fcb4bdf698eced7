/* Stand-in for Verve HyBid's ReportingTracker (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.analytics.tracker;

public class ReportingTracker {
}
