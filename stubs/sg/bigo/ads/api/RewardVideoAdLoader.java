/* Stand-in for Bigo Ads' RewardVideoAdLoader (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {

    private RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        super(listener);
    }

    @Override
    RewardVideoAd create(String slotId) {
        return new RewardVideoAd(slotId);
    }

    public static final class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
