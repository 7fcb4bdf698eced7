/*
 * Stores an opcode and two untyped argument slots. When run, it forwards them to one static method
 * chosen by the opcode, casting each slot to that method's parameter type. Every case returns
 * right after its work, so no case falls through. Case 21 works differently: it performs a call
 * inline, hands the response to a callback, closes the response, and converts failures into an
 * IOException for the callback's failure path. Opcodes outside 0 to 28 run the default case.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.TransactionExecutor;

import network.HomeFragment;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.heliumsdk.controllers.banners.BannerController;
import com.chartboost.heliumsdk.controllers.banners.BannerController$swapAd$1$1;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.posthog.android.replay.internal.Debouncer;
import com.posthog.android.replay.internal.PostHogLogCatIntegration;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.unity3d.services.store.core.api.Store;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/** Runs a deferred static call chosen by opcode, passing two captured arguments. */
public final class TwoArgRunnable implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28 runs the default case.
     */
    public final int opcode;
    /**
     * Untyped slots: a non-null value of the wrong type throws ClassCastException only when run
     * reaches the cast, and null passes any cast.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The opcode comes last, and firstArg and secondArg map directly to the fields of the same
     * name.
     */
    public TwoArgRunnable(
            final Object firstArg, final Object secondArg, final int opcode) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                // An exception from any forwarded call leaves run unhandled; only case 21 catches
                // anything.
                InMobiSdk.c((SdkInitializationListener) this.firstArg, (String)this.secondArg);
                return;
            }
            case 1: {
                Debouncer.a((Debouncer) this.firstArg, (Runnable)this.secondArg);
                return;
            }
            case 2: {
                PostHogLogCatIntegration.a((List) this.firstArg, (PostHogLogCatIntegration)this.secondArg);
                return;
            }
            case 3: {
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.firstArg, (Uri)this.secondArg);
                return;
            }
            case 4: {
                // secondArg must hold a View array; a single View fails the cast.
                androidx.constraintlayout.motion.widget.ViewTransition.a((androidx.constraintlayout.motion.widget.ViewTransition) this.firstArg, (View[])this.secondArg);
                return;
            }
            case 5: {
                ResourcesCompat.FontCallback.a(
                        (ResourcesCompat.FontCallback) firstArg, (Typeface) secondArg
                );
                return;
            }
            case 6: {
                DispatchQueue.a((DispatchQueue) this.firstArg, (Runnable)this.secondArg);
                return;
            }
            case 7: {
                SimpleBasePlayer.p((SimpleBasePlayer) this.firstArg, (ListenableFuture)this.secondArg);
                return;
            }
            case 8: {
                NetworkTypeObserver.a((NetworkTypeObserver) this.firstArg, (NetworkTypeObserver.Listener)this.secondArg);
                return;
            }
            case 9: {
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) firstArg, (String) this.secondArg);
                return;
            }
            case 10: {
                DefaultAudioSink.b(
                        (AudioSink.Listener) firstArg, (AudioSink.AudioTrackConfig) secondArg);
                        return;
            }
            case 11: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.firstArg, (SurfaceTexture)this.secondArg);
                return;
            }
            case 12: {
                PlayerView.a((PlayerView) this.firstArg, (Bitmap)this.secondArg);
                return;
            }
            case 13: {
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.firstArg, (Context)this.secondArg);
                return;
            }
            case 14: {
                androidx.room.MultiInstanceInvalidationClient$callback$1.a((androidx.room.MultiInstanceInvalidationClient) this.firstArg, (String[])this.secondArg);
                return;
            }
            case 15: {
                // Here the Runnable is firstArg and the executor is secondArg, the reverse of the
                // owner-then-Runnable order used in cases 1 and 6.
                TransactionExecutor.a((Runnable)this.firstArg, (androidx.room.TransactionExecutor) this.secondArg);
                return;
            }
            case 16: {
                androidx.work.impl.WorkerWrapper.a((androidx.work.impl.WorkerWrapper) this.firstArg, (ListenableFuture)this.secondArg);
                return;
            }
            case 17: {
                androidx.work.impl.background.greedy.TimeLimiter.a((androidx.work.impl.background.greedy.TimeLimiter) this.firstArg, (androidx.work.impl.StartStopToken)this.secondArg);
                return;
            }
            case 18: {
                androidx.work.impl.constraints.trackers.ConstraintTracker.a((List) this.firstArg, (androidx.work.impl.constraints.trackers.ConstraintTracker)this.secondArg);
                return;
            }
            case 19: {
                androidx.work.impl.utils.WorkForegroundRunnable.a((androidx.work.impl.utils.WorkForegroundRunnable) this.firstArg, (androidx.work.impl.utils.futures.SettableFuture)this.secondArg);
                return;
            }
            case 20: {
                // firstArg must hold a boxed Integer. An int passed to the constructor is
                // autoboxed to Integer, but a Long or other Number fails the cast.
                Store.a((Integer) this.firstArg, (String)this.secondArg);
                return;
            }
            case 21: {
                // The callback is read before the call so that both the success path and the
                // failure path can use it.
                final Callback callback = (Callback) secondArg;
                    final HomeFragment call = (HomeFragment) firstArg;
                    // A null call throws NullPointerException here, before the try, so it reaches
                    // the executor rather than callback.onFailure.
                    Objects.requireNonNull(call);

                    try {
                        // If call() throws an Exception, onResponse is skipped and control goes
                        // straight to the cause-chain search below.
                        final Response response = call.call();
                            try{

                                // The response is handed over open; it is closed only after
                                // onResponse returns or throws.
                                callback.onResponse(call, response);
                            }catch (Throwable e){
                                // Closes the response before rethrowing so it is released even
                                // when the callback fails. A failure while closing is attached to
                                // the original exception as a suppressed exception instead of
                                // replacing it.
                                try{
                                    response.close();
                                }catch (Throwable e2){
                                    e.addSuppressed(e2);
                                }
                                // If e is an Exception, the outer catch below also catches this
                                // rethrow, so onFailure runs after onResponse has thrown. An Error
                                // is not caught there and escapes run.
                                throw e;


                            }
                            // Closed here only on the success path, since the catch above already
                            // closed it on failure. An IOException from close is caught below and
                            // reported through onFailure even though onResponse succeeded.
                            response.close();

                    } catch (Exception e) {
                        // Report the first IOException in the cause chain, or a generic one if there is none.
                        Throwable cause = e;
                        // Example: a RuntimeException whose cause is a SocketTimeoutException
                        // reports that timeout. An IllegalStateException with no cause walks the
                        // chain to null and reports a new IOException wrapping a Throwable with
                        // the message Unknown Error.
                        IOException failure;
                        while (true) {
                            if (cause == null) {
                                failure = new IOException(new Throwable("Unknown Error"));
                                break;
                            }
                            if (cause instanceof IOException) {
                                failure = (IOException) cause;
                                break;
                            }
                            cause = cause.getCause();
                        }
                        // onFailure receives the same call object that onResponse would have
                        // received, so a callback can tie both outcomes to one request.
                        callback.onFailure(call, failure);

                    }
                    return;
            }
            case 22: {
                // secondArg must hold a boxed Long; an Integer fails the cast even though both are
                // numbers.
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) firstArg, (Long) secondArg);
                return;
            }
                    case 23: {
                        // Cases 23 to 25 call three different methods of the same ad view class,
                        // and they differ only in the type secondArg must hold.
                        com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.firstArg, (AppLovinAd)this.secondArg);
                        return;
                    }
                    case 24: {
                        com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.firstArg, (MotionEvent)this.secondArg);
                        return;
                    }
                    case 25: {
                        com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.firstArg, (WebView)this.secondArg);
                        return;
                    }
                    case 26: {
                        com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.firstArg, (AppLovinNativeAdImpl)this.secondArg);
                        return;
                    }
                    case 27: {
                        AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.firstArg, (AppLovinAd)this.secondArg);
                        return;
                    }
                    case 28: {
                        // The controller comes from firstArg and the String from secondArg, both
                        // passed to a static method of the nested swap class.
                        BannerController$swapAd$1$1.a(
                                (BannerController) firstArg, (String) secondArg
                        );
                        return;
                    }
                    default: {
                        // Reached by any opcode not listed above, including negative values.
                        JobInfoSchedulerService.a((JobInfoSchedulerService) this.firstArg, (JobParameters) this.secondArg);
                        return;
                    }
        }
    }
}
