/* Stand-in for Smaato's BuildConfigProvider (the Smaato SDK is not served): only the members this app calls. No Smaato endpoint is known here, so the URLs are empty. */
package com.smaato.sdk.core.remoteconfig.global;

public final class BuildConfigProvider {
    private BuildConfigProvider() {
    }

    public static String getSOMA_UB_URL() {
        return "";
    }

    public static String getPublisherConfigUrl() {
        return "";
    }

    public static String getPublisherLogUrl() {
        return "";
    }

    public static String getEVENT_LOG_URL() {
        return "";
    }
}
