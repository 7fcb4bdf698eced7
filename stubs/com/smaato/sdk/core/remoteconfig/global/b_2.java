/* Stand-in for Smaato's internal button-delays builder b_2 (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class b_2 {
    /** First delay options, or null when unset. */
    public ConfigButtonDelays.DelayOptions a;
    /** Second delay options, or null when unset. */
    public ConfigButtonDelays.DelayOptions b;
}
