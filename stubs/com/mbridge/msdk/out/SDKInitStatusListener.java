/* Stand-in for Mintegral's SDKInitStatusListener (the Mintegral SDK is not served): told on the main thread that init succeeded. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();
}
