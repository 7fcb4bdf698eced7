/* Stand-in for Smaato's VAST media-file delivery type (the Smaato SDK is not served): the type the app's media-file consumer casts to. */
package com.smaato.sdk.video.vast.model;

public enum Delivery {
}
