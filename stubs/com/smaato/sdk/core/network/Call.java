/* Stand-in for Smaato's network Call (the Smaato SDK is not served): only the members this app calls (none beyond the type). */
package com.smaato.sdk.core.network;

public interface Call {
}
