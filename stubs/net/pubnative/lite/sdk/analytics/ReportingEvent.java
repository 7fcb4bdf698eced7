/* Stand-in for Verve HyBid's ReportingEvent (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
