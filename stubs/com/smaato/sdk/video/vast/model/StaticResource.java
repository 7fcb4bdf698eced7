/* Stand-in for Smaato's VAST StaticResource model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public enum CreativeType {
    }

    public static class Builder {
        public Builder setCreativeType(CreativeType creativeType) { return this; }
        public Builder setUri(String uri) { return this; }
    }
}
