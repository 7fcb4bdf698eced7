/* Stand-in for BidMachine's internal media3 UI class q (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.ui;

public class q {
}
