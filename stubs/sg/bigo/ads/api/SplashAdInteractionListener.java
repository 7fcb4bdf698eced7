/* Stand-in for Bigo Ads' SplashAdInteractionListener (the Bigo Ads SDK is not served): only the members this app overrides. */
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
