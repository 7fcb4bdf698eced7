/*
 * Bundles a target and two arguments into a Runnable so that a call can be handed over and made
 * later. run() uses the kind set at construction to pick one of thirty static helpers spread
 * across camera processing, media event dispatch, a query-logging database, background work
 * scheduling, remote config and several ad SDKs. In most cases v holds the object acted on, w the
 * first argument and u the second. For a few kinds, v is itself an argument, such as a future,
 * Callable, BiConsumer, request or Context.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.impl.adview.a_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper;
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener;
import com.chartboost.heliumsdk.Ilrd;
import com.chartboost.heliumsdk.controllers.banners.BannerController;
import com.chartboost.heliumsdk.domain.CachedAd;
import com.chartboost.heliumsdk.domain.PartnerAd;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.ironsource.c7_2;
import com.ironsource.d5;
import com.ironsource.dl;
import com.ironsource.en;
import com.ironsource.gl;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.q4;
import com.ironsource.q4$c;
import com.ironsource.rj;
import com.ironsource.uj;
import com.ironsource.ul;
import com.ironsource.vg;
import com.ironsource.w6;
import com.ironsource.w6$a;
import com.ironsource.x5_2;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class e implements Runnable {
    // Selects which callback run() forwards to.
    public final int n;
    /**
     * The object acted on. Its type is checked only in run(), so a constructor kind that does not
     * match it fails when the task runs, not when it is built.
     */
    public final Object v;
    public final Object w;
    public final Object u;

    /**
     * Shortcut for kind 1 that stores the processor in v, the completer in u and the request in w;
     * the four-argument constructor would take these as (owner, 1, request, completer).
     */
    public e(ImageProcessor.Request request, InternalImageProcessor owner, CallbackToFutureAdapter.Completer completer) {
        this.n = 1;
        this.v = owner;
        this.u = completer;
        this.w = request;
    }

    /**
     * Argument order differs from field order: the request goes to w and the completer to u,
     * matching how each case reads them.
     */
    public e(Object owner, int kind, Object request, Object completer) {
        this.n = kind;

        this.v = owner;

        this.w = request;

        this.u = completer;
    }

    @Override
    public final void run() {
        // A kind is a plain int, so an unlisted value silently runs the default case rather than
        // failing.
        switch (n) {
            // Locals declared here, such as completer, stay in scope for later cases, which assign
            // them afresh, so removing or moving this declaration breaks case 1.
            case 0:
                ShaderProvider shaderProvider = (ShaderProvider) w;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) u;
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) v, shaderProvider, completer);
                return;
            case 1:
                // Reuses the completer variable from case 0 with a new assignment, since jumping
                // to this label skips case 0's initializer.
                completer = (CallbackToFutureAdapter.Completer) u;
                InternalImageProcessor.a((ImageProcessor.Request) w, (InternalImageProcessor) v, completer);
                return;
            case 2:
                Format format = (Format) w;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) u;
                // Kinds 2 to 4 hand an event dispatcher in v its payload, with w always passed
                // before u.
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) v, format, decoderReuseEvaluation);
                return;
            case 3:
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) w;
                Exception exception = (Exception) u;
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) v, drmSessionEventListener, exception);
                return;
            case 4:
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) w;
                MediaLoadData mediaLoadData = (MediaLoadData) u;
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) v, mediaSourceEventListener, mediaLoadData);
                return;
            case 5:
                String sql = (String) w;
                Object[] bindArgs = (Object[]) u;
                // Kinds 5 and 6 both act on the same database type: kind 5 passes an Object array
                // of bind arguments and kind 6 a list.
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) v, sql, bindArgs);
                return;
            case 6:
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) v;
                List list = (List) u;
                // The list is cast to ArrayList, so u must be an ArrayList and not just any List,
                // or this throws ClassCastException.
                QueryInterceptorDatabase.a(database, (String) w, (ArrayList) list);
                return;
            case 7:
                ListenableFuture listenableFuture = (ListenableFuture) w;
                WorkerWrapper workerWrapper = (WorkerWrapper) u;
                // The Processor in v receives the future and then the WorkerWrapper, in that
                // order.
                Processor.c((Processor) v, listenableFuture, workerWrapper);
                return;
            case 8:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) w;
                WorkRequest workRequest = (WorkRequest) u;
                // Unlike most kinds, v here is the SettableFuture rather than an owner; the
                // WorkManagerImpl and WorkRequest follow as w and u.
                WorkerUpdater.b((SettableFuture) v, workManagerImpl, workRequest);
                return;
            case 9:
                String first = (String) w;
                String second = (String) u;
                // Both arguments are strings, so swapping w and u raises no error but changes
                // which string comes first.
                a_2.n((a_2) v, first, second);
                return;
            case 10:
                com.applovin.impl.sdk.network.d_2 applovinRequest = (com.applovin.impl.sdk.network.d_2) w;
                AppLovinPostbackListener listener = (AppLovinPostbackListener) u;
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) v, applovinRequest, listener);
                return;
            case 11:
                Activity activity = (Activity) w;
                AdShowListener adShowListener = (AdShowListener) u;
                // The AdsHelper in v gets the Activity from w and the show listener from u.
                AdsHelper.launchInterstitialOrRewardedAd((AdsHelper) v, activity, adShowListener);
                return;
            case 12:
                String value = (String) w;
                JSONObject json = (JSONObject) u;
                Ilrd.a((Ilrd) v, value, json);
                return;
            case 13:
                PartnerAd partnerAd = (PartnerAd) w;
                CachedAd cachedAd = (CachedAd) u;
                // The BannerController in v gets the partner ad before the cached ad.
                BannerController.a((BannerController) v, partnerAd, cachedAd);
                return;
            case 14:
                com.google.android.exoplayer2.Format format1 = (com.google.android.exoplayer2.Format) w;
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderReuseEvaluation1 = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) u;
                // Kinds 14 to 16, and the arguments of kind 17, use com.google.android.exoplayer2
                // classes. They are written fully qualified because their simple names clash with
                // the imported androidx.media3 types.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) v, format1, decoderReuseEvaluation1);
                return;
            case 15:
                com.google.android.exoplayer2.drm.DrmSessionEventListener drmSessionEventListener1 = (com.google.android.exoplayer2.drm.DrmSessionEventListener) w;
                Exception exception1 = (Exception) u;
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) v, drmSessionEventListener1, exception1);
                return;
            case 16:
                com.google.android.exoplayer2.source.MediaSourceEventListener mediaSourceEventListener1 = (com.google.android.exoplayer2.source.MediaSourceEventListener) w;
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData1 = (com.google.android.exoplayer2.source.MediaLoadData) u;
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.e((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) v, mediaSourceEventListener1, mediaLoadData1);
                return;
            case 17:
                // format1 and decoderReuseEvaluation1 are reused from case 14, so that case must
                // keep declaring them.
                format1 = (com.google.android.exoplayer2.Format) w;
                decoderReuseEvaluation1 = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) u;
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) v, format1, decoderReuseEvaluation1);
                return;
            case 18:
                Executor executor = (Executor) w;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) u;
                // v is the Callable to run, and the executor and TaskCompletionSource follow in w
                // and u.
                Utils.e((Callable) v, executor, taskCompletionSource);
                return;
            case 19:
                // Reassigns value from case 12; v is a BiConsumer and u the ConfigContainer.
                value = (String) w;
                ConfigContainer configContainer = (ConfigContainer) u;
                ConfigGetParameterHandler.a((BiConsumer) v, value, configContainer);
                return;
            case 20:
                rj first1 = (rj) w;
                vg second1 = (vg) u;
                // Kinds 20 to 25 follow the usual order: target in v, then w and u.
                c7_2.b((c7_2) v, first1, second1);
                return;
            case 21:
                ImpressionDataListener listener1 = (ImpressionDataListener) w;
                ImpressionData impressionData = (ImpressionData) u;
                d5.b((d5) v, listener1, impressionData);
                return;
            case 22:
                LevelPlayAdInfo adInfo = (LevelPlayAdInfo) w;
                LevelPlayAdError adError = (LevelPlayAdError) u;
                // The ad info from w precedes the error from u.
                dl.o((dl) v, adInfo, adError);
                return;
            case 23:
                AdapterNativeAdData adData = (AdapterNativeAdData) w;
                AdapterNativeAdViewBinder viewBinder = (AdapterNativeAdViewBinder) u;
                // The native ad data from w comes before its view binder from u.
                en.P((en) v, adData, viewBinder);
                return;
            case 24:
                Activity activity1 = (Activity) w;
                String value1 = (String) u;
                gl.r((gl) v, activity1, value1);
                return;
            case 25:
                // Reuses value1 from case 24, so that case must keep declaring it.
                value1 = (String) w;
                q4.d_2 payload = (q4.d_2) u;
                // Dispatches through q4$c.b, yet the target in v is cast to q4 itself.
                q4$c.b((q4) v, value1, payload);
                return;
            case 26:
                Context context = (Context) w;
                InitListener initListener = (InitListener) u;
                // Here v is the InitRequest and w the Context, while kind 27 reverses the roles,
                // with the Context in v and its request in w.
                uj.d((InitRequest) v, context, initListener);
                return;
            case 27:
                LevelPlayInitRequest initRequest = (LevelPlayInitRequest) w;
                LevelPlayInitListener initListener1 = (LevelPlayInitListener) u;
                ul.d((Context) v, initRequest, initListener1);
                return;
            case 28:
                View view = (View) w;
                View view2 = (View) u;
                // Both views are plain View casts, so a swapped pair raises no cast error.
                w6$a.b((w6) v, view, view2);
                return;
            // Handles kind 29 and every other kind not listed, including negative ones; view is
            // reused from case 28.
            default:
                view = (View) w;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) u;
                x5_2.J((x5_2) v, view, layoutParams);
                return;
        }
    }
}
