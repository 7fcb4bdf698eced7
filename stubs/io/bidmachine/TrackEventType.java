/* Stand-in for BidMachine's internal TrackEventType (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public enum TrackEventType {
    AdUnitLoadFinish,
    AdUnitWin,
    AdUnitLoss,
    AdUnitShown,
    AdUnitExpired,
    AdUnitPaidEvent,
    AdUnitCheapestDequeued
}
