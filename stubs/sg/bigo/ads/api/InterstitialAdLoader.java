/* Stand-in for Bigo Ads' InterstitialAdLoader (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {

    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    @Override
    InterstitialAd create(String slotId) {
        return new InterstitialAd(slotId);
    }

    public static final class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
