/*
 * Packs a target, one argument and an action number so that a callback can be deferred and later
 * run as a plain Runnable. The creator picks the action, and run switches on it, casts target and
 * argument to the types that action expects, and calls the matching static method. Each action
 * number is therefore bound to one pair of types. Here RewardedLoadCallback uses actions 0 and 1,
 * and RewardedPaidEventListener uses action 2, when they hand work to the adapter's background
 * hooks. The object holds no other state, and running it twice repeats the same call.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.net.Uri;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.h0_2;
import io.bidmachine.media3.exoplayer.hls.t_2;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.offline.r_2;
import io.bidmachine.media3.exoplayer.p0_2;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;
import io.bidmachine.media3.exoplayer.source.q0_2;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.extractor.SeekMap;

import java.io.IOException;

/**
 * Runnable that forwards a single argument to a static dispatch method selected by {@link #action}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value,
     * negative ones too, falls to the default branch.
     */
    public final int action;
    /**
     * The object whose static dispatch method is called; it must match the type the chosen action
     * casts to, or run throws ClassCastException.
     */
    public final Object target;
    /**
     * The single value passed along, whose type the action also fixes; a null passes every cast.
     */
    public final Object argument;

    /**
     * Action comes last, as in new DispatchRunnable(this, error, 1) in RewardedLoadCallback.
     */
    public DispatchRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts, calls and breaks, so exactly one dispatch method runs per call to run.
        switch (action) {
            case 0: {
                // Example: RewardedLoadCallback.onAdLoaded queues action 0 with itself and the
                // RewardedAd, so this branch calls dispatchLoadedAd. That runs the private
                // handleLoadedAd, which builds load data and notifies the adapter and the load
                // listener.
                RewardedLoadCallback.dispatchLoadedAd((RewardedLoadCallback) target, (RewardedAd) argument);
                break;
            }
            case 1: {
                // Action 1 carries the LoadAdError from RewardedLoadCallback.onAdFailedToLoad into
                // its private onLoadFailed.
                RewardedLoadCallback.dispatchLoadFailed((RewardedLoadCallback) target, (LoadAdError) argument);
                break;
            }
            case 2: {
                // Action 2 carries the AdValue from RewardedPaidEventListener.onPaidEvent on its
                // way to the adapter as an estimated price.
                RewardedPaidEventListener.dispatchPaidEvent((RewardedPaidEventListener) target, (AdValue) argument);
                break;
            }
            case 3: {
                // Actions 3 to 10 target the banner, interstitial and rewarded listener classes of
                // the v23_0_0 package, passing a LoadAdError, an AdValue or the loaded SDK ad in
                // the same way.
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.BannerAdListener.dispatchAdLoadFailed(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.BannerAdListener) target,
                        (LoadAdError) argument);
                break;
            }
            case 4: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.BannerPaidEventListener.dispatchPaidEvent(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.BannerPaidEventListener) target,
                        (AdValue) argument);
                break;
            }
            case 5: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialLoadCallback.dispatchAdLoaded(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialLoadCallback) target,
                        (AdManagerInterstitialAd) argument);
                break;
            }
            case 6: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialLoadCallback.dispatchAdLoadFailed(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialLoadCallback) target,
                        (LoadAdError) argument);
                break;
            }
            case 7: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialPaidEventListener.dispatchPaidEvent(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.InterstitialPaidEventListener) target,
                        (AdValue) argument);
                break;
            }
            case 8: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedLoadCallback.dispatchAdLoadFailed(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedLoadCallback) target,
                        (LoadAdError) argument);
                break;
            }
            case 9: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedLoadCallback.dispatchAdLoaded(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedLoadCallback) target,
                        (RewardedAd) argument);
                break;
            }
            case 10: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedPaidEventListener.dispatchPaidEvent(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.RewardedPaidEventListener) target,
                        (AdValue) argument);
                break;
            }
            case 11: {
                // Actions 11 to 28 target classes under io.bidmachine.media3; each branch only
                // casts its two values and passes them to the named static method.
                SimpleBasePlayer.j((SimpleBasePlayer) target, (ListenableFuture) argument);
                break;
            }
            case 12: {
                NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) argument);
                break;
            }
            case 13: {
                h0_2.a((h0_2) target, (ExoPlayerImplInternal$PlaybackInfoUpdate) argument);
                break;
            }
            case 14: {
                p0_2.c((p0_2) target, (PlayerMessage) argument);
                break;
            }
            case 15: {
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                break;
            }
            case 16: {
                // Here the target is cast to AudioSink.Listener, not to the class that owns the
                // static method.
                DefaultAudioSink.b((AudioSink.Listener) target, (AudioSink.AudioTrackConfig) argument);
                break;
            }
            case 17: {
                io.bidmachine.media3.exoplayer.drm.j_2.c((io.bidmachine.media3.exoplayer.drm.j_2) target, (Format) argument);
                break;
            }
            case 18: {
                OfflineLicenseHelper.b((OfflineLicenseHelper) target, (SettableFuture) argument);
                break;
            }
            case 19: {
                t_2.c((t_2) target, (io.bidmachine.media3.exoplayer.hls.i_2) argument);
                break;
            }
            case 20: {
                io.bidmachine.media3.exoplayer.hls.playlist.d_2.a((io.bidmachine.media3.exoplayer.hls.playlist.d_2) target, (Uri) argument);
                break;
            }
            case 21: {
                DownloadHelper.g((DownloadHelper) target, (DownloadHelper.Callback) argument);
                break;
            }
            case 22: {
                DownloadHelper.b((DownloadHelper) target, (IOException) argument);
                break;
            }
            case 23: {
                r_2.a((r_2) target, (DownloadService) argument);
                break;
            }
            case 24: {
                q0_2.d((q0_2) target, (SeekMap) argument);
                break;
            }
            case 25: {
                io.bidmachine.media3.exoplayer.source.ads.d_2.a((io.bidmachine.media3.exoplayer.source.ads.d_2) target, (MediaSource.MediaPeriodId) argument);
                break;
            }
            case 26: {
                io.bidmachine.media3.exoplayer.source.ads.e.a((io.bidmachine.media3.exoplayer.source.ads.e) target, (AdPlaybackState) argument);
                break;
            }
            case 27: {
                BasePreloadManager.a((BasePreloadManager) target, (MediaSource) argument);
                break;
            }
            case 28: {
                PreloadMediaSource.b((PreloadMediaSource) target, (Timeline) argument);
                break;
            }
            default: {
                // Every action without its own case lands here. A wrong action number therefore
                // shows up as a ClassCastException on these casts, unless both values are null or
                // happen to fit.
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) target, (Exception) argument);
            }
        }
    }
}
