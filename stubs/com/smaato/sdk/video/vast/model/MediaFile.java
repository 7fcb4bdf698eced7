/* Stand-in for Smaato's VAST MediaFile model (the Smaato SDK is not served): only the builder setters this app calls. */
package com.smaato.sdk.video.vast.model;

/**
 * Each setter drops its value and returns the same builder, unlike Smaato's builder, which keeps
 * each value for the MediaFile it builds.
 */
public class MediaFile {
    public static class Builder {
        public Builder setMediaType(String mediaType) { return this; }
        public Builder setDelivery(Delivery delivery) { return this; }
        public Builder setUrl(String url) { return this; }
        public Builder setType(String type) { return this; }
        public Builder setWidth(Float width) { return this; }
        public Builder setHeight(Float height) { return this; }
        public Builder setCodec(String codec) { return this; }
        public Builder setId(String id) { return this; }
        public Builder setBitrate(Integer bitrate) { return this; }
        public Builder setMinBitrate(Integer minBitrate) { return this; }
        public Builder setMaxBitrate(Integer maxBitrate) { return this; }
        public Builder setScalable(Boolean scalable) { return this; }
        public Builder setMaintainAspectRatio(Boolean maintainAspectRatio) { return this; }
        public Builder setApiFramework(String apiFramework) { return this; }
        public Builder setFileSize(Integer fileSize) { return this; }
    }
}
