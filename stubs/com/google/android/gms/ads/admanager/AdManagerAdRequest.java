/* Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served): only the members this app calls. */
package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the builder's request agent and targeting pairs, copying the map at build, but unlike the
 * library class it offers no getter to read them back.
 */
public final class AdManagerAdRequest {

    private final String requestAgent;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
        this.customTargeting = new HashMap<>(builder.customTargeting);
    }

    public static final class Builder {
        private String requestAgent;
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder() {
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
