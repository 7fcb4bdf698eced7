/* Stand-in for Smaato's ConfigFeatures (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFeatures {
    private final Map<String, Boolean> features;

    public ConfigFeatures(Map<String, Boolean> features) {
        this.features = new HashMap<>(features);
    }
}
