/* Stand-in for Smaato's ConfigButtonDelays (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigButtonDelays {
    private final DelayOptions first;
    private final DelayOptions second;

    public ConfigButtonDelays(DelayOptions first, DelayOptions second) {
        this.first = first;
        this.second = second;
    }

    /** A pair of delays. */
    public static final class DelayOptions {
        private final int first;
        private final int second;

        public DelayOptions(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
}
