/* Stand-in for Smaato's ConfigButtonSizes (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigButtonSizes {
    private final int first;
    private final int second;

    public ConfigButtonSizes(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
