/*
 * Adapts the SDK Consumer to an EventListener. Each accept call casts its argument to
 * RewardedInterstitialAd and invokes exactly one listener callback, chosen by the kind fixed at
 * construction. Eight callbacks are reachable: closed, loaded, companion impressed, clicked, TTL
 * expired, reward, companion clicked and started.
 */
package app.rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

/** Forwards a rewarded ad event to the listener; {@code kind} selects the callback. */
public final class RewardedEventDispatcher implements Consumer {
    /**
     * Values 0 to 6 map to distinct callbacks. Every other value, for example 7 or -1, reaches
     * onAdStarted.
     */
    public final int kind;
    public final EventListener listener;

    public RewardedEventDispatcher(EventListener eventListener, int kind) {
        this.kind = kind;
        this.listener = eventListener;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a RewardedInterstitialAd throws ClassCastException before the
        // listener is reached.
        switch (this.kind) {
            case 0:
                this.listener.onAdClosed((RewardedInterstitialAd) obj);
                return;
            case 1:
                this.listener.onAdLoaded((RewardedInterstitialAd) obj);
                return;
            case 2:
                this.listener.onCompanionAdImpressed((RewardedInterstitialAd) obj);
                return;
            case 3:
                this.listener.onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 4:
                this.listener.onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 5:
                this.listener.onAdReward((RewardedInterstitialAd) obj);
                return;
            case 6:
                this.listener.onCompanionAdClicked((RewardedInterstitialAd) obj);
                return;
            default:
                this.listener.onAdStarted((RewardedInterstitialAd) obj);
                return;
        }
    }
}
