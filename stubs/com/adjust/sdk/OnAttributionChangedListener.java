/* Stand-in for Adjust's OnAttributionChangedListener (the Adjust SDK is not served): only the members this app calls. */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
