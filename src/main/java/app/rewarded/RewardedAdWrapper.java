/*
 * Presents a RewardedAdViewModel as a RewardedInterstitialAd. Identity and availability queries
 * are answered by the view model, and showing the ad is posted to the UI thread.
 */
package app.rewarded;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

import ads3.TaskRunner;

public final class RewardedAdWrapper extends RewardedInterstitialAd {
    public final RewardedAdViewModel viewModel;

    public RewardedAdWrapper(RewardedAdViewModel rewardedAdViewModel) {
        super();
        this.viewModel = rewardedAdViewModel;
    }

    @Override
    public final String getAdSpaceId() {
        // A null ad space id becomes an empty string. The creative id below is passed through
        // unchanged, so it may be null.
        String adSpaceId = this.viewModel.getAdSpaceId();
        return adSpaceId == null ? "" : adSpaceId;
    }

    @Override
    public final String getCreativeId() {
        return this.viewModel.getCreativeId();
    }

    @Override
    public final String getSessionId() {
        String sessionId = this.viewModel.getSessionId();
        return sessionId == null ? "" : sessionId;
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return this.viewModel.isAvailableForPresentation();
    }

    @Override
    public final void showAdInternal() {
        // A TaskRunner built with this wrapper and kind 10 is handed to Threads.runOnUi, so the
        // work does not run on the caller's thread.
        Threads.runOnUi(new TaskRunner(this, 10));
    }
}
