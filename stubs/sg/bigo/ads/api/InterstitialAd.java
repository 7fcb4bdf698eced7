/* Stand-in for Bigo Ads' InterstitialAd (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class InterstitialAd extends BaseAd<AdInteractionListener> {

    InterstitialAd(String slotId) {
        super(slotId);
    }
}
