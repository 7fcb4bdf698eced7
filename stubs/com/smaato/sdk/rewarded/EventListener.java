/* Stand-in for Smaato's rewarded EventListener (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.rewarded;

public interface EventListener {
}
