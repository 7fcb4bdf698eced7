/* Stand-in for Adjust's AdjustConfig (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    private final String appToken;
    private final String environment;
    private LogLevel logLevel;
    private OnAttributionChangedListener onAttributionChangedListener;

    /**
     * The context is ignored in this stub, unlike Adjust's AdjustConfig, which keeps it for the
     * SDK to use.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    String getAppToken() {
        return appToken;
    }

    String getEnvironment() {
        return environment;
    }

    LogLevel getLogLevel() {
        return logLevel;
    }

    OnAttributionChangedListener getOnAttributionChangedListener() {
        return onAttributionChangedListener;
    }
}
