/* Stand-in for Bigo Ads' InterstitialAdRequest (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class InterstitialAdRequest {

    private final String slotId;

    private InterstitialAdRequest(String slotId) {
        this.slotId = slotId;
    }

    String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
