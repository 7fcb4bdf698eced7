/* Stand-in for BidMachine rendering's BrokenCreativeEvent (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {
}
