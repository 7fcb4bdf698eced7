/* Stand-in for Bigo Ads' RewardAdInteractionListener (the Bigo Ads SDK is not served): only the members this app overrides. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
