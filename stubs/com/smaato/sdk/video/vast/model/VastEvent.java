/* Stand-in for Smaato's VAST tracking event type (the Smaato SDK is not served): the type the app's tracking consumer casts to. */
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
}
