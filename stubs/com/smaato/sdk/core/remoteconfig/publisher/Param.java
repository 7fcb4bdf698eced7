/* Stand-in for Smaato's internal Param (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.publisher;

public final class Param {
    private final String name;

    public Param(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
