/* Stand-in for Smaato's ConfigUrls (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class ConfigUrls {
    private final String somaUrl;
    private final String violationsAggregatorUrl;
    private final String ubUrl;
    private final String publisherConfigUrl;
    private final String publisherLogUrl;
    private final String eventLogUrl;

    public ConfigUrls(String somaUrl, String violationsAggregatorUrl, String ubUrl,
            String publisherConfigUrl, String publisherLogUrl, String eventLogUrl) {
        this.somaUrl = somaUrl;
        this.violationsAggregatorUrl = violationsAggregatorUrl;
        this.ubUrl = ubUrl;
        this.publisherConfigUrl = publisherConfigUrl;
        this.publisherLogUrl = publisherLogUrl;
        this.eventLogUrl = eventLogUrl;
    }
}
