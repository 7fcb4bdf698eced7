/* Stand-in for BidMachine's internal tracking EventData (the SDK is not served): only the members this app calls. */
package io.bidmachine.tracking;

public class EventData {
}
