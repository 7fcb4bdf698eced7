/* Stand-in for Bigo Ads' SplashAd (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class SplashAd extends BaseAd<SplashAdInteractionListener> {

    SplashAd(String slotId) {
        super(slotId);
    }
}
