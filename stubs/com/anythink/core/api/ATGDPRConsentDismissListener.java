/* Stand-in for AnyThink (TopOn)'s GDPR consent dialog listener (the TopOn SDK is not served): the app passes it as a no-argument lambda. */
package com.anythink.core.api;

public interface ATGDPRConsentDismissListener {
    void onDismiss();
}
