/* Stand-in for Smaato's AdQualityViolationReporter (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    /** The reporter's deferred report lambda; nothing is reported in the stand-in. */
    public static void a(AdQualityViolationReporter reporter, String url) {
    }
}
