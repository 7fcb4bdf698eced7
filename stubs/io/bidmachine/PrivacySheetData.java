/* Stand-in for BidMachine's PrivacySheetData (the SDK is not served): only the type, which this app names. */
package io.bidmachine;

public class PrivacySheetData {
}
