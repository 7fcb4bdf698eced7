/* Stand-in for Smaato's LogDomain (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.log;

public enum LogDomain {
    UNIFIED_BIDDING
}
