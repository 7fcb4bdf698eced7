/* Stand-in for Smaato's network Response (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.network;

public interface Response {
    int responseCode();
}
