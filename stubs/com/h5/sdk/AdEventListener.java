/* Stand-in for the H5 ad SDK's AdEventListener (the H5 ad SDK is not served): only the members this app calls.
   Codes: 1000 loaded, 1001 load failed, 1020 shown, 1021 dismissed, 1030 complete. */
package com.h5.sdk;

public interface AdEventListener {
    void onEvent(int code, String msg);
}
