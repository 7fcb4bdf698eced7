/*
 * Defers a single call into one of several libraries as a Runnable. The constructor stores a
 * target object and a selector, and run uses the selector to pick which static or instance method
 * receives the target. Nothing happens at construction; the work is done each time run is invoked.
 * The selector and the runtime type of target must agree, because each branch casts target to the
 * type its call needs.
 */
package app.ads.callbacks;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.compose.material.ripple.RippleHostView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;

import com.adjust.sdk.ActivityHandler;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.exoplayer2.ui.b_2;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.chartboost.heliumsdk.controllers.banners.AdRefresher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.kwai.network.expression.gl;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.posthog.android.replay.internal.NextDrawListener;

import java.util.concurrent.CountDownLatch;

/**
 * Both fields are final, so one instance always performs the same call; a different call needs a
 * new instance.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 map to specific calls, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int switch_field;
    /**
     * Object handed to the selected call. Its required type depends on switch_field: for example,
     * 27 needs a CountDownLatch, and 9 needs an InMobiUserDataModel rather than the class whose
     * method is called.
     */
    public final Object target;

    /**
     * Arguments come target first and selector second. Nothing is checked here, so a mismatch only
     * surfaces when run casts target.
     */
    public CallbackRunnable(Object target, int switch_field) {
        this.switch_field = switch_field;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null target passes every cast. Branches 1 and 23 and the default branch then throw
        // NullPointerException when invoking a method on it, while the static calls receive null
        // as their argument.
        switch (this.switch_field) {
            case 0:
                NextDrawListener.a((NextDrawListener)this.target);
                return;
            // This branch, case 23 and the default branch invoke an instance method on target
            // instead of passing it to a static method.
            case 1:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 2:
                DeferrableSurfaces.d((ListenableFuture) this.target);
                return;
            case 3:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 4:
                Carousel.a((Carousel) this.target);
                return;
            case 5:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.target);
                return;
            case 6:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) this.target);
                return;
            case 7:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 8:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 9:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 10:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 11:
                ActivityHandler.b((ActivityHandler) this.target);
                return;
            case 12:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 13:
                b_2.b((b_2) this.target);
                return;
            case 14:
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.target);
                return;
            case 15:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            case 16:
                f.a((f) this.target);
                return;
            case 17:
                k_2.b((k_2) this.target);
                return;
            case 18:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 19:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 20:
                AdRefresher.a((AdRefresher) this.target);
                return;
            case 21:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 22:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h0((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.target);
                return;
            case 23:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 24:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 25:
                InMobiBannerAdapter.a((InMobiBanner) this.target);
                return;
            case 26:
                MolocoBannerAdapter.a((MolocoBannerAdapter) this.target);
                return;
            case 27:
                IronSourceThreadManager.c((CountDownLatch) this.target);
                return;
            case 28:
                gl.c((gl) this.target);
                return;
            // Reached for any selector outside 0 to 28, so an unexpected value whose target is not
            // a KwaiInitCallback throws ClassCastException here.
            default:
                ((KwaiInitCallback) this.target).onSuccess();
                return;
        }
    }
}
