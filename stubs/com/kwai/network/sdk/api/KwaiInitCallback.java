/* Stand-in for Kwai's KwaiInitCallback (the Kwai ad SDK is not served): only the members this app calls. */
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
