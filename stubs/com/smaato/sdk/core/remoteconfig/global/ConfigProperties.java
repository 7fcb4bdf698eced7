/* Stand-in for Smaato's ConfigProperties (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigProperties {
    private final int first;
    private final long second;
    private final double third;
    private final long fourth;
    private final int fifth;

    public ConfigProperties(int first, long second, double third, long fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
