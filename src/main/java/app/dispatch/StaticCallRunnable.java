/*
 * Stores only an opcode and, when run, makes one argument-free static call selected by it, so one
 * class can stand for many deferred actions without capturing any other state. Opcode 11 makes no
 * call, opcode 18 updates shared state before invoking a callback, and any value outside 0 to 28
 * runs the default call.
 */
package app.dispatch;

import com.applovin.impl.yp;
import com.privelor.ad_library.libbase_admob.commo.Atils;
import com.privelor.ad_library.libbase_admob.commo.UserAttribution;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.CrashlyticsWorker;
import com.inmobi.media.E3;
import com.inmobi.media.Ea;
import com.inmobi.media.Fc;
import com.inmobi.media.Jc;
import com.inmobi.media.K2;
import com.inmobi.media.j5;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.xr;
import com.kwai.network.expression.n5;
import com.kwai.network.expression.tl;
import com.kwai.network.expression.x6_2;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;
import com.vungle.ads.AnalyticsClient;

import io.bidmachine.d1_2;
import io.bidmachine.media3.ui.m0_2;
import io.bidmachine.rendering.internal.animation.h_2;

import java.util.Random;

/** Runs a deferred argument-free static call chosen by opcode. */
public final class StaticCallRunnable implements Runnable {
    /**
     * Fixed at construction and the only state the instance carries, so two instances with the
     * same opcode behave the same.
     */
    public final int opcode;

    public StaticCallRunnable(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        // Any exception thrown by the selected call propagates out of run to whatever executes
        // this Runnable.
        switch (opcode) {
            case 0:
                InMobiSdk.b();
                break;
            case 1:
                InMobiUnifiedIdService.a();
                break;
            case 2:
                UserAttribution.runPendingCallbacks();
                break;
            case 3:
                yp.c();
                break;
            case 4:
                AlarmManagerSchedulerBroadcastReceiver.a();
                break;
            case 5:
                CrashlyticsWorker.f();
                break;
            case 6:
                xr.g();
                break;
            case 7:
                tl.c();
                break;
            case 8:
                x6_2.a();
                break;
            case 9:
                AnalyticsClient.b();
                break;
            case 10:
                FunctionUtils.a();
                break;
            case 11:
                // Opcode 11 has no call, so running it has no effect.
                break;
            case 12:
                d1_2.a();
                break;
            case 13:
                d1_2.b();
                break;
            case 14:
                m0_2.a();
                break;
            case 15:
                h_2.b();
                break;
            case 16:
                NativeSomaAdRequest.b();
                break;
            case 17:
                NativeSomaAdRequest.a();
                break;
            case 18: {
                // Clears the working flag before the value is stored and the callback runs, so
                // anything the callback reads already sees the flag as false.
                Atils.isWorking = false;
                // The Random has a fixed seed, so nextInt returns the same value on every run.
                // Multiplying by 2 keeps the result even, with Java int arithmetic wrapping on
                // overflow.
                SPStaticUtils.put(Atils.IS_NOT_GASN_KEY, (new Random(1000)).nextInt() * 2);
                Atils.INSTANCE.callback();
                break;
            }
            case 19:
                n5.h();
                break;
            case 20:
                E3.L();
                break;
            case 21:
                E3.N();
                break;
            case 22:
                E3.R();
                break;
            case 23:
                E3.P();
                break;
            case 24:
                Ea.c();
                break;
            case 25:
                Ea.a();
                break;
            case 26:
                Fc.b();
                break;
            case 27:
                Jc.f();
                break;
            case 28:
                K2.a();
                break;
            default:
                // Reached by opcodes above 28 and by negative opcodes.
                j5.c();
                break;
        }
    }

    private final void doNothing() {
    }
}
