/*
 * One object can be registered under any of five callback interfaces. accept() and then() switch
 * on the kind, while execute(), onSuccess() and onTransformationInfoUpdate() ignore it and always
 * read u, v and w with fixed types. The caller must therefore build it with a kind and field types
 * that match the interface it is registered under, because every cast happens only when the
 * callback fires.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

public final class j_2 implements SurfaceRequest.TransformationInfoListener, Continuation, OnSuccessListener, NonNullConsumer, SynchronizationGuard.CriticalSection {
    // Selects which callback accept() and then() forward to.
    public final int n;
    public final Object u;
    public final Object v;
    public final Object w;

    @Override
    public void accept(Object value) {
        // Kinds 4 and 5 select the VAST helpers; any other value, including 0 to 3, reaches
        // VastVideoPlayerCreator.a.
        switch (n) {
            case 4:
                VastScenario vastScenario = (VastScenario) w;
                Either either = (Either) value;
                VideoAdViewFactory.a((VideoAdViewFactory) u, (VideoAdViewFactory.VideoPlayerListener) v, vastScenario, either);
                return;
            case 5:
                Logger logger = (Logger) w;
                ParseResult result = (ParseResult) value;
                VastTreeBuilder.b((VastTreeBuilder) u, (NonNullConsumer) v, logger, result);
                return;
            default:
                // Here w is the consumer and v the logger, the reverse of case 5, so constructor
                // arguments must be ordered per kind.
                NonNullConsumer consumer = (NonNullConsumer) w;
                either = (Either) value;
                VastVideoPlayerCreator.a((VastVideoPlayerCreator) u, (Logger) v, consumer, either);
                return;
        }
    }

    @Override
    public Object execute() {
        TransportContext transportContext = (TransportContext) v;
        EventInternal eventInternal = (EventInternal) w;
        return DefaultScheduler.a((DefaultScheduler) u, transportContext, eventInternal);
    }

    @Override
    public void onSuccess(Object configContainer) {
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) w;
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) u, (Task) v, (RolloutsStateSubscriber) rolloutsStateSubscriber, (ConfigContainer) configContainer);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo e) {
        SettableSurface argSurface = (SettableSurface) v;
        SettableSurface extraSurface = (SettableSurface) w;
        SurfaceProcessorNode.b((SurfaceOutput) u, argSurface, extraSurface, e);
    }

    @Override
    public Object then(Task task) {
        switch (n) {
            case 1:
                Task arg = (Task) this.v;
                Task extra = (Task) this.w;
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) u, arg, extra, task);
            default:
                arg = (Task) this.v;
                extra = (Task) this.w;
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) u, arg, extra, task);
        }
    }
    public j_2(Object owner, int kind, Object arg, Object extra) {
        this.n = kind;

        this.u = owner;

        this.v = arg;

        this.w = extra;
    }
}
