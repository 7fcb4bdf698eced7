/* Stand-in for BidMachine rendering's PrivacySheetParams (the SDK is not served): only the members this app calls. */
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
}
