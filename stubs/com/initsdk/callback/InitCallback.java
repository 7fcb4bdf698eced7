/* Stand-in for the H5 ad SDK's InitCallback (the H5 ad SDK is not served): only the members this app calls. */
package com.initsdk.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFail(String reason);
}
