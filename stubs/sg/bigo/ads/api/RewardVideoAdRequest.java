/* Stand-in for Bigo Ads' RewardVideoAdRequest (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class RewardVideoAdRequest extends AdRequest {

    private RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
