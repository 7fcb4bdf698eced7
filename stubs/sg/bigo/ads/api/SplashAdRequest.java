/* Stand-in for Bigo Ads' SplashAdRequest (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class SplashAdRequest extends AdRequest {

    private SplashAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(slotId);
        }
    }
}
