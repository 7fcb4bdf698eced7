/* Stand-in for Smaato's core BuildConfig (the Smaato SDK is not served): only the members this app calls. No Smaato endpoint is known here, so the URLs are empty. */
package com.smaato.sdk.core;

public final class BuildConfig {
    public static final String SOMA_API_URL = "";
    public static final String SOMA_VIOLATIONS_AGGREGATOR_URL = "";

    private BuildConfig() {
    }
}
