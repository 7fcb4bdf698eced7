/* Stand-in for Smaato's GenericConfig (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.remoteconfig.global;

public final class GenericConfig {
    private final ConfigUrls urls;
    private final ConfigProperties properties;
    private final ConfigFeatures features;
    private final ConfigButtonSizes buttonSizes;
    private final ConfigButtonDelays buttonDelays;

    public GenericConfig(ConfigUrls urls, ConfigProperties properties, ConfigFeatures features,
            ConfigButtonSizes buttonSizes, ConfigButtonDelays buttonDelays) {
        this.urls = urls;
        this.properties = properties;
        this.features = features;
        this.buttonSizes = buttonSizes;
        this.buttonDelays = buttonDelays;
    }
}
