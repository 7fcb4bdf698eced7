/* Stand-in for Smaato's VastBeaconEvent (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIEWABLE_IMPRESSION
}
