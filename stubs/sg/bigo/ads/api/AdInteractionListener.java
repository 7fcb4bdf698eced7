/* Stand-in for Bigo Ads' AdInteractionListener (the Bigo Ads SDK is not served): only the members this app overrides. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
