/*
 * Holds an opcode and four untyped argument slots. When run, it switches on the opcode and
 * forwards the slots to one fixed static method, casting each slot to that method's parameter
 * type. The constructors differ only in parameter order and static types, and each stores its
 * values in the slots the matching case later reads, so a constructor and its case must agree on
 * slot positions. Nothing is called at construction time; work happens only when the instance is
 * run, for example by an executor, handler or thread. Opcodes outside 0 to 28 fall through to the
 * default case.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c5;
import com.applovin.impl.fc_2;
import com.applovin.impl.ka_2;
import com.applovin.impl.la_2;
import com.applovin.impl.sb_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v_2;
import com.applovin.sdk.AppLovinAd;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;
import com.ironsource.adapters.inmobi.InMobiAdapter;
import com.ironsource.adapters.inmobi.InMobiInitListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.xr;
import com.kwai.network.expression.c0_2;
import com.kwai.network.expression.d6_2;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;

import io.bidmachine.banner.BannerView;
import io.bidmachine.iab.mraid.MraidPlacementType;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONObject;

/** Runs a deferred static call chosen by opcode, passing up to four captured arguments. */
public final class MultiArgRunnable implements Runnable {
    /**
     * Selects the case in run. Values 0 to 28 have their own case; any other value, such as 29 or
     * -1, runs the default case.
     */
    public final int opcode;
    /**
     * The four slots are untyped and run casts them per case. A non-null value of the wrong type
     * throws ClassCastException only when run reaches that cast, while null passes every cast and
     * reaches the target method as null.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * General constructor: each argument lands in the slot of the same name. Java picks this
     * overload only when no more specific overload below applies to the argument types at the call
     * site, for example when the second argument is not statically a String.
     */
    public MultiArgRunnable(
            final int opcode,
            final Object firstArg,
            final Object secondArg,
            final Object thirdArg,
            final Object fourthArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Same arity as the general constructor, but Java prefers this overload when the second
     * argument is statically a String, and that value is stored in thirdArg, not firstArg.
     * Example: new MultiArgRunnable(9, s, a, b, c), with s a String, gives firstArg = a, secondArg
     * = b, thirdArg = s and fourthArg = c.
     */
    public MultiArgRunnable(
            final int opcode,
            final String thirdArg,
            final Object firstArg,
            final Object secondArg,
            final Object fourthArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Fixes the opcode at 3 and stores the Activity in fourthArg and the String in thirdArg, the
     * slots case 3 reads back for those two parameters.
     */
    public MultiArgRunnable(
            final c5 firstArg,
            final com.applovin.impl.adview.a_2 secondArg,
            final Activity fourthArg,
            final String thirdArg) {
        this.opcode = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes the opcode at 27. The slot layout is the one case 27 reads when it passes adapter,
     * JSONObject, listener and String to the native ad adapter method.
     */
    public MultiArgRunnable(
            final IronSourceNativeAdAdapter firstArg,
            final JSONObject fourthArg,
            final NativeAdSmashListener secondArg,
            final String thirdArg) {
        this.opcode = 27;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Takes the opcode from the caller. The adapter, JSONObject, String and listener slots match
     * the layout that cases 13 and 15 read, and the listener is typed Object so it fits either
     * listener type those cases cast to.
     */
    public MultiArgRunnable(
            final MintegralAdapter firstArg,
            final JSONObject fourthArg,
            final String thirdArg,
            final Object secondArg,
            final int opcode) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Stores the Context in firstArg even though the caller supplies it third. This is the layout
     * read by cases 10, 21 and 26, which each take a Context from firstArg.
     */
    public MultiArgRunnable(
            final Object secondArg,
            final Object thirdArg,
            final Context firstArg,
            final Object fourthArg,
            final int opcode) {
        this.opcode = opcode;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Matches the layout read by cases 12 and 14, which cast firstArg, secondArg and thirdArg all
     * to String. Because firstArg is typed Object here, a non-String value there fails only when
     * run executes.
     */
    public MultiArgRunnable(
            final String thirdArg,
            final Object firstArg,
            final String secondArg,
            final Object fourthArg,
            final int opcode) {
        this.opcode = opcode;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        // Each case makes exactly one static call and then breaks. Any return value is discarded,
        // and an exception thrown by the target propagates out of run to whatever executes this
        // Runnable.
        switch (opcode) {
            case 0: {
                // Slots are passed in field order: Context, initialization listener, String, then
                // JSONObject.
                InMobiSdk.a((Context) this.firstArg,
                        (SdkInitializationListener) this.secondArg,
                        (String) this.thirdArg,
                        (JSONObject) this.fourthArg);
                break;
            }
            case 1:
            {
            // Cases 1, 11 and 28 use the same call shape (dispatcher, listener, media period id,
            // load data), each against a different media library's classes. The casts must name
            // the package the caller's objects actually come from, or they fail.
            MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.firstArg,
                    (MediaSourceEventListener) this.secondArg,
                    (MediaSource.MediaPeriodId) this.thirdArg,
                    (MediaLoadData) this.fourthArg);
                    break;
            }
            case 2:
            {
                // The List cast is raw, so the element types of the list are not checked here.
                Schedulers.b((List) this.firstArg,
                        (WorkGenerationalId) this.secondArg,
                        (Configuration) this.thirdArg,
                        (WorkDatabase) this.fourthArg);
                        break;
            }
            case 3:
            {
                c5.b((c5) this.firstArg,
                        (com.applovin.impl.adview.a_2) this.secondArg,
                        (Activity) this.fourthArg,
                        (String) this.thirdArg);
                        break;
            }
            case 4:
            {
                 // The listener comes from firstArg and the display error code from fourthArg; the
                 // ad and the ad view sit in between.
                 fc_2.H((AppLovinAdViewEventListener) this.firstArg,
                        (AppLovinAd) this.secondArg,
                        (AppLovinAdView) this.thirdArg,
                        (AppLovinAdViewDisplayErrorCode) this.fourthArg);
                        break;
            }
            case 5:
            {
                // thirdArg is passed without a cast, so any object, including null, reaches the
                // target unchanged.
                la_2.b((la_2) this.firstArg,
                        (ka_2) this.secondArg,
                        this.thirdArg,
                        (List) this.fourthArg);
                        break;
            }
            case 6:
            {
                // Argument order differs from slot order here: secondArg is passed first and
                // firstArg second, and fourthArg comes before thirdArg.
                sb_2.a((sb_2) this.secondArg,
                        (Context) this.firstArg,
                        (AppLovinFullscreenAdViewObserver) this.fourthArg,
                        (ViewGroup) this.thirdArg);
                        break;
            }
            case 7:
            {
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) this.firstArg,
                        (File) this.secondArg,
                        (com.applovin.impl.sdk.c.c_2) this.thirdArg,
                        (com.applovin.impl.sdk.c.a_2) this.fourthArg);
                        break;
            }
            case 8:
            {
                // thirdArg, cast to String, is passed before secondArg, the ImageView, so the
                // slots do not follow call order in this case.
                ImageViewUtils.d((j_2) this.firstArg,
                        (String) this.thirdArg,
                        (ImageView) this.secondArg,
                        (Uri) this.fourthArg);
                        break;
            }
            case 9:
            {
                v_2.a((v_2) this.firstArg,
                        (v_2.b_2) this.secondArg,
                        (String) this.thirdArg,
                        (String) this.fourthArg);
                        break;
            }
            case 10: {
                // The adapter is read from secondArg and the Context from firstArg, matching the
                // Context-first constructor layout. The raw Map cast does not check key or value
                // types.
                MintegralMediationAdapter.a((MintegralMediationAdapter) this.secondArg,
                (Map) this.thirdArg,
                (Context) this.firstArg,
                (InitializationCompleteCallback) this.fourthArg);
                break;
            }
            case 11: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.d(
                (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.firstArg,
                (com.google.android.exoplayer2.source.MediaSourceEventListener) this.secondArg,
                (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.thirdArg,
                (com.google.android.exoplayer2.source.MediaLoadData) this.fourthArg);
                break;
            }
            case 12: {
                // The three String slots are passed in the order third, first, second, followed by
                // the reward video handler from fourthArg.
                MintegralAdapter.a((String)this.thirdArg,
                (String) this.firstArg,
                (String) this.secondArg,
                (MBBidRewardVideoHandler) this.fourthArg);
                break;
            }
            case 13: {
                // Cases 13 and 15 call different methods with the same slot layout. They differ
                // only in the listener type that secondArg must hold.
                MintegralAdapter.d((MintegralAdapter) this.firstArg,
                (JSONObject) this.fourthArg,
                (String) this.thirdArg,
                (RewardedVideoSmashListener) this.secondArg);
                break;
            }
            case 14: {
                MintegralAdapter.g((String)this.thirdArg,
                (String) this.firstArg,
                (String) this.secondArg,
                (MBBidNewInterstitialHandler) this.fourthArg);
                break;
            }
            case 15: {
                MintegralAdapter.f((MintegralAdapter) this.firstArg,
                (JSONObject) this.fourthArg,
                (String) this.thirdArg,
                (InterstitialSmashListener) this.secondArg);
                break;
            }
            case 16: {
                // firstArg and fourthArg are both cast to Context and may hold the same object.
                xr.h((Context)this.firstArg,
                (qr) this.secondArg,
                (rr) this.thirdArg,
                (Context) this.fourthArg);
                break;
            }
            case 17: {
                // Cases 17 and 18 call methods with the same name. Java selects the overload from
                // the static type of the first argument: a String from thirdArg here, and a d6_2
                // instance from firstArg in case 18.
                d6_2.a((String)this.thirdArg,
                (c0_2.c) this.firstArg,
                (String) this.secondArg,
                (c0_2.b_2) this.fourthArg);
                break;
            }
            case 18: {
                d6_2.a((d6_2) this.firstArg,
                (c0_2.c) this.secondArg,
                (String) this.thirdArg,
                (c0_2.b_2) this.fourthArg);
                break;
            }
            case 19: {
                // secondArg and fourthArg must both hold Runnable values; they are passed after
                // the String taken from thirdArg.
                LinkHandler.d((LinkHandler) this.firstArg,
                (String) this.thirdArg,
                (Runnable) this.secondArg,
                (Runnable) this.fourthArg);
                break;
            }
            case 20: {
                // Both Consumer casts are raw, so the consumers' element types are not checked
                // here.
                SmaatoSdkRepository.i((SmaatoSdkRepository) this.firstArg,
                (Consumer) this.secondArg,
                (SomaAdRequest) this.thirdArg,
                (Consumer) this.fourthArg);
                break;
            }
            case 21: {
                // The Lazy in fourthArg is passed as it is; run itself never asks it for its
                // value.
                VungleInitializer.a((Context)this.firstArg,
                (String) this.thirdArg,
                (VungleInitializer) this.secondArg,
                (Lazy) this.fourthArg);
                break;
            }
            case 22: {
                // The listener instance is read from secondArg, while the File comes first from
                // firstArg.
                BaseAdLoader$assetDownloadListener$1.a((File) this.firstArg,
                (BaseAdLoader$assetDownloadListener$1) this.secondArg,
                (DownloadRequest) this.thirdArg,
                (BaseAdLoader) this.fourthArg);
                break;
            }
            case 23: {
                // Cases 23 and 24 call two methods of the same class and share the last two slots,
                // an AdPayload and a File. Case 23 expects Files in the first two slots; case 24
                // expects a download error and a download request.
                MraidJsLoader$downloadJs$1$2.b((File) this.firstArg,
                (File) this.secondArg,
                (AdPayload) this.thirdArg,
                (File) this.fourthArg);
                break;
            }
            case 24: {
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError)this.firstArg,
                (DownloadRequest) this.secondArg,
                (AdPayload) this.thirdArg,
                (File) this.fourthArg);
                break;
            }
            case 25: {
                // The banner layout comes from firstArg and the adapter from thirdArg, with the
                // listener and banner view on either side.
                BidMachineBannerAdapter.a((IronSourceBannerLayout) this.firstArg,
                (BannerSmashListener) this.secondArg,
                (BidMachineBannerAdapter) this.thirdArg,
                (BannerView) this.fourthArg);
                break;
            }
            case 26: {
                // Same slot layout as case 21, with an InMobi adapter and init listener in place
                // of the Vungle types.
                InMobiAdapter.a((Context)this.firstArg,
                (String) this.thirdArg,
                (InMobiAdapter) this.secondArg,
                (InMobiInitListener) this.fourthArg);
                break;
            }
            case 27: {
                // Reads the slots laid out by the opcode-27 constructor and passes adapter,
                // JSONObject, listener and String in that order.
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.firstArg,
                (JSONObject) this.fourthArg,
                (NativeAdSmashListener) this.secondArg,
                (String) this.thirdArg);
                break;
            }
            case 28: {io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.e(
            (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher)this.firstArg,
            (io.bidmachine.media3.exoplayer.source.MediaSourceEventListener) this.secondArg,
            (io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId) this.thirdArg,
            (io.bidmachine.media3.exoplayer.source.MediaLoadData) this.fourthArg);
            break;}
            default: {
                // Reached by every opcode not listed above. If firstArg holds a non-null object of
                // another type, the first cast throws ClassCastException.
                io.bidmachine.rendering.internal.adform.html.a_2.G(
                        (io.bidmachine.rendering.internal.adform.html.a_2) this.firstArg,
                        (MraidPlacementType) this.secondArg,
                        (String) this.thirdArg,
                        (String) this.fourthArg);
                break;
            }
        }
    }
}
