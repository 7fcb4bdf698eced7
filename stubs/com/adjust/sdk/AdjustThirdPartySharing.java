/* Stand-in for Adjust's AdjustThirdPartySharing (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdjustThirdPartySharing {
    private final Boolean isEnabled;
    private final Map<String, Map<String, String>> granularOptions = new LinkedHashMap<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.computeIfAbsent(partnerName, name -> new LinkedHashMap<>()).put(key, value);
    }

    @Override
    public String toString() {
        return "AdjustThirdPartySharing{enabled=" + isEnabled + ", options=" + granularOptions + "}";
    }
}
