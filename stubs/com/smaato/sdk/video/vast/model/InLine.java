/* Stand-in for Smaato's VAST InLine model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

public class InLine {
    public static class Builder {
        public Builder setAdTitle(String adTitle) { return this; }
        public Builder setDescription(String description) { return this; }
        public Builder setAdServingId(String adServingId) { return this; }
    }
}
