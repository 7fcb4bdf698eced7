/* Stand-in for Bigo Ads' SplashAdLoader (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {

    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    @Override
    SplashAd create(String slotId) {
        return new SplashAd(slotId);
    }

    public static final class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
