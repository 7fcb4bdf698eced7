/* Stand-in for Smaato's VAST JavaScriptResource model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public static class Builder {
        public Builder setApiFramework(String apiFramework) { return this; }
        public Builder setBrowserOptional(String browserOptional) { return this; }
        public Builder setUri(String uri) { return this; }
    }
}
