/* Stand-in for Kwai's SdkConfig (the Kwai ad SDK is not served): only the members this app calls. */
package com.kwai.network.sdk.api;

public class SdkConfig {
    /** The callback told how initialization went. */
    public final KwaiInitCallback ksInitCallback;

    public SdkConfig(KwaiInitCallback ksInitCallback) {
        this.ksInitCallback = ksInitCallback;
    }
}
