/* Stand-in for Smaato's VAST Linear model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
        public Builder setDuration(String duration) { return this; }
        public Builder setSkipOffset(String skipOffset) { return this; }
    }
}
