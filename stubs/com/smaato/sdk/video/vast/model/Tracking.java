/* Stand-in for Smaato's VAST Tracking model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        public Builder setVastEvent(VastEvent vastEvent) { return this; }
        public Builder setOffset(String offset) { return this; }
        public Builder setUrl(String url) { return this; }
    }
}
