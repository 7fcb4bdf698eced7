/* Stand-in for Bigo Ads' RewardVideoAd (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

public final class RewardVideoAd extends BaseAd<RewardAdInteractionListener> {

    RewardVideoAd(String slotId) {
        super(slotId);
    }

    /** The reward comes before the close. */
    @Override
    void beforeClose(RewardAdInteractionListener listener) {
        listener.onAdRewarded();
    }
}
